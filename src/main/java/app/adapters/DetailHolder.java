package app.adapters;

import A0.g0_2;

import android.view.View;

/**
 * position is fixed when the holder is built and never updated.
 */
public final class DetailHolder extends g0_2 {

    public static final int DEFAULT_INDEX = 0;
    public final int position;

    public DetailHolder(View v, int position) {
        super(v);
        this.position = position;
    }
}
