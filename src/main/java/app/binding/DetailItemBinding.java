/*
 * Binds a detail row with an icon, two text lines and an arrow, and the whole row is clickable.
 * Each setter stores its value, sets one dirty bit and requests a rebind. executeBindings then
 * takes and clears the bits under the lock and updates only the views whose bit, or the
 * full-rebind bit 0x20, is set. The checked flag hides the arrow, and a click on the row goes to a
 * reused ActionClickListener2 pointed at the current item.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.items.BooleanSource;

public final class DetailItemBinding extends app.binding.TitledItemBinding {
    public app.binding.ActionClickListener2 clickListener;
    /**
     * Pending-change bits: 0x1 title, 0x2 icon, 0x4 subtitle, 0x8 checked, 0x10 item, 0x20 full
     * rebind. Every read and write happens under synchronized(this).
     */
    public long dirtyFlags;
    public final android.widget.ImageView iconView;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    public final android.widget.ImageView arrowView;
    public final android.widget.LinearLayout rootLayout;

    public DetailItemBinding(View root) {
        super(0, root, null);
        // -1 marks every bit dirty until invalidateAll narrows the value to 0x20.
        this.dirtyFlags = -1L;
        // Collects the five bound views, root first; the casts below depend on this index order.
        Object[] map = androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, null);
        final android.widget.LinearLayout rootLayout = (android.widget.LinearLayout) map[0];
        this.rootLayout = rootLayout;
        rootLayout.setTag(null);
        final android.widget.ImageView icon = (android.widget.ImageView) map[1];
        this.iconView = icon;
        icon.setTag(null);
        final android.widget.TextView title = (android.widget.TextView) map[2];
        this.titleView = title;
        title.setTag(null);
        final android.widget.TextView subtitle = (android.widget.TextView) map[3];
        this.subtitleView = subtitle;
        subtitle.setTag(null);
        final android.widget.ImageView arrow = (android.widget.ImageView) map[4];
        this.arrowView = arrow;
        arrow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            // Clearing the bits under the lock means a setter that runs during this pass triggers
            // another rebind instead of being lost.
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final String localTitleTextValue = this.titleText;
        final Drawable localIconValue = this.icon;
        final String localSubtitleValue = this.subtitle;
        final Boolean localCheckedValue = this.checked;
        final BooleanSource localItemValue = this.item;

        boolean isIconPresent = false;
        int iconVisibility = 0;
        int arrowVisibility = 0;
        boolean isChecked;
        ActionClickListener2 itemClickListener = null;

        // A null icon makes the image view GONE; any other drawable makes it VISIBLE.
        if ((localDirtyFlags & 0x22) != 0) {
            isIconPresent = localIconValue != null;

            if ((localDirtyFlags & 0x22) != 0) {
                localDirtyFlags |= isIconPresent ? 0x80 : 0x40;
            }

            iconVisibility = isIconPresent ? View.VISIBLE : View.GONE;
        }

        if ((localDirtyFlags & 0x28) != 0) {
            // A null checked value unboxes to false, so the arrow shows until setChecked runs.
            // Example: after setChecked, the next pass sets the arrow to GONE.
            isChecked = androidx.databinding.ViewDataBinding.safeUnbox(localCheckedValue);

            if ((localDirtyFlags & 0x28) != 0) {
                localDirtyFlags |= isChecked ? 0x200 : 0x100;
            }

            // The arrow is hidden once the row is checked
            arrowVisibility = isChecked ? View.GONE : View.VISIBLE;
        }

        // A null item leaves the listener null, so the row's click handling is removed. Otherwise
        // the cached listener is reused and its action is pointed at the new item.
        if ((localDirtyFlags & 0x30) != 0) {
            if (localItemValue != null) {
                itemClickListener = clickListener;
                if (itemClickListener == null) {
                    itemClickListener = new ActionClickListener2(1);
                    clickListener = itemClickListener;
                }
                itemClickListener.mClickAction = localItemValue;
            }
        }

        if ((localDirtyFlags & 0x30) != 0) {
            this.rootLayout.setOnClickListener(itemClickListener);
        }

        if ((localDirtyFlags & 0x22) != 0) {
            this.iconView.setImageDrawable(localIconValue);
            this.iconView.setVisibility(iconVisibility);
        }

        if ((localDirtyFlags & 0x24) != 0) {
            // titleView shows the subtitle value, and it updates on the subtitle bit 0x4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, localSubtitleValue);
        }

        if ((localDirtyFlags & 0x21) != 0) {
            // subtitleView shows titleText, and it updates on the title bit 0x1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, localTitleTextValue);
        }

        if ((localDirtyFlags & 0x28) != 0) {
            this.arrowView.setVisibility(arrowVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 alone is enough, because every mask in executeBindings includes it.
            this.dirtyFlags = 0x20;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // No observable local fields are registered, so there are no field changes to handle.
        return false;
    }

    @Override
    public final void setItem(BooleanSource item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void setChecked() {
        // Takes no argument and always stores TRUE; this class has no setter that makes it false.
        this.checked = Boolean.TRUE;
        synchronized (this) {
            this.dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public final void setTitle(String titleText) {
        this.titleText = titleText;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
