/*
 * Function0 follow-up for OtpCodeScreen, chosen by the kind fixed at construction. perform holds
 * the kind switch, and invoke only calls perform.
 */
package app.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.binding.EditFieldsBinding;

/**
 * Follow-up after a code request. Kind 0 resets the form for a fresh entry; any other kind, run
 * once the passcode step is done, continues the login.
 */
public final class OtpResetAction extends Lambda implements Function0 {
    public final int kind;
    public final OtpCodeScreen screen;

    public OtpResetAction(OtpCodeScreen screen, int kind) {
        super(0);
        this.kind = kind;
        this.screen = screen;
    }

    public final void perform() {
        int kind = this.kind;
        OtpCodeScreen otpScreen = this.screen;
        switch (kind) {
            case 0:
                {
                    // This mirrors the setup in OtpCodeScreen.onCreate. Loading is closed,
                    // resendAvailable goes false and a fresh AuthTimer starts for the new code.
                    otpScreen.dismissLoading();
                    otpScreen.resendAvailable.set(Boolean.FALSE);
                    new AuthTimer(otpScreen).start();
                    // An empty message also sets errorVisible to false. Then each digit field is
                    // blanked and focus goes back to the first field.
                    otpScreen.setError("");
                    ((EditFieldsBinding) otpScreen.getBinding()).otpDigit1.setText("");
                    ((EditFieldsBinding) otpScreen.getBinding()).otpDigit2.setText("");
                    ((EditFieldsBinding) otpScreen.getBinding()).otpDigit3.setText("");
                    ((EditFieldsBinding) otpScreen.getBinding()).otpDigit4.setText("");
                    ((EditFieldsBinding) otpScreen.getBinding()).otpDigit5.setText("");
                    ((EditFieldsBinding) otpScreen.getBinding()).otpDigit6.setText("");
                    ((EditFieldsBinding) otpScreen.getBinding()).otpDigit1.requestFocus();
                    return;
                }
            default:
                otpScreen.continueLogin();
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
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
