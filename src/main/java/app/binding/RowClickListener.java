/*
 * Handles clicks on the settings title and subtitle for the SettingsOverviewActivity in value,
 * which must be set before any click. Type 0 asks for confirmation in an alert; any other type
 * forwards to onTitleClick.
 */
package app.binding;

import com.quarovia.depoc.R;
import android.view.View;

import app.login.BaseFragment;
import app.login.SettingsOverviewActivity;
import app.tasks.ProfileRefreshRunnable;

public final class RowClickListener implements View.OnClickListener {
    public final int type;
    public SettingsOverviewActivity value;

    public RowClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BaseFragment fragment = this.value;
                String message = fragment.getActivity().getString(R.string.warning_confirm_message);
                String yesText = fragment.getActivity().getString(R.string.warning_confirm_yes);
                // onYes is passed beside the yes text, and null beside the no text.
                ProfileRefreshRunnable onYes = new ProfileRefreshRunnable(fragment, 6);
                String noText = fragment.getActivity().getString(R.string.warning_confirm_no);
                fragment.showAlertDialog("WARNING", message, yesText, onYes, noText, null);
                return;
            default:
                BaseFragment owner = this.value;
                owner.onTitleClick();
                return;
        }
    }
}
