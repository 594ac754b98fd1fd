package app.binding;

import app.core.BindingBase;

/**
 * Base for bindings whose view model is a LanguageSettingsActivity. It adds only that reference.
 */
public abstract class PairBindingBase extends BindingBase {
	public app.login.LanguageSettingsActivity viewModel;

	public PairBindingBase(final int localFieldCount, final android.view.View root, final java.lang.Object components) {
		super(localFieldCount, root, components);
	}
}
