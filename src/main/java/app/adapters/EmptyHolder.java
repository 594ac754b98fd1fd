/*
 * Wraps one item view for RecyclerView, adding no state or behaviour.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public final class EmptyHolder extends RecyclerView.ViewHolder {
    public EmptyHolder(View v) {
        super(v);
    }
}
