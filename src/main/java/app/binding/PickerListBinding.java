/*
 * Binds a GroupFilterFragment to a group filter picker made of a RecyclerView found by id, an
 * image and a text view that get click listeners. On each full refresh, executeBindings reuses two
 * cached SelectionClickListener objects and points them at the current fragment. The text view's
 * listener (type 0) collects the selected items of every group into the activity result and
 * finishes. The image's listener (type 1) finishes the activity without setting a result.
 */
package app.binding;

import com.quarovia.depoc.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.login.GroupFilterFragment;

public final class PickerListBinding extends ListContentBinding {
    public final ImageView imageView;
    public final TextView textView;
    public SelectionClickListener itemClickListener;
    public SelectionClickListener actionClickListener;
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // rvGroupFilters is found by id and placed in slot 3; slots 1 and 2 hold the tagged image
        // and text views.
        viewIdMap.put(R.id.rvGroupFilters, 3);
    }

    public PickerListBinding(View view) {
        this(view, mapBindings(null, view, 4, null, viewIdMap));
    }

    private PickerListBinding(View view, Object[] objects) {
        super(null, view, (RecyclerView) objects[3]);
        ((LinearLayout) objects[0]).setTag(null);
        this.imageView = (ImageView) objects[1];
        this.imageView.setTag(null);
        this.textView = (TextView) objects[2];
        this.textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        GroupFilterFragment viewModel = this.viewModel;
        SelectionClickListener itemClickListener = null;
        SelectionClickListener actionClickListener = null;
        // Mask 3 covers 0x1 and 0x2, and invalidateAll sets 0x2; with a null fragment both
        // listeners stay null and the clicks are cleared below.
        if ((dirtyFlags & 3L) != 0L && viewModel != null) {
            itemClickListener = this.itemClickListener;
            if (itemClickListener == null) {
                itemClickListener = new SelectionClickListener(1);
                this.itemClickListener = itemClickListener;
            }
            itemClickListener.viewModel = viewModel;
            actionClickListener = this.actionClickListener;
            if (actionClickListener == null) {
                actionClickListener = new SelectionClickListener(0);
                this.actionClickListener = actionClickListener;
            }
            actionClickListener.viewModel = viewModel;
        }
        if ((dirtyFlags & 3L) != 0L) {
            this.imageView.setOnClickListener(itemClickListener);
            this.textView.setOnClickListener(actionClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 matches mask 3, so the constructor's call wires both clicks on the first pass.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Always false, because no observables are registered.
     */
    @Override
    public final boolean onFieldChange(int index, Object value, int flags) {
        return false;
    }

    // No BR variable ids: the view model and values are set through the fields and setters.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
