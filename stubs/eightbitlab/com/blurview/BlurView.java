package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for BlurView of the BlurView library (eightbitlab.com.blurview, com.github.Dimezis:BlurView),
 * which no registry here serves. A plain FrameLayout for the app's layouts and bindings: setupWith keeps
 * the root, the algorithm, the frame-clear drawable and the radius the app gives it, and draws the
 * frame-clear drawable behind its children. It draws no blur (the real view renders a blurred copy of the
 * root over that drawable, behind its children).
 */
public class BlurView extends FrameLayout {
    private ViewGroup rootView;
    private BlurAlgorithm algorithm;
    private Drawable frameClearDrawable;
    private float blurRadius;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Replaces the current set-up with one over rootView; the returned facade takes the settings. */
    public BlurViewFacade setupWith(ViewGroup rootView, BlurAlgorithm algorithm) {
        this.rootView = rootView;
        this.algorithm = algorithm;
        this.frameClearDrawable = null;
        // The radius is reset to zero and, like the root and the algorithm, only stored: nothing
        // here draws with it, while the library blurs the root by that radius.
        this.blurRadius = 0f;
        return new BlurViewFacade() {
            @Override
            public BlurViewFacade setFrameClearDrawable(Drawable drawable) {
                // a copy: the drawable may be the window's own background, whose bounds stay its own
                Drawable.ConstantState state = drawable == null ? null : drawable.getConstantState();
                frameClearDrawable = state != null ? state.newDrawable(getResources()) : drawable;
                invalidate();
                return this;
            }

            @Override
            public BlurViewFacade setBlurRadius(float radius) {
                blurRadius = radius;
                return this;
            }
        };
    }

    /** Draws the frame-clear drawable set up for this view over its whole area, then the children. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (frameClearDrawable != null) {
            frameClearDrawable.setBounds(0, 0, getWidth(), getHeight());
            frameClearDrawable.draw(canvas);
        }
        super.dispatchDraw(canvas);
    }
}
