/*
 * Abstract binding for a ConstraintLayout screen that includes a TextToggleBinding. It exposes the
 * root layout, the included binding and a SecurityViewModel slot, and it reserves ten observable
 * local fields.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.login.SecurityViewModel;

public abstract class ContentBinding extends androidx.databinding.ViewDataBinding {
    public final TextToggleBinding contentBinding;
    public final ConstraintLayout rootLayout;
    public SecurityViewModel viewModel;

    public ContentBinding(java.lang.Object component, View view, ConstraintLayout rootLayout, TextToggleBinding contentBinding) {
        super(component, view, 10);
        this.rootLayout = rootLayout;
        this.contentBinding = contentBinding;
    }
}
