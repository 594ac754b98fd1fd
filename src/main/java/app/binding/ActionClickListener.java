package app.binding;

import android.view.View;

import app.auth.Auth0Manager;
import app.login.OtpCodeScreen;
import app.login.OtpErrorCallback;
import app.login.OtpResetAction;

/**
 * Type 0 forwards the click to onBackClick. Any other type calls beginResend, then sends a new
 * code to the screen's email. screen must be set first.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public OtpCodeScreen screen;

    public ActionClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.screen.onBackClick(view);
                break;
            default:
                screen.beginResend();
                new Auth0Manager(screen.getActivity()).startPasswordless(screen.email, new OtpResetAction(screen, 0), new OtpErrorCallback(screen, 2));
                break;
        }
    }
}
