/*
 * Function1 callback for the one-time code login started in OtpCodeScreen.onDigitChanged, which
 * builds kind 0 for success and kind 1 for error. invoke always closes the loading dialog first.
 * Success then hands a ToolkitShareProvider of kind 2 to runTask. Errors show the exception's
 * description through setError.
 */
package app.login;

import com.auth0.android.authentication.AuthenticationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OtpErrorCallback extends Lambda implements Function1 {
    public final int kind;
    public final OtpCodeScreen screen;

    public OtpErrorCallback(OtpCodeScreen screen, int kind) {
        super(1);
        this.kind = kind;
        this.screen = screen;
    }

    /**
     * Both branches give the same result. setError stores the description and sets errorVisible to
     * true when it is non-empty.
     */
    public final void handleError(AuthenticationException error) {
        int kind = this.kind;
        OtpCodeScreen otpScreen = this.screen;
        switch (kind) {
            case 1:
                otpScreen.dismissLoading();
                otpScreen.setError(error.getDescription());
                return;
            default:
                otpScreen.dismissLoading();
                otpScreen.setError(error.getDescription());
                return;
        }
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        // Kind 0 never casts or reads arg, so any success value is accepted. Kinds 1 and above all
        // go to handleError.
        switch (this.kind) {
            case 0:
                {
                    // Login succeeded
                    BaseFragment otpScreen = this.screen;
                    otpScreen.dismissLoading();
                    // On success the argument is ignored, and the follow-up runs as ToolkitShareProvider
                    // kind 2.
                    otpScreen.runTask(new ToolkitShareProvider(otpScreen, 2));
                    return unit;
                }
            case 1:
                // The argument must be a AuthenticationException, or the cast throws.
                handleError((AuthenticationException) arg);
                return unit;
            default:
                handleError((AuthenticationException) arg);
                return unit;
        }
    }
}
