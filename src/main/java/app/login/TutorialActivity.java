/*
 * Builds the onboarding pager. Three text pages from string resources go into a MultiTypeAdapter
 * on the pager, and a dots indicator is attached to the same pager. The screen is then bound to
 * the layout as its view model.
 */
package app.login;

import androidx.databinding.ViewDataBinding;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import app.adapters.MultiTypeAdapter;
import app.auth.TextOption;
import app.binding.OnboardingPagerBinding;

import com.quarovia.depoc.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;

public final class TutorialActivity extends BaseFragment {
    /**
     * This field is null until onCreate assigns it.
     */
    public MultiTypeAdapter tutorialPagerAdapter;

    @Override
    public final void onCreate(ViewDataBinding binding, Intent intent, Bundle savedInstanceState) {
        super.onCreate(binding, intent, savedInstanceState);
        // One page per tutorial step, each shown by MultiTypeAdapter type 2 on a tutorial_page.
        ArrayList pages = new ArrayList();
        pages.add(new TextOption(0, getActivity().getString(R.string.tutorial_page_1)));
        pages.add(new TextOption(1, getActivity().getString(R.string.tutorial_page_2)));
        pages.add(new TextOption(2, getActivity().getString(R.string.tutorial_page_3)));
        this.tutorialPagerAdapter = new MultiTypeAdapter(2, pages);
        OnboardingPagerBinding pagerBinding = (OnboardingPagerBinding) getBinding();
        // The adapter is set before the indicator attaches, so the indicator finds the pager
        // already holding its three pages.
        pagerBinding.pager.setAdapter(this.tutorialPagerAdapter);

        OnboardingPagerBinding indicatorBinding = (OnboardingPagerBinding) getBinding();
        // indicatorBinding and this lookup read the same binding, so the indicator and the pager
        // come from one layout.
        ViewPager2 pager = ((OnboardingPagerBinding) getBinding()).pager;
        DotsIndicator indicator = indicatorBinding.indicator;
        indicator.attachTo(pager);

        // bind this screen as the layout's view model
        OnboardingPagerBinding onboardingBinding = (OnboardingPagerBinding) getBinding();
        onboardingBinding.viewModel = this;
        synchronized (onboardingBinding) {
            onboardingBinding.dirtyFlags |= 1L;
        }
        onboardingBinding.notifyPropertyChanged(20);
        onboardingBinding.executePendingBindings();
    }
}
