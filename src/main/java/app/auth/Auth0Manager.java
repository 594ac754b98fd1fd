package app.auth;

import com.quarovia.depoc.R;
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

/* Out of the build: the first commit's lines here are a library's internals that no job reaches.
import p7.t_2;
import p7.u_2;

import app.auth2.E_2;
import app.auth2.K_2;

import z6.d0_2;
*/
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
        String audienceValue = context.getString(R.string.com_auth0_audience);
        Intrinsics.checkNotNullExpressionValue(audienceValue, "getString(...)");
        audience = audienceValue;
        String scopeValue = context.getString(R.string.com_auth0_scope);
        Intrinsics.checkNotNullExpressionValue(scopeValue, "getString(...)");
        scope = scopeValue;
        String schemeValue = context.getString(R.string.com_auth0_scheme);
        Intrinsics.checkNotNullExpressionValue(schemeValue, "getString(...)");
        scheme = schemeValue;
        String domain = ApiClient.backendOr(context.getString(R.string.com_auth0_domain));
        Intrinsics.checkNotNullExpressionValue(domain, "getString(...)");
        String clientId = context.getString(R.string.com_auth0_client_id);
        Intrinsics.checkNotNullExpressionValue(clientId, "getString(...)");
        account = new Auth0(clientId, domain);
        // The client and the credentials manager share this one account.
        AuthenticationAPIClient apiClient = new AuthenticationAPIClient(account);
        authClient = apiClient;
        SharedPreferencesStorage credentialStorage = new SharedPreferencesStorage(context);
        credentialsManager = new SecureCredentialsManager(context, apiClient, credentialStorage);
    }

    public final void startPasswordless(String email, Function0 onSuccess, Function1 onError) {
        Intrinsics.checkNotNullParameter(email, "email");
        AuthenticationAPIClient client = authClient;
        String connectionName = connection;
        Intrinsics.checkNotNullParameter(connectionName, "connection");
        // Requests a code sent by email over the fixed "email" connection.
        /* Out of the build: the first commit's lines here are a library's internals that no job reaches.
        q1.d_2 bodyBuilder = AppLogger.newParameterBuilder();
        bodyBuilder.a("email", email);
        bodyBuilder.a("send", "code");
        bodyBuilder.a("connection", connectionName);
        Map body = F5.z_2.s0(bodyBuilder.a);
        p1.a_2 clientAccount = client.a;
        // The target is the account domain with /passwordless/start appended.
        t_2 urlBuilder = d0_2.i(String.valueOf(clientAccount.b)).f();
        urlBuilder.a("passwordless");
        urlBuilder.a("start");
        u_2 url = urlBuilder.c();
        q1.d_2 clientBuilder = AppLogger.newParameterBuilder();
        clientBuilder.b(clientAccount.a);
        Map clientParams = F5.z_2.s0(clientBuilder.a);
        m_2 requestFactory = client.b;
        requestFactory.getClass();
        String urlString = url.i;
        Intrinsics.checkNotNullParameter(urlString, "url");
        com.auth0.android.request.internal.b_2 request = requestFactory.a(urlString, new g4.d_2(0, 0, 0));
        // Client parameters are added before the body fields.
        request.c(clientParams);
        request.c(body);
        */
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

        /* Out of the build: the first commit's lines here are a library's internals that no job reaches.
        p1.a_2 authAccount = account;
        Intrinsics.checkNotNullParameter(authAccount, "account");
        LinkedHashMap hashMap = new LinkedHashMap();
        LinkedHashMap hashMap2 = new LinkedHashMap();
        String customDomain = null;
        t1.j_2 claims = new t1.j_2((List) null);
        t1.m_2 options = new t1.m_2(false, 0, claims);
        hashMap.put("connection", connectionName);
        String str = scope;
        Intrinsics.checkNotNullParameter(str, "scope");
        hashMap.put("scope", str);
        String str2Audience = audience;
        Intrinsics.checkNotNullParameter(str2Audience, "audience");
        hashMap.put("audience", str2Audience);
        String str2Scheme = scheme;
        Intrinsics.checkNotNullParameter(str2Scheme, "scheme");
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
        String strLowercase = str2Scheme.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(strLowercase, "this as java.lang.String).toLowerCase(locale)");
        // A mixed-case scheme only logs a warning and is still used unchanged.
        if (!Intrinsics.areEqual(str2Scheme, strLowercase)) {
            Log.w(K_2.a, "Please provide the scheme in lowercase and make sure it's the same configured in the intent filter. Android expects the scheme to be lowercase.");
        }
        */
    public final void loginWithBrowser(String connectionName, Function1 onSuccess, Function1 onError) {
        Context appContext = this.context;
        String redirectUri = appContext.getString(R.string.com_auth0_redirect_uri);
        Intrinsics.checkNotNullExpressionValue(redirectUri, "getString(...)");
        SessionCallback sessionCallback = new SessionCallback(this, onError, onSuccess, 1);
        /* Out of the build: the first commit's lines here are a library's internals that no job reaches.
        // Cleared first so that a request from an earlier attempt does not stay registered when no
        // browser is found.
        K_2.b = null;

        // A browser able to handle the authorize request must be installed
        if (options.a(appContext.getPackageManager()) != null) {
            t1.z_2 request = new t1.z_2(authAccount, sessionCallback, hashMap, options);

            HashMap hashMapHeaders = request.g;
            hashMapHeaders.putAll(hashMap2);
            request.j = null;
            request.k = null;
            // customDomain is always null, so the domain is always the account's own.
            boolean noDomain = TextUtils.isEmpty(null);
            q1.b_2 apiClient = request.i;
            request.l = noDomain ? String.valueOf(apiClient.a.b) : customDomain;
            K_2.b = request;

            LinkedHashMap parameters = request.f;
            Intrinsics.checkNotNullParameter(parameters, "parameters");
            // A caller-supplied scope goes through r; without one, "openid profile email" is used.
            parameters.put("scope", parameters.containsKey("scope") ? B2.b_2.r((String) F5.z_2.n0(parameters, "scope")) : "openid profile email");

            // PKCE: attach the code challenge
            if (request.j == null) {
                // j was set to null just above, so every login creates a new challenge.
                request.j = new E_2(apiClient, string, hashMapHeaders);
            }
            E_2 pkceData = request.j;
            Intrinsics.checkNotNull(pkceData);
            String codeChallenge = pkceData.d;
            Intrinsics.checkNotNullExpressionValue(codeChallenge, "codeChallenge");
            parameters.put("code_challenge", codeChallenge);
            // S256 tells the server the challenge is the SHA-256 of the verifier presented at code
            // exchange.
            parameters.put("code_challenge_method", "S256");
            String requestTag = t1.z_2.m;
            Log.v(requestTag, "Using PKCE authentication flow");

            p1.a_2 requestAccount = request.c;
            parameters.put("auth0Client", requestAccount.c.a);
            parameters.put("client_id", requestAccount.a);
            // This is the same redirect string that was given to E_2, so the authorize and
            // exchange steps agree.
            parameters.put("redirect_uri", string);

            // Random state and nonce unless already supplied
            String state = (String) parameters.get("state");
            if (state == null) {
                SecureRandom random = new SecureRandom();
                byte[] bytes = new byte[32];
                random.nextBytes(bytes);
                // 32 random bytes with flags 11 (URL_SAFE, NO_WRAP, NO_PADDING) give a
                // 43-character value that fits in a query string.
                state = Base64.encodeToString(bytes, 11);
                Intrinsics.checkNotNullExpressionValue(state, "encodeToString(\n        \u2026.NO_PADDING\n            )");
            }

            String nonce = (String) parameters.get("nonce");
            if (nonce == null) {
                SecureRandom random = new SecureRandom();
                byte[] bytes = new byte[32];
                random.nextBytes(bytes);
                // Uses the same 43-character encoding as state.
                nonce = Base64.encodeToString(bytes, 11);
                Intrinsics.checkNotNullExpressionValue(nonce, "encodeToString(\n        \u2026.NO_PADDING\n            )");
            }

            // Written back into the map so the response handler can compare the nonce.
            parameters.put("state", state);
            parameters.put("nonce", nonce);

            u_2 httpUrl = requestAccount.b;
            Intrinsics.checkNotNull(httpUrl);
            t_2 urlBuilder = httpUrl.f();
            q7.a_2.e(urlBuilder, "authorize", 0, 9, false, true);
            Uri.Builder builder = Uri.parse(urlBuilder.c().i).buildUpon();

            // LinkedHashMap keeps insertion order, so the query parameters appear in the order
            // they were put.
            for (Map.Entry entry : (Set<Map.Entry>) parameters.entrySet()) {
                builder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
            }

            Uri uri = builder.build();
            Log.d(requestTag, "Using the following Authorize URI: " + uri);
            Intrinsics.checkNotNullExpressionValue(uri, "uri");

            int customTabsFlag = AuthenticationActivity.c;
            t1.m_2 options2 = request.h;

            Intrinsics.checkNotNullParameter(options2, "options");
            Intent intentAuthenticationActivity = new Intent(appContext, AuthenticationActivity.class);
            intentAuthenticationActivity.putExtra("com.auth0.android.EXTRA_AUTHORIZE_URI", uri);
            intentAuthenticationActivity.putExtra("com.auth0.android.EXTRA_LAUNCH_AS_TWA", request.e);
            intentAuthenticationActivity.putExtra("com.auth0.android.EXTRA_CT_OPTIONS", options2);
            // 67108864 is FLAG_ACTIVITY_CLEAR_TOP: an AuthenticationActivity already on the stack
            // is reused, and the activities above it are cleared.
            intentAuthenticationActivity.addFlags(67108864);
            appContext.startActivity(intentAuthenticationActivity);

        } else {
            // Without a browser, the failure goes through the same callback, which logs it and
            // calls onError.
            sessionCallback.a(new q1.c_2("a0.browser_not_available", "No compatible Browser application is installed."));
        }
        */
        // The SDK builds the PKCE authorize request, opens the browser and exchanges the code.
        WebAuthProvider.login(account).withConnection(connectionName).withScope(scope).withAudience(audience)
                .withScheme(scheme).withRedirectUri(redirectUri).start(appContext, sessionCallback);
    }
}
