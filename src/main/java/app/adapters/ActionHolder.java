/*
 * Keeps the ImageOnlyBinding it was built from in item, so binding code reaches the row's views
 * through it; the binding's root becomes itemView.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageOnlyBinding;

public final class ActionHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_INDEX = 0;

    public final ImageOnlyBinding item;
    public ActionHolder(ImageOnlyBinding binding) {
        super(binding.getRoot());
        this.item = binding;
    }
}
