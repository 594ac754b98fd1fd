package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.BindingBase;
import app.login.MainFragment;

/**
 * Base holding an image and a swipe-refresh layout. The view model is set after construction and
 * may be null.
 */
public abstract class SwipeRefreshBinding extends BindingBase {
   public MainFragment viewModel;

   public final ImageView image;

   public final SwipeRefreshLayout refresh;

   public SwipeRefreshBinding(Object component, View root, ImageView image, SwipeRefreshLayout refresh) {
      super(5, root, component);
      this.image = image;
      this.refresh = refresh;
   }
}
