/*
 * Wraps one footer item view for RecyclerView, adding no other state.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public final class FooterHolder extends RecyclerView.ViewHolder {

    public FooterHolder(View v) {
        super(v);
    }
}
