/*
 * A one-argument callback whose mode, fixed at construction, decides what it does. Modes 1, 2 and
 * 3 open the language, security and theme activities from the owning SettingsFragment's activity.
 * Any other mode treats the argument as an ApiResponse and reacts to its success flag. Every
 * branch returns Unit.
 */
package app.nft;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import android.content.Intent;
import android.view.View;

import com.quarovia.depoc.modals.apis.ApiResponse;
import com.quarovia.depoc.views.activities.SecurityActivity;
import com.quarovia.depoc.views.activities.SettingLanguagesActivity;
import com.quarovia.depoc.views.activities.SettingThemesActivity;

import app.login.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsActionHandler extends Lambda implements Function1 {
    public final int mode;
    public final SettingsFragment owner;

    public SettingsActionHandler(SettingsFragment fragment, int mode) {
        // Arity 1 for the Lambda base, matching Function1.
        super(1);
        this.owner = fragment;
        this.mode = mode;
    }

    // Opens the settings screen that belongs to this handler's mode
    public final void openScreen(View view) {
        // invoke calls this only for modes 1 to 3, so the default branch is what serves mode 3 and
        // opens the theme screen.
        switch (this.mode) {
            case 1:
                // Each branch rejects a null view before it builds the intent and starts the
                // activity from the owner's current activity.
                Intrinsics.checkNotNullParameter(view, "v");
                this.owner.getClass();
                Intent languagesIntent = new Intent(this.owner.getActivity(), SettingLanguagesActivity.class);
                this.owner.getActivity().startActivity(languagesIntent);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(view, "v");
                this.owner.getClass();
                Intent securityIntent = new Intent(this.owner.getActivity(), SecurityActivity.class);
                this.owner.getActivity().startActivity(securityIntent);
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                this.owner.getClass();
                Intent themesIntent = new Intent(this.owner.getActivity(), SettingThemesActivity.class);
                this.owner.getActivity().startActivity(themesIntent);
                return;
        }
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 1:
                openScreen((View) arg);
                return unit;
            case 2:
                openScreen((View) arg);
                return unit;
            case 3:
                openScreen((View) arg);
                return unit;
            default:
                // Modes other than 1 to 3 must only be used where the argument is an ApiResponse,
                // because the cast fails otherwise.
                ApiResponse response = (ApiResponse) arg;
                Intrinsics.checkNotNullParameter(response, "res");
                // On success (the account was deleted) the stored credentials are cleared and the
                // user logged out. On failure the response message is shown as an error.
                if (response.getSuccess()) {
                    // The credentials are cleared before logout(false) runs.
                    this.owner.clearCredentials();
                    this.owner.logout(false);
                } else {
                    this.owner.showError(response.getMessage());
                }
                return unit;
        }
    }
}
