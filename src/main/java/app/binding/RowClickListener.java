package app.binding;

import com.quarovia.depoc.R;
import android.view.View;

import app.login.BaseFragment;
import app.login.SettingsOverviewActivity;
import app.tasks.ProfileRefreshRunnable;

/**
 * Type 0 opens a warning dialog built from string resources; any other type calls onTitleClick.
 * value must be set before a click because it is used without a null check.
 */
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
                BaseFragment baseFragment = this.value;
                String string = baseFragment.getActivity().getString(R.string.warning_confirm_message);
                String string2 = baseFragment.getActivity().getString(R.string.warning_confirm_yes);
                ProfileRefreshRunnable refreshRunnable = new ProfileRefreshRunnable(baseFragment, 6);
                String string3 = baseFragment.getActivity().getString(R.string.warning_confirm_no);
                baseFragment.showAlertDialog("WARNING", string, string2, refreshRunnable, string3, null);
                return;
            default:
                BaseFragment baseFragment2 = this.value;
                baseFragment2.onTitleClick();
                return;
        }
    }
}
