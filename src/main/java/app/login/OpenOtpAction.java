/*
 * Function0 callback that runs once an e-mail code request has finished. Its kind, fixed at
 * construction, picks the follow-up. perform holds the kind switch, and invoke simply calls it.
 */
package app.login;

import android.content.Intent;

import com.quarovia.depoc.views.activities.EmailOtpActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

/**
 * Follow-up after asking for an e-mail code. Kind 0 opens the code entry screen; any other kind,
 * run once the passcode step is done, continues the login.
 */
public final class OpenOtpAction extends Lambda implements Function0 {
    public final int kind;
    public final EmailEntryScreen screen;

    public OpenOtpAction(EmailEntryScreen screen, int kind) {
        super(0);
        this.kind = kind;
        this.screen = screen;
    }

    public final void perform() {
        int kind = this.kind;
        EmailEntryScreen emailScreen = this.screen;
        switch (kind) {
            case 0:
                {
                    // The loading dialog is closed before the code screen opens, so it does not
                    // stay over the next activity.
                    emailScreen.dismissLoading();
                    Intent intent = new Intent(emailScreen.getActivity(), EmailOtpActivity.class);
                    Object emailValue = emailScreen.emailText.get();
                    // A null emailText throws NullPointerException here, so the code screen never
                    // starts without an EMAIL extra. OtpCodeScreen reads that extra under the same
                    // key and also requires it non-null.
                    Objects.requireNonNull(emailValue);
                    intent.putExtra("EMAIL", (String)emailValue);
                    emailScreen.getActivity().startActivity(intent);
                    return;
                }
            default:
                emailScreen.continueLogin();
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Both branches call perform, which does the real kind switch.
        switch (this.kind) {
            case 0:
                perform();
                return unit;
            default:
                perform();
                return unit;
        }
    }
}
