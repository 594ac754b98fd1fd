/*
 * Adapts Auth0 login results to Kotlin's Function1, so one class can act as both success and error
 * callback. The integer kind, fixed at construction, chooses the role. invoke casts its argument
 * by kind and passes it to onSuccess or onError, which act on the stored EmailEntryScreen through
 * BaseFragment methods. Success hands a ToolkitShareProvider of kind 2 to runTask; errors go to
 * onAuthError.
 */
package app.login;

import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.result.Credentials;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Login result callback. Kinds 1, 3 and 5 expect Credentials; 0, 2, 4 and every other kind expect
 * a AuthenticationException error.
 */
public final class LoginCallback extends Lambda implements Function1 {
    public final int kind;
    public final EmailEntryScreen screen;

    public LoginCallback(EmailEntryScreen emailEntryScreen, int kind) {
        // An arity of 1 matches Function1's single argument.
        super(1);
        this.kind = kind;
        this.screen = emailEntryScreen;
    }

    /**
     * Every kind runs the same follow-up, ToolkitShareProvider kind 2, and the credentials are not read
     * here.
     */
    public final void onSuccess(Credentials credentials) {
        int kind = this.kind;
        BaseFragment target = this.screen;
        switch (kind) {
            case 1:
                {
                    target.runTask(new ToolkitShareProvider(target, 2));
                    return;
                }
            case 3:
                {
                    target.runTask(new ToolkitShareProvider(target, 2));
                    return;
                }
            default:
                {
                    target.runTask(new ToolkitShareProvider(target, 2));
                    return;
                }
        }
    }

    /**
     * Only kind 0 also dismisses the loading dialog before onAuthError. Kinds 2, 4 and all others
     * pass the error straight on.
     */
    public final void onError(AuthenticationException error) {
        int kind = this.kind;
        BaseFragment target = this.screen;
        switch (kind) {
            case 0:
                target.dismissLoading();
                target.onAuthError(error);
                return;
            case 2:
                target.onAuthError(error);
                return;
            case 4:
                target.onAuthError(error);
                return;
            default:
                target.onAuthError(error);
                return;
        }
    }

    /**
     * The cast happens here, before any handling. So a Credentials passed to kind 0, for example,
     * throws ClassCastException and neither handler runs. Unit.INSTANCE is returned because
     * Function1 must yield a value.
     */
    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                onError((AuthenticationException) arg);
                return unit;
            case 1:
                onSuccess((Credentials) arg);
                return unit;
            case 2:
                onError((AuthenticationException) arg);
                return unit;
            case 3:
                onSuccess((Credentials) arg);
                return unit;
            case 4:
                onError((AuthenticationException) arg);
                return unit;
            case 5:
                onSuccess((Credentials) arg);
                return unit;
            default:
                onError((AuthenticationException) arg);
                return unit;
        }
    }
}
