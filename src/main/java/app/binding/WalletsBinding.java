/*
 * Follows the shape of a generated binding. setVm and invalidateAll set bits in mDirtyFlags and
 * request a rebind, and executeBindings later takes and clears those bits and applies them. The
 * only bound value is the add row's click listener, built from vm; scrollView and recyclerView are
 * only exposed for the fragment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovia.depoc.R;

import app.login.WalletsListFragment;

/**
 * Binds a WalletsListFragment (vm) to fragment_connect: the scroll view, the connected-wallets list and the
 * "connect a wallet" row, whose click goes to vm.onViewClick.
 */
public final class WalletsBinding extends ViewDataBinding {
    /**
     * Maps layout ids to slots 2 and 3 of the bindings array, for views that carry an id but no
     * binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public final LinearLayout addWalletRow;
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;
    private WalletsListFragment mVm;
    private OnClickListenerImpl mVmOnViewClick;
    /**
     * Bit 0x1 means vm changed and bit 0x2 means everything is stale; the initial -1 is replaced
     * by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public WalletsBinding(View view) {
        // Four slots: 0 is the root, 1 is the tagged add row, and 2 and 3 are the views found by
        // id.
        this(view, mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private WalletsBinding(View view, Object[] bindings) {
        super(null, view, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.addWalletRow = (LinearLayout) bindings[1];
        this.addWalletRow.setTag(null);
        this.scrollView = (NestedScrollView) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        setRootTag(view);
        invalidateAll();
    }

    public WalletsListFragment getVm() {
        return mVm;
    }

    public void setVm(WalletsListFragment vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false: variables cannot be set by id, only through setVm.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WalletsListFragment vm = mVm;
        OnClickListenerImpl vmOnViewClick = null;
        // With vm null no listener is built, and the row's click listener is then set to null.
        if ((dirtyFlags & 0x3L) != 0 && vm != null) {
            // One listener instance is reused across rebinds; only its target is replaced.
            vmOnViewClick = (mVmOnViewClick == null ? (mVmOnViewClick = new OnClickListenerImpl()) : mVmOnViewClick).setValue(vm);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.addWalletRow.setOnClickListener(vmOnViewClick);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private WalletsListFragment value;

        public OnClickListenerImpl setValue(WalletsListFragment value) {
            this.value = value;
            // Returning null for a null target lets the caller clear the click listener in one
            // step.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onViewClick(view);
        }
    }
}
