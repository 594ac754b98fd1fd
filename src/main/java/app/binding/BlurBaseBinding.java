/*
 * Abstract data-binding base for a layout that holds a BlurView. It keeps the blur view as a final
 * field and declares five bindable values whose setters subclasses implement. The constructor
 * passes 0 as the observable slot count, so this base registers no observable fields of its own.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.state.ItemState;
import eightbitlab.com.blurview.BlurView;

public abstract class BlurBaseBinding extends androidx.databinding.ViewDataBinding {

    public ItemState callback;

    public String label;

    public Drawable icon;

    public Drawable background;

    public Float iconPadding;

    public final BlurView blurView;

    public BlurBaseBinding(Object bindingComponent, View root, BlurView blurView) {
        super(bindingComponent, root, 0);
        this.blurView = blurView;
    }

    public abstract void setCallback(ItemState callback);

    public abstract void setIcon(Drawable icon);

    public abstract void setBackground(Drawable background);

    public abstract void setIconPadding(Float iconPadding);

    public abstract void setLabel(String label);
}
