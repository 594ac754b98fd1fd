package app.binding;

import android.view.View;

import app.auth.ListItem;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout bound to a ListItem. It passes its count straight to ViewDataBinding.
 */
public abstract class TextItemBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public ListItem viewModel;

    public TextItemBinding(final int localFieldCount, final View root, final Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
