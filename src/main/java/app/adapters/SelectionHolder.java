/*
 * Keeps the TextItemBinding whose root becomes itemView, so binding code reaches the row's views
 * through binding.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TextItemBinding;

public final class SelectionHolder extends RecyclerView.ViewHolder {

    public final TextItemBinding binding;
    public SelectionHolder(TextItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
