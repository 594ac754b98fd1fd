/*
 * Binds one ImageView so that clicks go to a ViewClickHandler of kind 8 whose target is the
 * WalletListScreen view model. The constructor maps three views and passes the RecyclerView,
 * located by id through sViewsWithIds, to RecyclerBinding2. executeBindings reads and clears
 * mDirtyFlags under a lock. When bit 0x1 or 0x2 is set, it reuses or creates the handler, points
 * it at the current view model and installs it. With no view model, the listener is removed
 * instead.
 */
package app.binding;

import com.quarovia.depoc.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.login.WalletListScreen;
import app.resources.ViewClickHandler;

public final class ImageButtonBinding extends RecyclerBinding2 {
   public final ImageView button;

   public ViewClickHandler mCallback;

   public long mDirtyFlags = -1L;

   public ImageButtonBinding(View root) {
      this(root, mapBindings(null, root, 3, null, sViewsWithIds));
   }

   private ImageButtonBinding(View root, Object[] bindings) {
      super(null, root, (RecyclerView)bindings[2]);
      ((LinearLayout)bindings[0]).setTag(null);
      this.button = (ImageView)bindings[1];
      this.button.setTag(null);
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

      WalletListScreen viewModel = this.viewModel;
      long changed = dirtyFlags & 3L;
      ViewClickHandler handler;
      if (changed != 0L && viewModel != null) {
         handler = this.mCallback;
         if (handler == null) {
            handler = new ViewClickHandler(8);
            this.mCallback = handler;
         }

         handler.target = viewModel;
      } else {
         handler = null;
      }

      if (changed != 0L) {
         this.button.setOnClickListener(handler);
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
         // Bit 0x2 falls inside the mask 3 tested in executeBindings, so invalidation always
         // reinstalls the click listener.
         this.mDirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int fieldId, Object object, int fieldChange) {
      // No observable fields are registered here, so no field change marks this binding dirty.
      return false;
   }


   /**
    * Maps the rvWalletsInstalled id to slot 2, so mapBindings returns the RecyclerView at the
    * index the constructor casts.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   static {
      sViewsWithIds.put(R.id.rvWalletsInstalled, 2);
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }
}
