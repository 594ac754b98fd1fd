package app.adapters;

import A0.g0_2;

import android.view.View;

/**
 * Carries no state beyond the wrapped view.
 */
public final class HeaderHolder extends g0_2 {

    public static final int DEFAULT_INDEX = 0;
    public HeaderHolder(View v) {
        super(v);
    }
}
