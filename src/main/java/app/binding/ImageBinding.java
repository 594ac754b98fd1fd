package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.databinding.BindingBase;
import app.image.ImageAction;

public abstract class ImageBinding extends BindingBase {
   public Float mPadding;

   public Drawable placeholder;

   public ImageAction imageRequest;

   public ImageBinding(int fieldCount, View root, Object component) {
      super(fieldCount, root, component);
   }
}
