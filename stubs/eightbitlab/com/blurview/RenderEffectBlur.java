package eightbitlab.com.blurview;

/**
 * Stand-in for RenderEffectBlur of the BlurView library (not served here): the algorithm the app picks on
 * API 31 and later. No blur is drawn by the stand-in BlurView.
 */
public class RenderEffectBlur implements BlurAlgorithm {
    public RenderEffectBlur() {
    }
}
