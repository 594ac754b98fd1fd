package app.adapters;

import A0.g0_2;

import android.view.View;

/**
 * Keeps no child references; views are found by id on every bind.
 */
public final class NftHolder extends g0_2 {
    public NftHolder(View v) {
        super(v);
    }
}
