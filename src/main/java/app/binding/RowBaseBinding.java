package app.binding;

import android.view.View;

import app.core.BindingBase;
import app.login.SettingsOverviewActivity;

/**
 * Base for bindings that read from a SettingsOverviewActivity view model.
 */
public abstract class RowBaseBinding extends BindingBase {
    public SettingsOverviewActivity viewModel;

    public RowBaseBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
