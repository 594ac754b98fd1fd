/*
 * Abstract base that holds a LanguageSettingsActivity view model field and passes the local
 * observable field count on to ViewDataBinding.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

public abstract class PairBindingBase extends ViewDataBinding {
	public app.login.LanguageSettingsActivity viewModel;

	public PairBindingBase(final int localFieldCount, final android.view.View root, final java.lang.Object bindingComponent) {
		super(bindingComponent, root, localFieldCount);
	}
}
