/*
 * Forwards a click to one of the two actions on an ItemState, chosen by the mode fixed at
 * construction. Mode 0 runs primaryAction and any other mode runs secondaryAction; a null action
 * makes the click do nothing.
 */
package app.binding;

import android.view.View;

import app.state.ItemState;
import kotlin.jvm.functions.Function1;

public final class CallbackClickListener implements View.OnClickListener {
    public final int mode;
    public ItemState callback;

    public CallbackClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                // callback is read without a check, so it has to be assigned before the first
                // click arrives.
                Function1 primary = this.callback.primaryAction;
                if (primary != null) {
                    primary.invoke(v);
                }
                return;
            }
            default: {
                Function1 secondary = this.callback.secondaryAction;
                if (secondary != null) {
                    secondary.invoke(v);
                }
                return;
            }
        }
    }
}
