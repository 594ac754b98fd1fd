package app.binding;

import android.view.View;

import app.items.BooleanSource;

/**
 * Every kind forwards the click to mClickAction in the same way. mClickAction must be set before
 * any click, or the call throws.
 */
public final class ActionClickListener2 implements android.view.View.OnClickListener {
   public final int mKind;

   public BooleanSource mClickAction;

   public ActionClickListener2(int kind) {
      this.mKind = kind;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mKind) {
      case 0:
         mClickAction.handleClick(view);
         return;
      case 1:
         mClickAction.handleClick(view);
         return;
      case 2:
         mClickAction.handleClick(view);
         return;
      case 3:
         mClickAction.handleClick(view);
         return;
      default:
         mClickAction.handleClick(view);
      }
   }
}
