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

/**
 * One class for several roles chosen by action. Actions 0–3 open a screen from a click, 4 and 5
 * take an ApiResponse, and any higher value shows an error dialog for a Throwable.
 */
public final class NavigationClickHandler extends Lambda implements Function1 {
    public final int action;
    public final SettingsOverviewActivity screen;

    public NavigationClickHandler(SettingsOverviewActivity settingsOverviewActivity, int num) {
        super(1);
        this.action = num;
        this.screen = settingsOverviewActivity;
    }

    public final void onClick(View view) {
        int item = this.action;
        SettingsOverviewActivity activity = this.screen;
        Intent intent;
        switch (item) {
            // Action 0 opens the external links, 1 the languages screen, 2 security, and any other
            // value opens themes.
            case 0:
                intent = new Intent(activity.getActivity(), SettingExtLinksActivity.class);
                break;
            case 1:
                intent = new Intent(activity.getActivity(), SettingLanguagesActivity.class);
                break;
            case 2:
                intent = new Intent(activity.getActivity(), SecurityActivity.class);
                break;
            default:
                intent = new Intent(activity.getActivity(), SettingThemesActivity.class);
                break;
        }
        activity.getActivity().startActivity(intent);
    }

    public final void onResponse(ApiResponse update) {
        int kind = this.action;
        SettingsOverviewActivity screen = this.screen;
        switch (kind) {
            // For action 4 (the account was deleted), success clears credentials and logs out;
            // otherwise the server's message is shown.
            case 4:
                if (update.getSuccess()) {
                    screen.clearCredentials();
                    screen.logout(false);
                    break;
                }
                screen.showError(update.getMessage());
                break;
            default:
                // For other actions the response data is saved as the current user.
                UserResponse userResponse = AddressStore.currentUser;
                AddressStore.saveUser(screen.getActivity(), (UserResponse) update.getData());
                break;
        }
    }

    @Override
    public Object invoke(Object obj) {
        int kind = this.action;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                onClick((View) obj);
                break;
            case 1:
                onClick((View) obj);
                break;
            case 2:
                onClick((View) obj);
                break;
            case 3:
                onClick((View) obj);
                break;
            case 4:
                onResponse((ApiResponse) obj);
                break;
            case 5:
                onResponse((ApiResponse) obj);
                break;
            // A null error message becomes "" before the dialog is shown, with the title taken
            // from title_user_error.
            default:
                String message = AppLogger.getErrorMessage((Throwable) obj);
                SettingsOverviewActivity screen = this.screen;
                String string = screen.getActivity().getString(R.string.title_user_error);
                if (message == null) {
                    message = "";
                }
                BaseFragment.showResultDialog(screen, "ERROR", message, string, "", null, "", null);
                break;
        }
        // Every action returns Unit, including the click actions.
        return unit;
    }
}
