/*
 * Concrete binding for a screen with a container and a bottom navigation bar; it binds no
 * variables or observables, so its only state is a dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quarovia.depoc.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainActivityBinding extends BottomNavBinding {
    /**
     * Maps layout view ids to their slot in the array that mapBindings fills; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.bottomNav, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so running bindings only clears the pending
            // state.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until the next
            // executeBindings.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The layout's views in binding order (0 root, 1 container, 2 bottomNav), for the mapper. */
    public static Object[] mapViews(View root) {
        // Three slots match the root plus the two ids registered in the static block.
        return mapBindings(null, root, 3, null, sViewsWithIds);
    }

    public MainActivityBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, BottomNavigationView bottomNav) {
        super(bindingComponent, root, rootLayout, bottomNav);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
