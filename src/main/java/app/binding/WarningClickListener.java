package app.binding;

import com.quarovia.depoc.R;
import android.view.View;

import app.tasks.ProfileRefreshRunnable;
import app.login.BaseFragment;
import app.nft.SettingsFragment;

/**
 * Mode 0 opens the warning dialog, and any other mode calls onTitleClick. viewModel must be set
 * before a click, otherwise the click throws NullPointerException.
 */
public final class WarningClickListener implements View.OnClickListener {
    public SettingsFragment viewModel;

    public WarningClickListener(int mode) {
        this.switching_field = mode;
    }

    public final int switching_field;

    @Override
    public final void onClick(View v) {
        switch (switching_field) {
            case 0: {
                BaseFragment fragment = this.viewModel;
                String title = fragment.getActivity().getString(R.string.warning_confirm_message);
                String message = fragment.getActivity().getString(R.string.warning_confirm_yes);
                ProfileRefreshRunnable onConfirm = new ProfileRefreshRunnable(fragment, 9);
                String confirmText = fragment.getActivity().getString(R.string.warning_confirm_no);
                fragment.showAlertDialog("WARNING", title, message, onConfirm, confirmText, null);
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
