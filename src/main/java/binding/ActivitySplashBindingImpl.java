/*
 * Binds the splash layout, which has nothing to bind: its only state is one pending flag that the
 * constructor's invalidateAll sets and the first executeBindings clears.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the splash layout. It binds no variables and observes no fields; the layout only
 * shows the logo and the app name.
 */
public class ActivitySplashBindingImpl extends ViewDataBinding {
    /**
     * 0x1 marks a full pass; it is the only bit.
     */
    private long mDirtyFlags = -1L;

    public ActivitySplashBindingImpl(View root) {
        // Maps the single root slot, with no includes.
        this(root, mapBindings(null, root, 1, null, null));
    }

    private ActivitySplashBindingImpl(View root, Object[] bindings) {
        super(null, root, 0);
        root.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and requests a rebind, so hasPendingBindings stays true until the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
