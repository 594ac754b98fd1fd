/*
 * Backs a settings screen of four click rows. Each BooleanSource wraps an EmptyClickLambda built
 * with this screen and a code, and onCreate binds the screen to its layout as the view model.
 */
package app.login;

import androidx.databinding.ViewDataBinding;
import android.content.Intent;
import android.os.Bundle;

import app.binding.SettingsRowsBinding2;
import app.items.BooleanSource;

/**
 * Four click commands, each wrapping an EmptyClickLambda. The numbers run 1, 3, 0, 2 rather than
 * following field order.
 */
public final class ToggleSettingsActivity extends BaseFragment {

    public final BooleanSource toggleFirst = new BooleanSource(new EmptyClickLambda(this, 1), 15);
    public final BooleanSource toggleSecond = new BooleanSource(new EmptyClickLambda(this, 3), 15);
    public final BooleanSource toggleThird = new BooleanSource(new EmptyClickLambda(this, 0), 15);
    public final BooleanSource toggleFourth = new BooleanSource(new EmptyClickLambda(this, 2), 15);

    @Override
    public final void onCreate(ViewDataBinding binding, Intent intent, Bundle savedInstanceState) {
        super.onCreate(binding, intent, savedInstanceState);
        // bind this screen as the layout's view model
        SettingsRowsBinding2 rowsBinding = (SettingsRowsBinding2) getBinding();
        // The view model is assigned, a dirty flag is set while holding the binding's lock, a
        // change is notified, and executePendingBindings applies it at once. This way the rows are
        // bound before onCreate returns.
        rowsBinding.viewModel = this;
        synchronized (rowsBinding) {
            rowsBinding.dirtyFlags |= 1L;
        }
        rowsBinding.notifyPropertyChanged(20);
        rowsBinding.executePendingBindings();
    }
}
