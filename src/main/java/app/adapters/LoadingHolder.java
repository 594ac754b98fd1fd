package app.adapters;

import A0.g0_2;

import android.view.View;

/**
 * Carries no state beyond the wrapped view.
 */
public final class LoadingHolder extends g0_2 {
    public LoadingHolder(View v) {
        super(v);
    }
}
