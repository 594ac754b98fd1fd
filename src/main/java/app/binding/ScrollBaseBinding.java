/*
 * Abstract data-binding base for a scrolling layout. It stores the NestedScrollView, reserves 6
 * observable slots in the base class and exposes a SettingsFragment view model for subclasses to
 * read.
 */
package app.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.nft.SettingsFragment;

public abstract class ScrollBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int MIN_VISIBLE = 0;

    public final NestedScrollView scrollView;

    public SettingsFragment viewModel;

    public ScrollBaseBinding(Object bindingComponent, View root, NestedScrollView scrollView) {
        super(bindingComponent, root, 6);
        this.scrollView = scrollView;
    }
}
