/*
 * Click handler for dialog buttons that closes the dialog and reports the outcome to the owning
 * fragment: action 0 reports true and every other action reports false.
 */
package app.login;

import android.app.Dialog;
import android.view.View;

public final class DialogActionListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;
    public final BaseFragment owner;

    public DialogActionListener(Dialog dialog, BaseFragment owner, int action) {
        this.action = action;
        this.dialog = dialog;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.action;
        BaseFragment fragment = this.owner;
        Dialog dialog = this.dialog;
        switch (kind) {
            // In both branches the dialog is dismissed before onDialogResult runs.
            case 0:
                dialog.dismiss();
                fragment.onDialogResult(true);
                return;
            default:
                dialog.dismiss();
                fragment.onDialogResult(false);
                return;
        }
    }
}
