package app.adapters;

import A0.g0_2;

import app.binding.ListBinding;

/**
 * Pairs the list binding's root view with a touch listener of its own.
 */
public final class SettingsHolder extends g0_2 {

    public final ListBinding binding;
    public final RecyclerTouchListener touchListener;
    public SettingsHolder(ListBinding binding) {
        super(binding.root);
        this.binding = binding;
        // Every holder gets a separate RecyclerTouchListener; this constructor registers it
        // nowhere.
        this.touchListener = new RecyclerTouchListener();
    }
}
