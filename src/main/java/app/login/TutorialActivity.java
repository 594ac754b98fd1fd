package app.login;

import androidx.databinding.ViewDataBinding;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import app.adapters.MultiTypeAdapter;
import app.binding.OnboardingPagerBinding;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;

public final class TutorialActivity extends BaseFragment {
    public MultiTypeAdapter tutorialPagerAdapter;

    @Override
    public final void onCreate(ViewDataBinding owner, Intent intent, Bundle bundle) {
        super.onCreate(owner, intent, bundle);
        // The adapter starts with an empty list, so the pager shows no pages until items are
        // added.
        ArrayList arrayList = new ArrayList();
        this.tutorialPagerAdapter = new MultiTypeAdapter(2, arrayList);
        OnboardingPagerBinding pagerBinding = (OnboardingPagerBinding) getBiding();
        MultiTypeAdapter adapter = this.tutorialPagerAdapter;
        pagerBinding.pager.setAdapter(adapter);

        OnboardingPagerBinding indicatorBinding = (OnboardingPagerBinding) getBiding();
        ViewPager2 pager = ((OnboardingPagerBinding) getBiding()).pager;
        DotsIndicator indicator = indicatorBinding.indicator;
        // The pager has its adapter before the indicator and pager are passed here.
        indicator.attachTo(pager);

        // bind this screen as the layout's view model
        OnboardingPagerBinding binding = (OnboardingPagerBinding) getBiding();
        // The view model is bound last, after the pager and indicator are set up.
        binding.viewModel = this;
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.notifyPropertyChanged(20);
        binding.executePendingBindings();
    }
}
