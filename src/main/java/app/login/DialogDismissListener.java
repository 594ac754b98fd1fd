/*
 * Click handler that runs an optional no-argument callback and closes a dialog, with the action
 * code choosing the order. Actions 0, 1, 3 and any unlisted code invoke the callback first,
 * skipping it when it is null, and then dismiss.
 */
package app.login;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DialogDismissListener implements View.OnClickListener {
    public final int action;
    public final Function0 callback;
    public final Dialog dialog;

    public DialogDismissListener(Function0 callback, Dialog dialog, int action) {
        this.action = action;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.action;
        Function0 callback = this.callback;
        Dialog dialog = this.dialog;
        switch (kind) {
            case 0:
                if (callback != null) {
                    callback.invoke();
                }
                dialog.dismiss();
                return;
            case 1:
                if (callback != null) {
                    callback.invoke();
                }
                dialog.dismiss();
                return;
            // Action 2 dismisses first and then invokes the callback, so it needs a non-null
            // callback.
            case 2:
                dialog.dismiss();
                callback.invoke();
                return;
            case 3:
                if (callback != null) {
                    callback.invoke();
                }
                dialog.dismiss();
                return;
            default:
                if (callback != null) {
                    callback.invoke();
                }
                dialog.dismiss();
                return;
        }
    }

    /**
     * This constructor always selects action 2, so callers must pass a non-null callback.
     */
    public DialogDismissListener(Dialog dialog, Function0 callback) {
        this.action = 2;
        this.dialog = dialog;
        this.callback = callback;
    }
}
