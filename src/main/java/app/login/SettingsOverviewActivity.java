/*
 * Backs the settings overview. Four row commands each wrap a NavigationClickHandler that opens a
 * settings screen, and four string fields hold the row summaries. onCreate binds the layout, sets
 * the version text and requests the current user when none is cached. onWalletDisconnected
 * recomputes the language, auth and theme summaries from preferences.
 */
package app.login;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quarovia.depoc.R;

import app.api.UserApi;
import app.binding.FiveRowSettingsBinding;
import app.items.BooleanSource;
import app.resources.TypedHolder;
import app.store.AddressStore;
import app.util.AppLogger;

import kotlin.jvm.internal.Intrinsics;

/**
 * Overview rows. The external-links row's subtitle is that screen's title.
 */
public final class SettingsOverviewActivity extends BaseFragment {

    /**
     * The handler codes select the target: 2 opens security, 3 opens themes through the handler's
     * default branch, 1 opens languages and 0 opens external links.
     */
    public final BooleanSource securityRow = new BooleanSource(new NavigationClickHandler(this, 2), 15);
    public final BooleanSource themesRow = new BooleanSource(new NavigationClickHandler(this, 3), 15);
    public final BooleanSource languagesRow = new BooleanSource(new NavigationClickHandler(this, 1), 15);
    public final BooleanSource externalLinksRow = new BooleanSource(new NavigationClickHandler(this, 0), 15);

    public final ObservableField authSummary = new ObservableField("");

    public final ObservableField languageSummary = new ObservableField("");

    public final ObservableField themeSummary = new ObservableField("");

    public final ObservableField versionSummary = new ObservableField("");

    @Override
    public final void onWalletDisconnected() {
        // A missing language reads as "en", and any stored language other than "en" is shown as
        // Vietnamese.
        this.languageSummary.set(Intrinsics.areEqual((String) getSharedPrefs().getPref("en", "DEFAULT_LANGUAGE"), "en") ? "English" : "Vietnamese");
        // The auth mode comes from AppLogger's preferences rather than getSharedPrefs. An unknown
        // or missing value gives an empty summary.
        String authLocal = (String) AppLogger.getPreferences(getActivity()).getPref("", "AUTH_LOCAL");
        this.authSummary.set(Intrinsics.areEqual(authLocal, "FINGERPRINT") ? "Fingerprint" : Intrinsics.areEqual(authLocal, "PASSCODE") ? "Passcode" : "");
        String theme = (String) new TypedHolder((Context) getActivity()).getPref("dark", "DEFAULT_THEME");
        // A missing theme reads as "dark", and any value other than dark or light shows the system
        // label.
        this.themeSummary.set(Intrinsics.areEqual(theme, "dark") ? getActivity().getString(R.string.theme_dark) : Intrinsics.areEqual(theme, "light") ? getActivity().getString(R.string.theme_light) : getActivity().getString(R.string.theme_system));
    }

    @Override
    public final void onCreate(ViewDataBinding binding, Intent intent, Bundle savedInstanceState) {
        super.onCreate(binding, intent, savedInstanceState);
        // bind this screen as the layout's view model
        FiveRowSettingsBinding rowsBinding = (FiveRowSettingsBinding) getBinding();
        rowsBinding.viewModel = this;
        synchronized (rowsBinding) {
            rowsBinding.dirtyFlags |= 0x10L;
        }
        rowsBinding.notifyPropertyChanged(20);
        rowsBinding.executePendingBindings();
        this.versionSummary.set("V 2.2");
        // load the user only when none is cached yet
        if (AddressStore.currentUser.getId() <= 0) {
            this.subscribeApi(createApi(UserApi.class, "https://membership-backend.example/").getCurrentUser(),
                    new NavigationClickHandler(this, 5), new NavigationClickHandler(this, 6), true);
        }
    }
}
