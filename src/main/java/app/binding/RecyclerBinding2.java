/*
 * Abstract base that holds a WalletListScreen view model and the RecyclerView passed in at
 * construction, and declares zero observable field slots to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import app.login.WalletListScreen;

public abstract class RecyclerBinding2 extends ViewDataBinding {
   public WalletListScreen viewModel;

   public final RecyclerView recycler;

   public RecyclerBinding2(Object component, View view, RecyclerView recycler) {
      super(component, view, 0);
      this.recycler = recycler;
   }
}
