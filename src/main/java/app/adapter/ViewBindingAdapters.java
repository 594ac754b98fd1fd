package app.adapter;

import android.view.View;

/**
 * Binding adapters for the scrolling screens: they keep the scroll content clear of the blurred
 * bars by setting the view's top or bottom padding, in pixels, from the view model's ints
 * (BaseFragment blurHeight / paddingBottom). The bindings call each setter under more than one
 * name.
 */
public final class ViewBindingAdapters {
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

    public static void setTint(View view, int offset) {
        bindTopOffset(view, offset);
    }

    public static void bindPrimaryInt(View view, int offset) {
        bindTopOffset(view, offset);
    }

    public static void setBackgroundTint(View view, int offset) {
        bindBottomOffset(view, offset);
    }

    public static void bindSecondaryInt(View view, int offset) {
        bindBottomOffset(view, offset);
    }
}
