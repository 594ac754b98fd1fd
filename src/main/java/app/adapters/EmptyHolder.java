package app.adapters;

import A0.g0_2;

import android.view.View;

/**
 * Carries no state beyond the wrapped view.
 */
public final class EmptyHolder extends g0_2 {
    public EmptyHolder(View v) {
        super(v);
    }
}
