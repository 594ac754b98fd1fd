/*
 * One class serves four icons by branching on kind: kind 2 goes to the back handler, and every
 * other value, even one outside 0 to 3, goes to onViewClick.
 */
package app.binding;

import android.view.View;

import app.login.NftCollectionItemDetailActivity;

/**
 * The click listener ProfileContentBinding puts on its icons, one instance per kind: 0 menu,
 * 1 scan, 2 back, 3 card. Back goes to onBackClick; the others to the screen's onViewClick.
 */
public final class ClickListenerImpl implements View.OnClickListener {
    public final int kind;
    /**
     * Must be set before the first click, since onClick calls through it.
     */
    public NftCollectionItemDetailActivity viewModel;

    public ClickListenerImpl(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 2) {
            viewModel.onBackClick(view);
        } else {
            viewModel.onViewClick(view);
        }
    }
}
