/*
 * Treats a fling as a swipe when it passes 100 in both distance and speed on its dominant axis. A
 * recognised swipe is neither acted on nor consumed, and the other gestures fall back to the
 * default behaviour after touching the listener.
 */
package app.auth;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.login.OutsideTouchDismissListener;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final int minDistance = 100;
    public final int minVelocity = 100;

    public final OutsideTouchDismissListener listener;

    public SwipeGestureListener(OutsideTouchDismissListener dismissListener) {
        listener = dismissListener;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // getClass() here only throws NullPointerException if the listener is null.
        listener.getClass();
        return super.onDoubleTap(e);
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Claiming the down event lets a caller that returns the detector's result from
        // onTouchEvent keep receiving the later events of the gesture.
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Intrinsics.checkNotNullParameter(e2, "e2");
        // The first event can be null, and without it no distance can be measured.
        if (e1 == null) {
            return false;
        }
        try {
            float dy = e2.getY() - e1.getY();
            float dx = e2.getX() - e1.getX();
            OutsideTouchDismissListener dismissListener = listener;

            // Only the larger axis is tested. For example, dx 150, dy 40 and velocityX 80 count as
            // horizontal but too slow, so the method returns false.
            if (Math.abs(dx) > Math.abs(dy)) {
                if (!(Math.abs(dx) > minDistance) || !(Math.abs(velocityX) > minVelocity)) {
                    return false;
                }
            } else {
                if (!(Math.abs(dy) > minDistance) || !(Math.abs(velocityY) > minVelocity)) {
                    return false;
                }
            }
            // A swipe was recognised; the listener takes no action on it
            dismissListener.getClass();
            // false is returned even for a recognised swipe, so the event is left unconsumed.
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        listener.getClass();
        super.onLongPress(e);
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        listener.getClass();
        return super.onSingleTapUp(e);
    }
}
