package app.binding;

import android.view.View;

import app.core.BindingBase;

/**
 * Plain base that passes its field count, root and component through unchanged.
 */
public abstract class ContentBaseBinding extends BindingBase {
    public ContentBaseBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
