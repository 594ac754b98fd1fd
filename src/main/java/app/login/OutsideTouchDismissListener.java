/*
 * Touch listener that closes a dialog on any touch and then feeds the event to a gesture detector.
 * The detector is built with a SwipeGestureListener that refers back to this listener.
 */
package app.login;

import android.app.Dialog;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.auth.SwipeGestureListener;
import app.base.BaseActivity;

public final class OutsideTouchDismissListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final GestureDetector gestureDetector;

    public OutsideTouchDismissListener(Dialog dialog, BaseActivity baseActivity) {
        this.dialog = dialog;
        this.gestureDetector = new GestureDetector(baseActivity, new SwipeGestureListener(this));
    }

    public final boolean handleTouch(View view, MotionEvent motionEvent) {
        return this.gestureDetector.onTouchEvent(motionEvent);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Dismissal happens before the detector sees the event. The return value is the
        // detector's, which is true when it consumed the event.
        this.dialog.dismiss();
        return handleTouch(view, motionEvent);
    }
}
