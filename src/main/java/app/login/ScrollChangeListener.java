package app.login;

import android.view.View;

/**
 * Forwards every scroll change to the fragment's onScrollChanged with the coordinates unchanged.
 */
public final class ScrollChangeListener implements View.OnScrollChangeListener {
    public final BaseFragment activity;

    public ScrollChangeListener(BaseFragment baseFragment) {
        this.activity = baseFragment;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        BaseFragment baseFragment = this.activity;
        baseFragment.onScrollChanged(view, scrollX, scrollY, oldScrollX, oldScrollY);
    }
}
