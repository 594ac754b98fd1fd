/*
 * Binds a RecentWalletsScreen to one clickable image placed above a wallet RecyclerView.
 * invalidateAll sets bit 0x2, and the library then calls executeBindings, which attaches a cached
 * ViewClickHandler of type 2 aimed at the current view model to imageView. No observables are
 * registered, so only full refreshes rebind.
 */
package app.binding;

import com.quarovia.depoc.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewClickHandler;
import androidx.databinding.ViewDataBinding;
import app.login.RecentWalletsScreen;

public final class ImageListBinding extends RecyclerBinding {
    public final ImageView imageView;
    public ViewClickHandler clickListener;
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // rvRecentWallets has no binding tag, so mapBindings finds it by id and places it in slot
        // 2.
        viewIdMap.put(R.id.rvRecentWallets, 2);
    }

    public ImageListBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewIdMap));
    }

    private ImageListBinding(View view, Object[] objects) {
        // Slot 0 is the root LinearLayout and slot 1 is the tagged image; no binding component is
        // passed.
        super(null, view, (RecyclerView) objects[2]);
        ((LinearLayout) objects[0]).setTag(null);
        this.imageView = (ImageView) objects[1];
        this.imageView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        RecentWalletsScreen viewModel = this.viewModel;
        ViewClickHandler clickListener = null;
        // Mask 3 covers 0x1 and 0x2; with a null view model the handler stays null and the click
        // is cleared in the block below.
        if ((localDirtyFlags & 3L) != 0L && viewModel != null) {
            clickListener = this.clickListener;
            if (clickListener == null) {
                clickListener = new ViewClickHandler(2);
                this.clickListener = clickListener;
            }
            clickListener.target = viewModel;
        }

        if ((localDirtyFlags & 3L) != 0L) {
            this.imageView.setOnClickListener(clickListener);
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
            // 0x2 falls inside mask 3, so the constructor's call wires the click on the first
            // pass.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
