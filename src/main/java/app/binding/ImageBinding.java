/*
 * Abstract base binding exposing padding, a placeholder drawable and a BooleanSource click action
 * as public fields that ImagePaddingBinding applies to its views.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import app.items.BooleanSource;

public abstract class ImageBinding extends ViewDataBinding {
   public Float mPadding;

   public Drawable placeholder;

   public BooleanSource clickAction;

   public ImageBinding(int fieldCount, View root, Object component) {
      super(component, root, fieldCount);
   }
}
