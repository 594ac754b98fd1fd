/*
 * A single Kotlin Function1 whose action code chooses among three jobs for the settings overview.
 * Codes 0 to 3 treat the argument as a clicked View and open a settings screen. Codes 4 and 5
 * treat it as an ApiResponse. Any other code treats it as a Throwable and shows an error dialog.
 * SettingsOverviewActivity builds one instance per row and per API callback, using 5 for the
 * user-fetch success and 6 for its failure.
 */
package app.login;

import android.content.Intent;
import android.view.View;

import com.quarovia.depoc.R;
import com.quarovia.depoc.modals.apis.ApiResponse;
import com.quarovia.depoc.modals.apis.responses.UserResponse;
import com.quarovia.depoc.views.activities.SecurityActivity;
import com.quarovia.depoc.views.activities.SettingExtLinksActivity;
import com.quarovia.depoc.views.activities.SettingLanguagesActivity;
import com.quarovia.depoc.views.activities.SettingThemesActivity;

import app.store.AddressStore;
import app.util.AppLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NavigationClickHandler extends Lambda implements Function1 {
    public final int action;
    public final SettingsOverviewActivity screen;

    public NavigationClickHandler(SettingsOverviewActivity screen, int action) {
        // super(1) declares arity one, matching Function1.
        super(1);
        this.action = action;
        this.screen = screen;
    }

    public final void onClick(View view) {
        int action = this.action;
        SettingsOverviewActivity screen = this.screen;
        Intent intent;
        switch (action) {
            // Action 0 opens the external links, 1 the languages screen, 2 security, and any other
            // value opens themes.
            case 0:
                intent = new Intent(screen.getActivity(), SettingExtLinksActivity.class);
                break;
            case 1:
                intent = new Intent(screen.getActivity(), SettingLanguagesActivity.class);
                break;
            case 2:
                intent = new Intent(screen.getActivity(), SecurityActivity.class);
                break;
            default:
                intent = new Intent(screen.getActivity(), SettingThemesActivity.class);
                break;
        }
        screen.getActivity().startActivity(intent);
    }

    public final void onResponse(ApiResponse response) {
        int kind = this.action;
        SettingsOverviewActivity screen = this.screen;
        switch (kind) {
            // For action 4 (the account was deleted), success clears credentials and logs out;
            // otherwise the server's message is shown.
            case 4:
                if (response.getSuccess()) {
                    screen.clearCredentials();
                    screen.logout(false);
                    break;
                }
                screen.showError(response.getMessage());
                break;
            default:
                // Every code except 4 lands here, including 5. The payload must be a UserResponse,
                // since it is cast before being saved.
                AddressStore.saveUser(screen.getActivity(), (UserResponse) response.getData());
                break;
        }
    }

    @Override
    public Object invoke(Object arg) {
        int kind = this.action;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // Code 3 reaches onClick's default branch and so opens the themes screen.
                onClick((View) arg);
                break;
            case 1:
                onClick((View) arg);
                break;
            case 2:
                onClick((View) arg);
                break;
            case 3:
                onClick((View) arg);
                break;
            case 4:
                onResponse((ApiResponse) arg);
                break;
            case 5:
                onResponse((ApiResponse) arg);
                break;
            default:
                // A null error message becomes an empty string before the dialog is shown, and the
                // dialog is titled with the title_user_error resource.
                String message = AppLogger.getErrorMessage((Throwable) arg);
                SettingsOverviewActivity screen = this.screen;
                String title = screen.getActivity().getString(R.string.title_user_error);
                if (message == null) {
                    message = "";
                }
                BaseFragment.showResultDialog(screen, "ERROR", message, title, "", null, "", null);
                break;
        }
        return unit;
    }
}
