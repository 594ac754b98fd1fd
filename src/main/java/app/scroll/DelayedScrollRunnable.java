/*
 * The target is computed from current layout positions, so this must run after layout. kind is not
 * read.
 */
package app.scroll;

import android.view.View;

import app.binding.ProfileBindingBase;
import app.login.NftCollectionItemDetailActivity;

/**
 * Scrolls an item detail screen's scroll view to the trait row at pos (kind 1), once that row is laid
 * out.
 */
public final class DelayedScrollRunnable implements Runnable {
    public final NftCollectionItemDetailActivity owner;
    public final int pos;
    public final int kind;

    public DelayedScrollRunnable(NftCollectionItemDetailActivity owner, int pos, int kind) {
        this.owner = owner;
        this.pos = pos;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ProfileBindingBase binding = (ProfileBindingBase) owner.getBinding();
        // getChildAt counts attached children, so pos matches an adapter position only while every
        // row is laid out. A null row means nothing is scrolled.
        View row = binding.recyclerView.getChildAt(pos);
        if (row != null) {
            // Target y is the list's top plus the row's top within the list; for example, 400 +
            // 120 scrolls to 520.
            binding.scrollView.smoothScrollTo(0, binding.recyclerView.getTop() + row.getTop());
        }
    }
}
