package app.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.binding.ThreeRadioSettingsBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Three theme flags driven by "DEFAULT_THEME", which defaults to "dark".
 */
public final class ThemeSettingsActivity extends BaseFragment {

    public final X.j_2 darkSelected;
    public final X.j_2 lightSelected;
    public final X.j_2 systemSelected;
    public final ThemeToggleListener darkListener;
    public final ThemeToggleListener lightListener;
    public final ThemeToggleListener systemListener;

    public ThemeSettingsActivity() {
        Boolean valueOf = Boolean.FALSE;
        this.darkSelected = new X.j_2(valueOf);

        this.lightSelected = new X.j_2(valueOf);

        this.systemSelected = new X.j_2(valueOf);

        this.darkListener = new ThemeToggleListener(this, 0);
        this.lightListener = new ThemeToggleListener(this, 1);
        this.systemListener = new ThemeToggleListener(this, 2);
    }

    @Override
    public final void onCreate(X.s_2 owner, Intent intent, Bundle bundle) {
        super.onCreate(owner, intent, bundle);
        // bind this screen as the layout's view model
        ThreeRadioSettingsBinding binding = (ThreeRadioSettingsBinding) getBinding();
        binding.viewModel = this;
        synchronized (binding) {
            binding.dirtyFlags |= 8L;
        }
        binding.d(20);
        binding.o();
        // Each read defaults to "dark", so a first run shows dark selected. A stored value other
        // than "dark", "light" or "system" leaves all three flags false.
        this.darkSelected.f(Boolean.valueOf(Intrinsics.areEqual(getSharedPrefs().getPref("dark", "DEFAULT_THEME"), "dark")));
        this.lightSelected.f(Boolean.valueOf(Intrinsics.areEqual(getSharedPrefs().getPref("dark", "DEFAULT_THEME"), "light")));
        this.systemSelected.f(Boolean.valueOf(Intrinsics.areEqual(getSharedPrefs().getPref("dark", "DEFAULT_THEME"), "system")));
        // Listeners are attached only after all three flags hold their initial values.
        this.darkSelected.b(this.darkListener);
        this.lightSelected.b(this.lightListener);
        this.systemSelected.b(this.systemListener);
    }

    /**
     * Runs the base back handling, then also finishes the hosting activity.
     */
    @Override
    public final void onBackClick(View view) {
        super.onBackClick(view);
        getActivity().finish();
    }
}
