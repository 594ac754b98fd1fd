/*
 * Handles clicks on two settings views, with the behaviour fixed by the mode given at
 * construction. Mode 0 shows a confirmation dialog built from string resources, with a
 * ProfileRefreshRunnable as the yes action. Any other mode calls onTitleClick on the fragment.
 * viewModel has to be assigned before a click arrives.
 */
package app.binding;

import com.quarovia.depoc.R;
import android.view.View;

import app.tasks.ProfileRefreshRunnable;
import app.login.BaseFragment;
import app.nft.SettingsFragment;

public final class WarningClickListener implements View.OnClickListener {
    public SettingsFragment viewModel;

    public WarningClickListener(int mode) {
        this.mode = mode;
    }

    public final int mode;

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                BaseFragment fragment = this.viewModel;
                // The strings are read through the fragment's activity, so the fragment must be
                // attached when the click happens.
                String message = fragment.getActivity().getString(R.string.warning_confirm_message);
                String yesText = fragment.getActivity().getString(R.string.warning_confirm_yes);
                ProfileRefreshRunnable onYes = new ProfileRefreshRunnable(fragment, 9);
                String noText = fragment.getActivity().getString(R.string.warning_confirm_no);
                // The no button is given a null action.
                fragment.showAlertDialog("WARNING", message, yesText, onYes, noText, null);
                return;
            }
            default: {
                BaseFragment fragment = this.viewModel;
                fragment.onTitleClick();
                return;
            }
        }
    }
}
