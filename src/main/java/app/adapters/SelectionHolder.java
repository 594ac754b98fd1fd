package app.adapters;

import A0.g0_2;

import app.binding.TextItemBinding;

/**
 * The binding's root becomes the holder view; the binding is kept so its child views stay
 * reachable.
 */
public final class SelectionHolder extends g0_2 {

    public final TextItemBinding binding;
    public SelectionHolder(TextItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
