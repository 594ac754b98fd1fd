/*
 * Binds a row that has an icon, a subtitle and a radio button. Each setter stores its value, sets
 * one dirty bit and requests a rebind. executeBindings then takes and clears the bits under the
 * lock and refreshes only the views whose bit, or the full-rebind bit 0x10, is set. Clicks on the
 * radio button go to one reused ActionClickListener2 that is pointed at the current item, and
 * check changes are passed on to a BindingCallback.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.items.BooleanSource;

public final class CheckableItemBinding extends app.binding.CheckItemBinding {
    /**
     * Created with id 4 and this binding as owner; the radio button's checked-change listener
     * calls its onChange.
     */
    public final app.binding.BindingCallback checkListener;
    public app.binding.ActionClickListener2 clickListener;
    /**
     * Pending-change bits: 0x1 checked, 0x2 icon, 0x4 subtitle, 0x8 item, 0x10 full rebind. Every
     * read and write happens under synchronized(this).
     */
    public long dirtyFlags;
    public final android.widget.ImageView iconView;
    public final android.widget.TextView subtitleView;
    public final android.widget.RadioButton radioButton;

    public CheckableItemBinding(View root) {
        super(0, root, null);
        this.checkListener = new BindingCallback(this, 4);
        // -1 marks every bit dirty until invalidateAll, called at the end of the constructor,
        // narrows the value to 0x10.
        this.dirtyFlags = -1L;
        // Collects the four bound views, root first; the casts below depend on this index order
        // matching the layout.
        Object[] map = androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, null);
        final android.widget.LinearLayout rootLayout = (android.widget.LinearLayout) map[0];
        rootLayout.setTag(null);
        final android.widget.ImageView icon = (android.widget.ImageView) map[1];
        this.iconView = icon;
        icon.setTag(null);
        final android.widget.TextView subtitle = (android.widget.TextView) map[2];
        this.subtitleView = subtitle;
        subtitle.setTag(null);
        final android.widget.RadioButton radioButton = (android.widget.RadioButton) map[3];
        this.radioButton = radioButton;
        radioButton.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            // Taking the bits and clearing them under the lock means a setter that runs during
            // this pass sets a fresh bit and triggers another rebind, so its change is not lost.
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final Boolean localCheckedValue = this.checked;
        final Drawable localIconValue = this.icon;
        final String localSubtitleValue = this.subtitle;
        final BooleanSource localItemValue = this.item;
        boolean isChecked = false;
        boolean isIconPresent = false;
        int iconVisibility = 0;
        // Mask 0x11 is the checked bit or a full rebind; safeUnbox turns a null Boolean into
        // false.
        if ((localDirtyFlags & 0x11) != 0) {
            isChecked = androidx.databinding.ViewDataBinding.safeUnbox(localCheckedValue);
        }
        if ((localDirtyFlags & 0x12) != 0) {
            isIconPresent = localIconValue != null;
            if ((localDirtyFlags & 0x12) != 0) {
                localDirtyFlags |= isIconPresent ? 0x40 : 0x20;
            }
            // A null icon hides the image view.
            iconVisibility = isIconPresent ? View.VISIBLE : View.GONE;
        }
        // Runs when the item changes (0x8) or on a full rebind. A null item installs a null
        // listener, which removes any earlier one. Otherwise the cached listener is reused and its
        // action is pointed at the new item.
        if ((localDirtyFlags & 0x18) != 0) {
            app.binding.ActionClickListener2 itemClickListener = null;
            if (localItemValue != null) {
                itemClickListener = clickListener;
                if (itemClickListener == null) {
                    itemClickListener = new app.binding.ActionClickListener2(2);
                    clickListener = itemClickListener;
                }
                itemClickListener.mClickAction = localItemValue;
            }
            if ((localDirtyFlags & 0x18) != 0) {
                radioButton.setOnClickListener(itemClickListener);
            }
        }
        if ((localDirtyFlags & 0x12) != 0) {
            this.iconView.setImageDrawable(localIconValue);
            this.iconView.setVisibility(iconVisibility);
        }
        if ((localDirtyFlags & 0x14) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, localSubtitleValue);
        }
        if ((localDirtyFlags & 0x11) != 0) {
            // Calls setChecked only when the state differs. Once the listener below is attached, a
            // change here reaches checkListener.
            boolean currentChecked = this.radioButton.isChecked();
            if (currentChecked != isChecked) {
                this.radioButton.setChecked(isChecked);
            }
        }
        // The checked-change listener is attached only on a full rebind (0x10). On the first pass
        // this happens after the checked state is set above, so that first sync does not reach
        // checkListener.
        if ((localDirtyFlags & 0x10) != 0) {
            app.binding.BindingCallback checkCallback = checkListener;
            android.widget.CompoundButton.OnCheckedChangeListener onCheckedChangeListener = null;
            if (checkCallback != null) {
                onCheckedChangeListener = (buttonView, checked) -> checkCallback.onChange();
            }
            this.radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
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
            // Replaces the bits instead of OR-ing them: 0x10 alone is enough, because every mask
            // tested in executeBindings includes it.
            this.dirtyFlags = 0x10;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final void setChecked(Boolean checked) {
        // Example: setChecked(null) sets bit 0x1, and the next pass unboxes null to false and
        // unchecks the radio button.
        this.checked = checked;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public final void setItem(BooleanSource item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(4);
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
