/*
 * Abstract base that holds a ThemeSettingsActivity view model field and passes the local
 * observable field count on to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TripleBindingBase extends ViewDataBinding {
	public app.login.ThemeSettingsActivity viewModel;

	public TripleBindingBase(final int localFieldCount, final View root, final java.lang.Object components) {
		super(components, root, localFieldCount);
	}
}
