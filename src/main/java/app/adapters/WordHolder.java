package app.adapters;

import A0.g0_2;

import android.view.View;

/**
 * Keeps no child references; views are found by id on every bind.
 */
public final class WordHolder extends g0_2 {

    public static final int DEFAULT_INDEX = 0;

    public WordHolder(View v) {
        super(v);
    }
}
