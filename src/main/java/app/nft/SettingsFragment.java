/*
 * The settings screen's view model. It binds itself to its layout and sets a version label and a
 * bottom padding taken from resources. onWalletDisconnected fills the language,
 * authentication-method and theme labels from stored preferences. Clicks on the security, theme
 * and language rows go to SettingsActionHandler in modes 2, 3 and 1, and each opens its own
 * settings activity.
 */
package app.nft;

import com.quarovia.depoc.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.widget.NestedScrollView;

import app.binding.ScrollBaseBinding;
import app.binding.SettingsBinding;
import app.login.BaseFragment;

import app.items.BooleanSource;
import app.util.AppLogger;
import app.resources.TypedHolder;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsFragment extends BaseFragment {
    /**
     * The click sources are built with the same second argument as the NFT screen's.
     */
    public final BooleanSource securityClick;
    public final BooleanSource themeClick;
    public final BooleanSource languageClick;
    public final ObservableField authMethodText;
    public final ObservableField languageText;
    public final ObservableField themeText;
    public final ObservableField versionText;

    public SettingsFragment() {
        securityClick = new BooleanSource(new SettingsActionHandler(this, 2), 15);
        themeClick = new BooleanSource(new SettingsActionHandler(this, 3), 15);
        languageClick = new BooleanSource(new SettingsActionHandler(this, 1), 15);
        authMethodText = new ObservableField("");
        languageText = new ObservableField("");
        themeText = new ObservableField("");
        versionText = new ObservableField("");
    }

    @Override
    public final void onWalletDisconnected() {
        // Only the stored value "en" shows English; every other value shows Vietnamese.
        String languageLabel = Intrinsics.areEqual(getSharedPrefs().getPref("en", "DEFAULT_LANGUAGE"), "en") ? "English" : "Vietnamese";
        languageText.set(languageLabel);

        String authMethod = "";
        // Read through a preferences object built for the activity. Any value other than
        // FINGERPRINT or PASSCODE leaves the label empty.
        String authLocal = AppLogger.prefsFor(getActivity()).getPref("", "AUTH_LOCAL");
        if (Intrinsics.areEqual(authLocal, "FINGERPRINT")) {
            authMethod = "Fingerprint";
        } else if (Intrinsics.areEqual(authLocal, "PASSCODE")) {
            authMethod = "Passcode";
        }
        authMethodText.set(authMethod);

        // "dark" and "light" map to their own localized strings, and any other value falls back to
        // the system-theme string.
        String theme = new TypedHolder(getActivity()).getPref("dark", "DEFAULT_THEME");
        String themeLabel;
        if (Intrinsics.areEqual(theme, "dark")) {
            themeLabel = getActivity().getString(R.string.theme_dark);
        } else if (Intrinsics.areEqual(theme, "light")) {
            themeLabel = getActivity().getString(R.string.theme_light);
        } else {
            themeLabel = getActivity().getString(R.string.theme_system);
        }
        this.themeText.set(themeLabel);
    }

    @Override
    public final void onCreate(ViewDataBinding binding, Intent intent, Bundle savedInstanceState) {
        super.onCreate(binding, intent, savedInstanceState);
        // Binds this fragment as view model and flushes pending bindings at once, in the same way
        // as the NFT screen.
        SettingsBinding settingsBinding = (SettingsBinding) getBinding();
        settingsBinding.viewModel = this;
        synchronized (settingsBinding) {
            settingsBinding.dirtyFlags |= 0x40L;
        }
        settingsBinding.notifyPropertyChanged(20);
        settingsBinding.executePendingBindings();

        // The version label is built from a constant string, not read from package info.
        versionText.set("V " + "2.2");

        // getDimension returns pixels as a float, and the cast truncates it before it is used as
        // the bottom padding.
        int margin = (int) getActivity().getResources().getDimension(R.dimen.settings_bottom_padding);
        getPaddingBottom().set(margin);
    }

    @Override
    public final NestedScrollView getScrollView() {
        // Returns the scroll view from the shared scroll binding for the base fragment to use.
        return ((ScrollBaseBinding) getBinding()).scrollView;
    }
}
