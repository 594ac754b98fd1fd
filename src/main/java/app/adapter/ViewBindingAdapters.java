/*
 * Each adapter rewrites a single edge and copies the other three from the view's current padding,
 * so both can target the same view without one undoing the other.
 */
package app.adapter;

import android.view.View;

/**
 * Binding adapters for the scrolling screens: they keep the scroll content clear of the blurred
 * bars by setting the view's top or bottom padding, in pixels, from the view model's ints
 * (BaseFragment blurHeight / paddingBottom).
 */
public final class ViewBindingAdapters {
    /**
     * Private constructor: only the static methods are used.
     */
    private ViewBindingAdapters() {
    }

    /** Top inset. */
    public static void bindTopOffset(View view, int offset) {
        view.setPadding(view.getPaddingLeft(), offset, view.getPaddingRight(), view.getPaddingBottom());
    }

    /** Bottom inset. */
    public static void bindBottomOffset(View view, int offset) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), offset);
    }
}
