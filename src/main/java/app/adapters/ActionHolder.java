package app.adapters;

import A0.g0_2;

import app.binding.ImageOnlyBinding;

/**
 * Keeps the binding so its child views stay reachable; root becomes the holder view.
 */
public final class ActionHolder extends g0_2 {

    public static final int DEFAULT_INDEX = 0;

    public final ImageOnlyBinding item;
    public ActionHolder(ImageOnlyBinding binding) {
        super(binding.root);
        this.item = binding;
    }
}
