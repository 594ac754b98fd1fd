/*
 * Abstract base that holds an ImageView and a ListItem view model, and reserves no observable
 * field slots (0 is passed to ViewDataBinding).
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import app.auth.ListItem;
import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    public final ImageView imageView;

    public ListItem viewModel;

    public ImageOnlyBinding(final Object bindingComponent, final View root, final ImageView imageView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
    }
}
