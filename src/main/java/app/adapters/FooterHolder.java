package app.adapters;

import A0.g0_2;

import android.view.View;

/**
 * Carries no state beyond the wrapped view.
 */
public final class FooterHolder extends g0_2 {

    public FooterHolder(View v) {
        super(v);
    }
}
