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
    public final void onCreate(ViewDataBinding owner, Intent intent, Bundle bundle) {
        super.onCreate(owner, intent, bundle);
        // bind this screen as the layout's view model
        SettingsRowsBinding2 binding = (SettingsRowsBinding2) getBinding();
        binding.viewModel = this;
        synchronized (binding) {
            // Sets the view-model dirty bit under the binding's lock before the calls below. The
            // bit differs per binding class.
            binding.dirtyFlags |= 1L;
        }
        binding.notifyPropertyChanged(20);
        binding.executePendingBindings();
    }
}
