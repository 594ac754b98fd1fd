/*
 * Forwards every scroll change of a view, with the new and old offsets unchanged, to the owning
 * fragment's onScrollChanged.
 */
package app.login;

import android.view.View;

public final class ScrollChangeListener implements View.OnScrollChangeListener {
    public final BaseFragment owner;

    public ScrollChangeListener(BaseFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        BaseFragment owner = this.owner;
        owner.onScrollChanged(view, scrollX, scrollY, oldScrollX, oldScrollY);
    }
}
