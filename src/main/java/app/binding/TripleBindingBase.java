package app.binding;

import android.view.View;

import app.core.BindingBase;

/**
 * Base for bindings whose view model is a ThemeSettingsActivity. It adds only that reference.
 */
public abstract class TripleBindingBase extends BindingBase {
	public app.login.ThemeSettingsActivity viewModel;

	public TripleBindingBase(final int localFieldCount, final View root, final java.lang.Object components) {
		super(localFieldCount, root, components);
	}
}
