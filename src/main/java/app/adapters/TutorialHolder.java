package app.adapters;

import A0.g0_2;

import android.view.View;

/**
 * Keeps no child references; views are found by id on every bind.
 */
public final class TutorialHolder extends g0_2 {
    public TutorialHolder(View v) {
        super(v);
    }
}
