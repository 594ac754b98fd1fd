/*
 * Declares fewer settings than the library's facade, which also has setOverlayColor and
 * setBlurEnabled.
 */
package eightbitlab.com.blurview;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for BlurViewFacade of the BlurView library (not served here): what BlurView.setupWith returns,
 * with the two settings the app chains on it.
 */
public interface BlurViewFacade {
    BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable);

    BlurViewFacade setBlurRadius(float radius);
}
