/*
 * Applies ImageBinding's placeholder, click source and padding to a LinearLayout that holds an
 * ImageView. executeBindings snapshots and clears mDirtyFlags, then tests three masks: 0x9 for the
 * drawable, 0xA for the click listener and 0xC for the padding. Each mask includes 0x8, which
 * invalidateAll sets. The click source is wrapped in a reused ActionClickListener2 of kind 0, and
 * a null source removes the listener.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.items.BooleanSource;

public final class ImagePaddingBinding extends ImageBinding {
   public final ImageView imageView;

   public ActionClickListener2 mClick;

   /**
    * All bits are set initially, so the first pass applies the drawable, the listener and the
    * padding.
    */
   public long mDirtyFlags = -1L;

   public final LinearLayout mPaddingView;

   public ImagePaddingBinding(View root) {
      super(0, root, null);
      Object[] bindings = mapBindings(null, root, 2, null, null);
      this.mPaddingView = (LinearLayout)bindings[0];
      this.mPaddingView.setTag(null);
      this.imageView = (ImageView)bindings[1];
      this.imageView.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this){
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      Drawable placeholder = this.placeholder;
      BooleanSource clickAction = this.clickAction;
      Float padding = this.mPadding;
      long imageChanged = dirtyFlags & 9L;
      long clickChanged = dirtyFlags & 10L;
      int paddingPx = 0;
      ActionClickListener2 click;
      if (clickChanged != 0L && clickAction != null) {
         click = this.mClick;
         if (click == null) {
            click = new ActionClickListener2(0);
            this.mClick = click;
         }

         click.mClickAction = clickAction;
      } else {
         click = null;
      }

      long paddingChanged = dirtyFlags & 12L;
      float paddingValue;
      // A null padding is treated as 0, which sets every side of the layout's padding to zero.
      if (paddingChanged != 0L && padding != null) {
         paddingValue = padding;
      } else {
         paddingValue = 0.0F;
      }

      if (paddingChanged != 0L) {
         // round to whole pixels, but keep a non-zero padding at least one pixel
         int rounded = (int)(0.5F + paddingValue);
         // The cast truncates toward zero. For example, 2.4 gives 2; 0.3 gives 0 and then 1; -0.3
         // gives 0 and then -1; and -2.0 gives (int)-1.5, which is -1.
         if (rounded != 0) {
            paddingPx = rounded;
         } else if (paddingValue != 0.0F) {
            if (paddingValue > 0.0F) {
               paddingPx = 1;
            } else {
               paddingPx = -1;
            }
         }

         mPaddingView.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
      }

      if (clickChanged != 0L) {
         // Passing null here, when clickAction is null, detaches any earlier listener from the
         // layout.
         this.mPaddingView.setOnClickListener(click);
      }

      if (imageChanged != 0L) {
         this.imageView.setImageDrawable(placeholder);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this){
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this){
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int fieldId, Object object, int fieldChange) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }
}
