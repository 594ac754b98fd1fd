/*
 * Animation callback whose work depends on the action code given at construction. Code 0 takes an
 * IndicatorView out of indeterminate mode and reapplies its stored progress. Code 1 sets a hidden
 * IndicatorView's final visibility, unless a mode change was requested. Any other code tints a
 * TintedCheckBox's icon drawable. The view is cast to the type that the action expects, so the
 * action and the view must match.
 */
package progress;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import animation.AnimationListener;

import checkbox.TintedCheckBox;

import tint.DrawableTint;

public final class ProgressDrawableTarget extends AnimationListener {
    public final int action;
    public final View view;

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        switch (this.action) {
            case 0:
                IndicatorView indicator = (IndicatorView) this.view;
                indicator.setIndeterminate(false);
                // storedProgress and storedAnimate, kept on the indicator, are applied only after
                // indeterminate mode is switched off.
                indicator.applyProgress(indicator.storedProgress, indicator.storedAnimate);
                return;
            case 1:
                IndicatorView hiddenIndicator = (IndicatorView) this.view;
                // When a mode change was requested, the visibility is left as it is.
                if (!hiddenIndicator.modeChangeRequested) {
                    hiddenIndicator.setVisibility(hiddenIndicator.visibilityAfterHide);
                    return;
                }
                return;
            default:
                TintedCheckBox checkBox = (TintedCheckBox) this.view;
                ColorStateList colorStateList = checkBox.buttonIconTint;
                if (colorStateList != null) {
                    // At the end the whole tint list is set, so the icon follows later state
                    // changes; at the start only one colour is set.
                    DrawableTint.setTintList(drawable, colorStateList);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        // Only code 2 acts when the animation starts, while every code other than 0 or 1 reaches
        // the checkbox branch when it ends.
        if (this.action != 2) {
            return;
        }
        TintedCheckBox checkBox = (TintedCheckBox) this.view;
        ColorStateList colorStateList = checkBox.buttonIconTint;
        if (colorStateList != null) {
            // The list's default colour is used when iconState matches none of its states.
            DrawableTint.setTint(drawable, colorStateList.getColorForState(checkBox.iconState, colorStateList.getDefaultColor()));
        }
    }

    public ProgressDrawableTarget(View view, int i) {
        this.action = i;
        this.view = view;
    }
}
