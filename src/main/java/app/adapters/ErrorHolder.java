package app.adapters;

import A0.g0_2;

import android.view.View;

/**
 * Created for kind 2 from the tutorial_page layout.
 */
public final class ErrorHolder extends g0_2 {
    public ErrorHolder(View v) {
        super(v);
    }
}
