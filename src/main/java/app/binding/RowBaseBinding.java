/*
 * Abstract base for the settings list binding; it adds the SettingsOverviewActivity that
 * subclasses read as their view model.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import app.login.SettingsOverviewActivity;

public abstract class RowBaseBinding extends ViewDataBinding {
    public SettingsOverviewActivity viewModel;

    public RowBaseBinding(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
