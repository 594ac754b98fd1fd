/*
 * Abstract base for a row binding with four bindable values (checked flag, icon, BooleanSource
 * item and subtitle), each kept in a public field and written through an abstract setter that a
 * subclass implements.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.items.BooleanSource;

public abstract class CheckItemBinding extends androidx.databinding.ViewDataBinding {
    public Boolean checked;
    public Drawable icon;
    public BooleanSource item;
    public String subtitle;

    public abstract void setChecked(Boolean checked);
    public abstract void setIcon(Drawable icon);
    public abstract void setItem(BooleanSource item);
    public abstract void setSubtitle(String subtitle);

    /**
     * The parameters are in a different order from the ViewDataBinding constructor, so
     * localFieldCount is passed third to super.
     */
    public CheckItemBinding(int localFieldCount, View view, Object component) {
        super(component, view, localFieldCount);
    }
}
