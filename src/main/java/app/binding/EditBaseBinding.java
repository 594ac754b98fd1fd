/*
 * Abstract data-binding base for an edit layout. It keeps an EditText, an icon, a container and an
 * included TextToggleBinding as final fields set once by the constructor, plus a ProfileActivity2
 * view model for subclasses to read. It reserves 12 local observable slots in the base class.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.login.ProfileActivity2;

public abstract class EditBaseBinding extends androidx.databinding.ViewDataBinding {

    public final EditText editText;
    public final ImageView imageView;
    public final ConstraintLayout container;
    public final TextToggleBinding toolbarBinding;

    public ProfileActivity2 viewModel;

    public EditBaseBinding(Object bindingComponent, View root, EditText editText, ImageView imageView,
                           ConstraintLayout container, TextToggleBinding toolbarBinding) {
        super(bindingComponent, root, 12);
        this.editText = editText;
        this.imageView = imageView;
        this.container = container;
        this.toolbarBinding = toolbarBinding;
    }
}
