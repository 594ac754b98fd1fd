package app.auth;

import app.util.AppLogger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Field meanings depend on kind. For kind 0, delegate is the Auth0Manager, session is the error
 * function and onComplete is the success action. For other kinds, delegate is the downstream
 * callback, session is the authorize request and onComplete is the object handed to q0.
 */
public final class LoginCallback implements com.auth0.android.callback.Callback {
    public final int kind;
    public final Object delegate;
    public final Object session;
    public final Object onComplete;

    public LoginCallback(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.delegate = obj;
        this.session = obj2;
        this.onComplete = obj3;
    }

    @Override
    public final void onFailure(com.auth0.android.Auth0Exception failure) {
        int i = this.kind;
        Object obj2 = this.delegate;
        switch (i) {
            case 0:
                com.auth0.android.Auth0Exception error = failure;
                Intrinsics.checkNotNullParameter(error, "error");
                // Kind 0 only logs, then passes the error unchanged to the caller's error
                // function.
                AppLogger.log(((Auth0Manager) obj2).logTag, "emailLogin onFailure");
                ((Function1) this.session).invoke(error);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.kind;
        Object obj2 = this.onComplete;
        Object obj3 = this.delegate;
        switch (i) {
            case 0:
                AppLogger.log(((Auth0Manager) obj3).logTag, "emailLogin onSuccess");
                ((Function0) obj2).invoke();
                break;
            default:
                break;
        }
    }
}
