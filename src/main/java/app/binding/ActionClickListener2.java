package app.binding;

import android.view.View;

import app.items.BooleanSource;

/**
 * Every kind forwards the click to mImageRequest in the same way. mImageRequest must be set before
 * any click, or the call throws.
 */
public final class ActionClickListener2 implements android.view.View.OnClickListener {
   public final int mKind;

   public BooleanSource mImageRequest;

   public ActionClickListener2(int kind) {
      this.mKind = kind;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mKind) {
      case 0:
         mImageRequest.handleClick(view);
         return;
      case 1:
         mImageRequest.handleClick(view);
         return;
      case 2:
         mImageRequest.handleClick(view);
         return;
      case 3:
         mImageRequest.handleClick(view);
         return;
      default:
         mImageRequest.handleClick(view);
      }
   }
}
