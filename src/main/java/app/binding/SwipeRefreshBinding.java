/*
 * Abstract base binding for a layout with an ImageView and a SwipeRefreshLayout. It keeps a
 * MainFragment as its view model and declares five observable field slots to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.ViewDataBinding;
import app.login.MainFragment;

public abstract class SwipeRefreshBinding extends ViewDataBinding {
   public MainFragment viewModel;

   public final ImageView image;

   public final SwipeRefreshLayout refresh;

   public SwipeRefreshBinding(Object component, View root, ImageView image, SwipeRefreshLayout refresh) {
      super(component, root, 5);
      this.image = image;
      this.refresh = refresh;
   }
}
