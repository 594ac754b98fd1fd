/*
 * Binds a blurred toast row from five inputs: a callback, an icon, a padding, a label and a
 * drawable. Each setter stores its value, marks its own dirty bit and asks for a rebind.
 * executeBindings then pushes only the changed values into the views. The bits are 0x1 callback,
 * 0x2 icon, 0x4 padding, 0x8 label and 0x10 drawable, while invalidateAll sets 0x20, which every
 * mask in executeBindings includes, so a full pass rewrites all five. The callback feeds two
 * reused click listeners, and the padding and drawable both end up on the close button.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import eightbitlab.com.blurview.BlurView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.state.ItemState;

public final class BlurToastBinding extends BlurBaseBinding {
    public CallbackClickListener closeClickListener;
    public CallbackClickListener rootClickListener;
    public long dirtyFlags;
    public final LinearLayout rootLayout;
    public final ImageView iconView;
    public final TextView titleView;
    public final ImageView closeButton;

    public BlurToastBinding(final View view) {
        // Maps five views with no includes and no id-only views; the array order fixes which view
        // each index in the private constructor receives.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, null));
    }

    private BlurToastBinding(final View view, final Object[] bindings) {
        super(null, view, (BlurView)bindings[0]);
        // Starts as all ones, then invalidateAll at the end of the constructor narrows it to 0x20
        // so the first pass binds everything.
        this.dirtyFlags = -1L;
        ((BlurView)bindings[0]).setTag(null);
        // Each view is cast from its fixed slot and its tag cleared; a slot holding a different
        // widget type fails here with ClassCastException.
        this.rootLayout = (LinearLayout)bindings[1];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView)bindings[2];
        this.iconView.setTag(null);
        this.titleView = (TextView)bindings[3];
        this.titleView.setTag(null);
        this.closeButton = (ImageView)bindings[4];
        this.closeButton.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the pending bits under the lock, so a setter running during this
            // pass marks bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The inherited fields are copied to locals once, so every check below sees one consistent
        // set of values.
        final ItemState callback = this.callback;
        final Drawable icon = this.icon;
        final Float iconPadding = this.iconPadding;
        final String label = this.label;
        final Drawable background = this.background;
        CallbackClickListener closeListener;
        CallbackClickListener rootListener;
        // Listeners are made on first need and then reused, with only their callback replaced. A
        // null callback leaves both locals null, so the setOnClickListener calls below remove any
        // listener attached before.
        if ((dirtyFlags & 0x21L) != 0x0L && callback != null) {
            closeListener = this.closeClickListener;
            if (closeListener == null) {
                closeListener = new CallbackClickListener(1);
                this.closeClickListener = closeListener;
            }
            closeListener.callback = callback;
            rootListener = this.rootClickListener;
            if (rootListener == null) {
                rootListener = new CallbackClickListener(0);
                this.rootClickListener = rootListener;
            }
            rootListener.callback = callback;
        }
        else {
            closeListener = null;
            rootListener = null;
        }
        float paddingValue;
        // A null iconPadding gives zero start padding.
        if ((dirtyFlags & 0x24L) != 0x0L && iconPadding != null) {
            paddingValue = iconPadding;
        }
        else {
            paddingValue = 0.0f;
        }
        if ((dirtyFlags & 0x21L) != 0x0L) {
            this.rootLayout.setOnClickListener(rootListener);
            this.closeButton.setOnClickListener(closeListener);
        }
        if ((dirtyFlags & 0x22L) != 0x0L) {
            this.iconView.setImageDrawable(icon);
        }
        if ((dirtyFlags & 0x28L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleView, label);
        }
        if ((dirtyFlags & 0x24L) != 0x0L) {
            // round to whole pixels, but never round a non-zero value down to zero
            final int rounded = (int)(0.5f + paddingValue);
            int paddingStart;
            if (rounded != 0) {
                paddingStart = rounded;
            }
            else {
                if (paddingValue == 0.0f) {
                    paddingStart = 0;
                }
                else if (paddingValue > 0.0f) {
                    paddingStart = 1;
                }
                else {
                    paddingStart = -1;
                }
            }
            // Only the start padding changes; top, end and bottom are read back from the button so
            // they keep their current values.
            closeButton.setPaddingRelative(paddingStart, this.closeButton.getPaddingTop(), this.closeButton.getPaddingEnd(), this.closeButton.getPaddingBottom());
        }
        if ((dirtyFlags & 0x30L) != 0x0L) {
            // The drawable passed to setBackground is shown as the close button's image, not as a
            // view background.
            this.closeButton.setImageDrawable(background);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier partial bits are replaced by 0x20, which
            // every mask covers.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        // No observable fields are registered by this binding, so there is never a field change to
        // report.
        return false;
    }

    @Override
    public final void setCallback(final ItemState callback) {
        // The value is stored before its bit is set, so the pass that sees bit 0x1 also sees the
        // new callback. The other setters follow the same store, mark, notify, rebind order with
        // their own bit.
        this.callback = callback;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(5);
        this.requestRebind();
    }

    @Override
    public final void setIcon(final Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(10);
        this.requestRebind();
    }

    @Override
    public final void setBackground(final Drawable background) {
        this.background = background;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(12);
        this.requestRebind();
    }

    @Override
    public final void setIconPadding(final Float iconPadding) {
        this.iconPadding = iconPadding;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(14);
        this.requestRebind();
    }

    @Override
    public final void setLabel(final String label) {
        this.label = label;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(17);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
