/*
 * Shows or hides an IndicatorView, depending on the action code. Code 0 makes it VISIBLE (0). Any
 * other code calls changeVisibility on the current drawable and sets INVISIBLE (4), but only once
 * neither the progress drawable nor the indeterminate drawable is still visible.
 */
package progress;

import android.os.SystemClock;

public final class VisibilityRunnable implements Runnable {
    public final int action;
    public final IndicatorView view;

    public VisibilityRunnable(IndicatorView indicatorView, int i) {
        this.action = i;
        this.view = indicatorView;
    }

    @Override
    public final void run() {
        int i = this.action;
        IndicatorView indicator = this.view;
        switch (i) {
            case 0:
                if (indicator.minHideDelay > 0) {
                    SystemClock.uptimeMillis();
                }
                indicator.setVisibility(0);
                break;
            default:
                // The current drawable must be an AnimatedVisibilityDrawable, or this cast throws
                // ClassCastException.
                AnimatedVisibilityDrawable drawable = (AnimatedVisibilityDrawable) indicator.getCurrentDrawable();
                drawable.changeVisibility(false, false, true);
                // A null drawable counts as not visible, so a missing progress or indeterminate
                // drawable does not stop the hide.
                if ((indicator.getProgressDrawable() == null || !indicator.getProgressDrawable().isVisible()) && (indicator.getIndeterminateDrawable() == null || !indicator.getIndeterminateDrawable().isVisible())) {
                    indicator.setVisibility(4);
                }
                break;
        }
    }
}
