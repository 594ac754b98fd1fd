/*
 * Abstract base that pairs a LinearProgressIndicator with a PermissionCheckActivity view model. It
 * reserves one observable field slot, which ProgressCardBinding uses to watch hasPermission as
 * local id 0.
 */
package app.binding;

import android.view.View;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.databinding.ViewDataBinding;
import app.login.PermissionCheckActivity;

public abstract class ProgressIndicatorBinding extends ViewDataBinding {
    public final LinearProgressIndicator progressIndicator;
    public PermissionCheckActivity viewModel;

    public ProgressIndicatorBinding(final Object bindingComponent, final View root, final LinearProgressIndicator progressIndicator) {
        super(bindingComponent, root, 1);
        this.progressIndicator = progressIndicator;
    }
}
