package app.adapters;

import A0.g0_2;

import android.view.View;

/**
 * Keeps no child references; MultiTypeAdapter looks up tv_word_count and tv_word by id on every
 * bind.
 */
public final class WordIndexHolder extends g0_2 {
    public WordIndexHolder(View v) {
        super(v);
    }
}
