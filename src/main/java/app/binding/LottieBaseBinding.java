/*
 * Abstract data-binding base for a detail layout built around a LottieAnimationView. It keeps its
 * fixed views as final fields set once by the constructor, including an included
 * TextToggleBinding, plus an NftDetailActivity2 view model for subclasses to read. The constructor
 * reserves 27 local observable slots in the base class, which bounds the localFieldId values a
 * subclass can register with updateRegistration.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.login.NftDetailActivity2;

public abstract class LottieBaseBinding extends androidx.databinding.ViewDataBinding {

    public final LottieAnimationView lottieView;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ConstraintLayout container;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final TextToggleBinding toggleBinding;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;

    /**
     * Left null by the constructor and assigned from outside.
     */
    public NftDetailActivity2 viewModel;

    public LottieBaseBinding(Object bindingComponent, View root, LottieAnimationView lottieView, ImageView leftIcon,
                             ImageView rightIcon, ConstraintLayout container, RecyclerView recyclerView,
                             NestedScrollView scrollView, TextToggleBinding toggleBinding,
                             TextView titleText, TextView subtitleText, TextView valueText) {
        // Passes 27 as the local field count, where the other bases here pass 0, 6 and 12.
        super(bindingComponent, root, 27);
        this.lottieView = lottieView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.container = container;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.toggleBinding = toggleBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
}
