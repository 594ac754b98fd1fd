package app.binding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.databinding.BindingBase;
import app.login.TutorialActivity;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class PagerIndicatorBinding extends BindingBase {
    public final DotsIndicator indicator;
    public final ViewPager2 pager;
    public TutorialActivity viewModel;

    public PagerIndicatorBinding(Object bindingComponent, View root, DotsIndicator indicator, ViewPager2 pager) {
        // 0 matches OnboardingPagerBinding, which registers no observable fields.
        super(0, root, bindingComponent);
        this.indicator = indicator;
        this.pager = pager;
    }
}
