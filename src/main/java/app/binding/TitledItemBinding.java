/*
 * Abstract base for a detail row binding with five public values (title, checked flag, icon,
 * BooleanSource item and subtitle) that subclasses bind. setChecked takes no argument, so the
 * subclass decides what value it stores.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.items.BooleanSource;

public abstract class TitledItemBinding extends androidx.databinding.ViewDataBinding {
    public String titleText;
    public Boolean checked;
    public Drawable icon;
    public BooleanSource item;
    public String subtitle;

    public abstract void setChecked();
    public abstract void setIcon(Drawable icon);
    public abstract void setItem(BooleanSource item);
    public abstract void setSubtitle(String subtitle);
    public abstract void setTitle(String titleText);

    /**
     * The parameters are in a different order from the ViewDataBinding constructor, so
     * localFieldCount is passed third to super.
     */
    public TitledItemBinding(int localFieldCount, View view, Object component) {
        super(component, view, localFieldCount);
    }
}
