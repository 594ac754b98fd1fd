package app.auth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import app.util.AppLogger;
import client.ApiClient;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.authentication.PasswordlessType;
import com.auth0.android.authentication.storage.SecureCredentialsManager;
import com.auth0.android.authentication.storage.SharedPreferencesStorage;
import com.auth0.android.provider.WebAuthProvider;
import com.auth0.android.result.Credentials;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

/**
 * Builds the account, authentication client and credentials manager from string resources, then
 * starts passwordless or browser logins against them.
 */
public final class Auth0Manager {

    /**
     * Process-wide copies of the last saved tokens; they stay empty until saveCredentials has run.
     */
    public static String accessToken = "";
    public static String idToken = "";
    public static String refreshToken = "";

    public final Context context;
    public final String connection;
    public final Auth0 account;

    public String audience;
    public String scheme;
    public String scope;

    public final SecureCredentialsManager credentialsManager;
    public final AuthenticationAPIClient authClient;

    public final String logTag;

    public Auth0Manager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        connection = "email";
        audience = "";
        logTag = "Auth0Manager";
        scheme = "";
        scope = "";

        // Each resource must resolve to a non-null string; the checks throw otherwise.
        String string = context.getString(2131951702);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        audience = string;
        String string2 = context.getString(2131951707);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        scope = string2;
        String string3 = context.getString(2131951706);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        scheme = string3;
        String string4 = ApiClient.backendOr(context.getString(2131951705));
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        String string5 = context.getString(2131951703);
        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
        account = new Auth0(string5, string4);
        // The client and the credentials manager share this one account.
        AuthenticationAPIClient authContext = new AuthenticationAPIClient(account);
        authClient = authContext;
        SharedPreferencesStorage credentialStorage = new SharedPreferencesStorage(context);
        credentialsManager = new SecureCredentialsManager(context, authContext, credentialStorage);
    }

    public final void startPasswordless(String email, Function0 onSuccess, Function1 onError) {
        Intrinsics.checkNotNullParameter(email, "email");
        AuthenticationAPIClient client = authClient;
        String connectionName = connection;
        Intrinsics.checkNotNullParameter(connectionName, "connection");
        // Requests a code sent by email over the fixed "email" connection.
        com.auth0.android.request.Request request = client.passwordlessWithEmail(email, PasswordlessType.CODE, connectionName);
        // Argument order puts onError in the session slot and onSuccess in onComplete, which is
        // where kind 0 reads them.
        request.start(new LoginCallback(0, this, onError, onSuccess));
    }

    public final void saveCredentials(Credentials credentials, Function1 onSuccess) {
        Intrinsics.checkNotNullParameter(credentials, "credentials");
        credentialsManager.clearCredentials();
        try {
            credentialsManager.saveCredentials(credentials);
        } catch (com.auth0.android.authentication.storage.CredentialsManagerException e) {
            Log.w(logTag, e);
        }
        // onSuccess may be null. When it is given, it runs before accessToken and idToken are
        // replaced, so it still sees the previous static values.
        if (onSuccess != null) {
            onSuccess.invoke(credentials);
        }
        accessToken = credentials.getAccessToken();
        idToken = credentials.getIdToken();
        refreshToken = credentials.getRefreshToken();
    }

    public final void loginWithBrowser(String connectionName, Function1 onSuccess, Function1 onError) {
        Context appContext = this.context;
        String string = appContext.getString(2131951708);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        SessionCallback sessionCallback = new SessionCallback(this, onError, onSuccess, 1);
        // The SDK builds the PKCE authorize request, opens the browser and exchanges the code.
        WebAuthProvider.login(account).withConnection(connectionName).withScope(scope).withAudience(audience)
                .withScheme(scheme).withRedirectUri(string).start(appContext, sessionCallback);
    }
}
