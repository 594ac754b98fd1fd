package eightbitlab.com.blurview;

import android.content.Context;

/**
 * Stand-in for RenderScriptBlur of the BlurView library (not served here): the algorithm the app picks
 * before API 31, built with a Context. No blur is drawn by the stand-in BlurView.
 */
public class RenderScriptBlur implements BlurAlgorithm {
    /**
     * Kept only; the library makes RenderScript from it.
     */
    private final Context context;

    public RenderScriptBlur(Context context) {
        this.context = context;
    }
}
