/*
 * Abstract base that holds a ViewPager2, its DotsIndicator and the TutorialActivity its subclasses
 * bind to; it reserves no observable slots.
 */
package app.binding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.ViewDataBinding;
import app.login.TutorialActivity;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class PagerIndicatorBinding extends ViewDataBinding {
    public final DotsIndicator indicator;
    public final ViewPager2 pager;
    public TutorialActivity viewModel;

    public PagerIndicatorBinding(Object bindingComponent, View root, DotsIndicator indicator, ViewPager2 pager) {
        super(bindingComponent, root, 0);
        this.indicator = indicator;
        this.pager = pager;
    }
}
