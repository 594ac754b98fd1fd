package app.binding;

import android.view.View;
import android.widget.LinearLayout;


/**
 * Binding for a layout with one tagged view and no observed fields, so onFieldChange always
 * returns false.
 */
public final class SingleRowBinding extends ContentBaseBinding {
    public long dirtyFlags = -1;

    public SingleRowBinding(View root) {
        // The views are mapped before the base constructor runs.
        this(root, mapBindings(null, root, 1, null, null));
    }

    private SingleRowBinding(View root, Object[] bindings) {
        super(0, root, null);
        LinearLayout rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind. executeBindings has nothing to set and only clears it.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object localFieldObj, int state) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing under the lock makes hasPendingBindings report false after the first pass.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    // No BR variable ids: the view model and values are set through the fields and setters.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
