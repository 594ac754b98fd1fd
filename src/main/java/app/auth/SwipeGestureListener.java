package app.auth;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.login.OutsideTouchDismissListener;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final int minDistance = 100;
    public final int minVelocity = 100;

    public final OutsideTouchDismissListener listener;

    public SwipeGestureListener(OutsideTouchDismissListener dispatcher) {
        listener = dispatcher;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        listener.getClass();
        return super.onDoubleTap(e);
    }

    /**
     * Returning true lets the detector keep reporting the rest of the gesture, such as onFling.
     */
    @Override
    public final boolean onDown(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        Intrinsics.checkNotNullParameter(motionEvent2, "e2");
        // Without a start event there is no fling.
        if (motionEvent == null) {
            return false;
        }
        try {
            float f3 = motionEvent2.getY() - motionEvent.getY();
            float f4 = motionEvent2.getX() - motionEvent.getX();
            OutsideTouchDismissListener outsideTouchDismissListener = listener;

            // The axis is chosen by the larger displacement. Distance and velocity on that axis
            // must both exceed 100; for example, dx 150, dy 40 and vx 120 passes.
            if (Math.abs(f4) > Math.abs(f3)) {
                if (!(Math.abs(f4) > minDistance) || !(Math.abs(f) > minVelocity)) {
                    return false;
                }
            } else {
                if (!(Math.abs(f3) > minDistance) || !(Math.abs(f2) > minVelocity)) {
                    return false;
                }
            }
            // A swipe was recognised; the listener takes no action on it
            outsideTouchDismissListener.getClass();
            // Returns false even for a recognised swipe, so the event is never consumed.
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
