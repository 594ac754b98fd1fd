/*
 * Wraps one item view for RecyclerView, adding no state or behaviour.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public final class LoadingHolder extends RecyclerView.ViewHolder {
    public LoadingHolder(View v) {
        super(v);
    }
}
