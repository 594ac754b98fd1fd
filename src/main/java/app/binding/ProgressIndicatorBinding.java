package app.binding;

import android.view.View;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.core.BindingBase;
import app.login.PermissionCheckActivity;

/**
 * Base for a layout with a LinearProgressIndicator bound to a PermissionCheckActivity. Its
 * subclass registers one observable, under id 0.
 */
public abstract class ProgressIndicatorBinding extends BindingBase {
    public final LinearProgressIndicator progressIndicator;
    public PermissionCheckActivity viewModel;

    public ProgressIndicatorBinding(final Object o, final View view, final LinearProgressIndicator progressIndicator) {
        super(1, view, o);
        this.progressIndicator = progressIndicator;
    }
}
