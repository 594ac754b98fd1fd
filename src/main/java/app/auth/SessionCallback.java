/*
 * Receives an Auth0 result and passes it on to Auth0Manager and the caller. On success the
 * credentials are stored through saveCredentials. On failure the error is logged and handed to
 * onError. kind picks the log text, and kinds other than 0 and 1 also get a different failure type
 * and a different callback order.
 */
package app.auth;

import app.util.AppLogger;

import com.auth0.android.result.Credentials;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SessionCallback implements com.auth0.android.callback.Callback {
    public final int kind;
    public final Auth0Manager manager;
    public final Function1 onError;
    public final Function1 onSuccess;

    /**
     * Arguments run manager, onError, onSuccess, kind; Auth0Manager.loginWithBrowser passes kind
     * 1.
     */
    public SessionCallback(Auth0Manager manager, Function1 onError, Function1 onSuccess, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.onError = onError;
        this.onSuccess = onSuccess;
    }

    /**
     * Both branches behave the same apart from the log text.
     */
    public final void handleFailure(com.auth0.android.authentication.AuthenticationException error) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(error, "error");
                AppLogger.log(this.manager.logTag, "pwdLessLogin onFailure");
                this.onError.invoke(error);
                return;
            default:
                Intrinsics.checkNotNullParameter(error, "error");
                AppLogger.log(this.manager.logTag, "universalLogin onFailure");
                this.onError.invoke(error);
                return;
        }
    }

    public final void handleSuccess(Credentials credentials) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(credentials, "result");
                AppLogger.log(this.manager.logTag, "pwdLessLogin onSuccess");
                // saveCredentials clears the stored credentials and stores these; a storage
                // failure is only logged. It then calls onSuccess before it updates the static
                // token fields, so onSuccess must read tokens from its argument.
                this.manager.saveCredentials(credentials, this.onSuccess);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(credentials, "result");
                AppLogger.log(this.manager.logTag, "universalLogin onSuccess");
                this.manager.saveCredentials(credentials, this.onSuccess);
                return;
            // Here saveCredentials gets no callback, and onSuccess runs after it returns, so the
            // static token fields are already updated when the caller sees the credentials.
            default:
                Intrinsics.checkNotNullParameter(credentials, "credentials");
                this.manager.saveCredentials(credentials, null);
                String logTag = this.manager.logTag;
                AppLogger.log(logTag, "validLoggedIn onSuccess");
                AppLogger.log(logTag, "retrieveUserInfo onSuccess");
                this.onSuccess.invoke(credentials);
                return;
        }
    }

    @Override
    public final void onFailure(com.auth0.android.Auth0Exception failure) {
        // Kinds 0 and 1 expect an AuthenticationException and any other kind a CredentialsManagerException; any other
        // type makes the cast throw ClassCastException.
        switch (this.kind) {
            case 0:
                handleFailure((com.auth0.android.authentication.AuthenticationException) failure);
                return;
            case 1:
                handleFailure((com.auth0.android.authentication.AuthenticationException) failure);
                return;
            default:
                com.auth0.android.authentication.storage.CredentialsManagerException credentialsError = (com.auth0.android.authentication.storage.CredentialsManagerException) failure;
                Intrinsics.checkNotNullParameter(credentialsError, "exValid");
                AppLogger.log(this.manager.logTag, "validLoggedI onFailure");
                this.onError.invoke(credentialsError);
                return;
        }
    }

    /**
     * Every kind casts the result to Credentials, so any other result type throws
     * ClassCastException.
     */
    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 0:
                handleSuccess((Credentials) result);
                return;
            case 1:
                handleSuccess((Credentials) result);
                return;
            default:
                handleSuccess((Credentials) result);
                return;
        }
    }
}
