/*
 * Handles a click according to a fixed action code. Code 0 forwards the view to the view model's
 * onBackClick, and code 1 shows a biometric prompt that runs a ProfileRefreshRunnable on the view
 * model. Any other code starts SetPasscodeActivity and asks it for a new passcode.
 */
package app.binding;

import android.content.Intent;
import android.view.View;

import app.login.NoOpAction;
import app.login.PermissionCheckActivity;
import app.biometric.BiometricPromptBuilder;
import app.tasks.ProfileRefreshRunnable;

import com.quarovia.depoc.views.activities.SetPasscodeActivity;

public final class ClickActionListener implements View.OnClickListener {

    public final int action;
    /**
     * Must be set before a click on action 0 or 1, since both dereference it; the default branch
     * uses only the view's context.
     */
    public PermissionCheckActivity viewModel;

    public ClickActionListener(final int action) {
        this.action = action;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            default: {
                final Intent intent = new Intent(view.getContext(), SetPasscodeActivity.class);
                intent.putExtra("INPUT_PASSCODE_ACTION", "INPUT_NEW_PASSCODE");
                view.getContext().startActivity(intent);
                return;
            }
            case 1: {
                new BiometricPromptBuilder(viewModel.getActivity()).show(new ProfileRefreshRunnable(viewModel, 5), NoOpAction.first, NoOpAction.second, false);
                return;
            }
            case 0: {
                this.viewModel.onBackClick(view);
                return;
            }
        }
    }
}
