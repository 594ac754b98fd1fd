/*
 * Keeps the ListBinding whose root becomes itemView, and gives each holder its own
 * RecyclerTouchListener instance in touchListener.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListBinding;

public final class SettingsHolder extends RecyclerView.ViewHolder {

    public final ListBinding binding;
    public final RecyclerTouchListener touchListener;
    public SettingsHolder(ListBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.touchListener = new RecyclerTouchListener();
    }
}
