package app.binding;

import android.view.View;

import app.auth.ListItem;
import app.core.BindingBase;

/**
 * Base for a layout bound to a ListItem. It passes its count straight to BindingBase.
 */
public abstract class TextItemBinding extends BindingBase {
    public static final int DEFAULT_ID = 0;
    public ListItem viewModel;

    public TextItemBinding(final int n, final View view, final Object o) {
        super(n, view, o);
    }
}
