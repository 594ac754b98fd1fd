package app.login;

import android.content.Intent;
import android.os.Bundle;

import app.binding.SettingsRowsBinding2;
import app.click.ClickCommand;

/**
 * Four click commands, each wrapping a ToggleRowAction. The numbers run 1, 3, 0, 2 rather than
 * following field order.
 */
public final class ToggleSettingsActivity extends BaseFragment {

    public final ClickCommand toggleFirst = new ClickCommand(new ToggleRowAction(this, 1), 15);
    public final ClickCommand toggleSecond = new ClickCommand(new ToggleRowAction(this, 3), 15);
    public final ClickCommand toggleThird = new ClickCommand(new ToggleRowAction(this, 0), 15);
    public final ClickCommand toggleFourth = new ClickCommand(new ToggleRowAction(this, 2), 15);

    @Override
    public final void onCreate(X.s_2 owner, Intent intent, Bundle bundle) {
        super.onCreate(owner, intent, bundle);
        // bind this screen as the layout's view model
        SettingsRowsBinding2 binding = (SettingsRowsBinding2) getBinding();
        binding.viewModel = this;
        synchronized (binding) {
            // Sets the view-model dirty bit under the binding's lock before the calls below. The
            // bit differs per binding class.
            binding.dirtyFlags |= 1L;
        }
        binding.d(20);
        binding.o();
    }
}
