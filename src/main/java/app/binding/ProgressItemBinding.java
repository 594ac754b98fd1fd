/*
 * Binds a phrase-list screen: an icon, a row layout and a label, plus a progress indicator and a
 * RecyclerView that are passed to the superclass. When bit 1 or the full-rebind bit 2 is dirty,
 * the three views get PhrasesActionListener instances with action ids 0, 1 and 2 (icon, row,
 * label). These listeners are kept in fields and pointed at the current PhraseListActivity.
 */
package app.binding;

import com.quarovia.depoc.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.login.PhraseListActivity;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ProgressItemBinding extends app.binding.ProgressListBinding {
    public PhrasesActionListener confirmClickListener;
    public long dirtyFlags;
    public final android.widget.ImageView iconView;
    public final android.widget.LinearLayout rowLayout;
    public final android.widget.TextView labelView;
    public PhrasesActionListener backClickListener;
    public PhrasesActionListener copyClickListener;

    public ProgressItemBinding(View root) {
        // mapBindings fills seven slots: the tagged views, plus the ids in viewIds at the indices
        // listed there.
        this(root, mapBindings(null, root, 7, null, app.binding.ProgressItemBinding.viewIds));
    }

    private ProgressItemBinding(View root, Object[] bindings) {
        // Slots 5 and 6 come from viewIds below; the superclass gets the progress indicator and
        // the list.
        super(null, root, (LinearProgressIndicator) bindings[5], (RecyclerView) bindings[6]);
        this.dirtyFlags = -1L;
        final android.widget.LinearLayout rootLayout = (android.widget.LinearLayout) bindings[0];
        rootLayout.setTag(null);
        final android.widget.ImageView icon = (android.widget.ImageView) bindings[1];
        this.iconView = icon;
        icon.setTag(null);
        final android.widget.LinearLayout row = (android.widget.LinearLayout) bindings[2];
        this.rowLayout = row;
        row.setTag(null);
        final android.widget.TextView label = (android.widget.TextView) bindings[3];
        this.labelView = label;
        label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Maps view ids to slots in the bindings array that mapBindings fills.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.progress_step1, 4);
        viewIds.put(R.id.progress_step2, 5);
        viewIds.put(R.id.rvPhrases, 6);
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final PhraseListActivity viewModel = this.viewModel;
        // Mask 3 covers bit 1 and the full-rebind bit 2 that invalidateAll sets.
        final long dirtyFlagsForViewModel = localDirtyFlags & 3;
        PhrasesActionListener confirmListener;
        PhrasesActionListener backListener;
        PhrasesActionListener copyListener;
        // Listeners are created once and re-pointed at the current view model
        if ((dirtyFlagsForViewModel != 0) && (viewModel != null)) {
            confirmListener = this.confirmClickListener;
            if (confirmListener == null) {
                confirmListener = new PhrasesActionListener(2);
                this.confirmClickListener = confirmListener;
            }
            confirmListener.target = viewModel;

            backListener = this.backClickListener;
            if (backListener == null) {
                backListener = new PhrasesActionListener(0);
                this.backClickListener = backListener;
            }
            backListener.target = viewModel;

            copyListener = this.copyClickListener;
            if (copyListener == null) {
                copyListener = new PhrasesActionListener(1);
                this.copyClickListener = copyListener;
            }
            copyListener.target = viewModel;
        } else {
            // With no view model, the next dirty pass removes all three click listeners, but the
            // cached listeners keep their old target.
            confirmListener = null;
            backListener = null;
            copyListener = null;
        }
        if (dirtyFlagsForViewModel != 0) {
            // Runs for bit 1 or a full rebind, even when the listeners are null.
            this.iconView.setOnClickListener(backListener);
            this.rowLayout.setOnClickListener(copyListener);
            this.labelView.setOnClickListener(confirmListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true while any bit is set.
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough, because mask 3 includes it.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    // No BR variable ids: the view model and values are set through the fields and setters.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
