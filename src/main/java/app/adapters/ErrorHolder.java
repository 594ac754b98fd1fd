/*
 * Wraps an item view; MultiTypeAdapter uses it for kind 2 tutorial pages.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public final class ErrorHolder extends RecyclerView.ViewHolder {
    public ErrorHolder(View v) {
        super(v);
    }
}
