/*
 * Adds a bearer token and a language header to each outgoing request and, when the server answers
 * 401, tries once to get new tokens with the refresh token held in Auth0Manager. New tokens are
 * saved through SecureCredentialsManager and copied into Auth0Manager's shared accessToken and
 * idToken fields, and then the original request is sent again with the new token. Other code that
 * reads those static fields after a retry sees the new values. If there is no refresh token, or
 * the token call throws or returns no body, the 401 response goes back to the caller as it is.
 */
package auth;

import com.quarovia.depoc.R;
import android.content.Context;

import com.quarovia.depoc.modals.apis.responses.TokenResponse;
import com.auth0.android.result.Credentials;

import com.auth0.android.Auth0;

import app.api.TokenApi;
import app.auth.Auth0Manager;

import com.auth0.android.authentication.AuthenticationAPIClient;

import client.ApiClient;

import com.auth0.android.authentication.storage.SecureCredentialsManager;
import com.auth0.android.authentication.storage.SharedPreferencesStorage;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppLogger;

import okhttp3.Interceptor;
import okhttp3.Response;

import okhttp3.Request;

import java.util.Date;

public final class AuthInterceptor implements Interceptor {
    public final Context context;
    /**
     * When this is empty, neither the Authorization header nor the user-language header is added,
     * on the first attempt or on the retry.
     */
    public final String lang;

    public AuthInterceptor(Context context, String lang) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lang, "lang");
        this.context = context;
        this.lang = lang;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        TokenResponse tokenResponse = null;
        String lang = this.lang;
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        if (lang.length() > 0) {
            // The access token is read from Auth0Manager's shared field each time a request passes
            // through, so a token changed elsewhere is picked up on the next call.
            builder.addHeader("Authorization", "Bearer " + Auth0Manager.accessToken);
            builder.addHeader("user-language", lang);
        }
        Response response = chain.proceed(builder.build());
        // Only status 401 starts a refresh; every other status, 403 included, is returned
        // unchanged at the end.
        if (response.code() == 401) {
            Context context = this.context;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullExpressionValue(context.getString(R.string.com_auth0_audience), "getString(...)");
            Intrinsics.checkNotNullExpressionValue(context.getString(R.string.com_auth0_scope), "getString(...)");
            Intrinsics.checkNotNullExpressionValue(context.getString(R.string.com_auth0_scheme), "getString(...)");
            String domain = context.getString(R.string.com_auth0_domain);
            Intrinsics.checkNotNullExpressionValue(domain, "getString(...)");
            String clientId = context.getString(R.string.com_auth0_client_id);
            Intrinsics.checkNotNullExpressionValue(clientId, "getString(...)");
            AuthenticationAPIClient authClient = new AuthenticationAPIClient(new Auth0(clientId, ApiClient.backendOr(domain)));
            SharedPreferencesStorage storage = new SharedPreferencesStorage(context);
            new SecureCredentialsManager(context, authClient, storage);
            String storedRefreshToken = Auth0Manager.refreshToken;
            // A refresh is attempted only when a refresh token is present.
            if (storedRefreshToken != null && storedRefreshToken.length() != 0) {
                try {
                    // The token endpoint is always the configured Auth0 domain over https, built
                    // directly from the resource and not through backendOr.
                    TokenApi tokenApi = new ApiClient(context, "https://" + context.getString(R.string.com_auth0_domain)).build().create(TokenApi.class);
                    Intrinsics.checkNotNullExpressionValue(tokenApi, "create(...)");
                    String tokenClientId = context.getString(R.string.com_auth0_client_id);
                    Intrinsics.checkNotNullExpressionValue(tokenClientId, "getString(...)");
                    String clientSecret = context.getString(R.string.com_auth0_client_secret);
                    Intrinsics.checkNotNullExpressionValue(clientSecret, "getString(...)");
                    String refreshToken = Auth0Manager.refreshToken;
                    Intrinsics.checkNotNull(refreshToken);
                    // execute() runs the call synchronously on the interceptor's thread, and
                    // Retrofit's body() is null for a non-2xx reply, which leads to the original
                    // 401 being returned.
                    tokenResponse = tokenApi.refreshToken(tokenClientId, clientSecret, refreshToken, "refresh_token").execute().body();
                } catch (Exception e) {
                    // Network and parsing failures are logged and swallowed here, leaving
                    // tokenResponse null.
                    AppLogger.log("refreshAccessToken Error", e.toString());
                }
            }
            if (tokenResponse == null) {
                // The 401 response is passed back unchanged, its body still readable.
                return response;
            }
            Intrinsics.checkNotNullExpressionValue(context.getString(R.string.com_auth0_audience), "getString(...)");
            Intrinsics.checkNotNullExpressionValue(context.getString(R.string.com_auth0_scope), "getString(...)");
            Intrinsics.checkNotNullExpressionValue(context.getString(R.string.com_auth0_scheme), "getString(...)");
            String saveDomain = context.getString(R.string.com_auth0_domain);
            Intrinsics.checkNotNullExpressionValue(saveDomain, "getString(...)");
            String saveClientId = context.getString(R.string.com_auth0_client_id);
            Intrinsics.checkNotNullExpressionValue(saveClientId, "getString(...)");
            AuthenticationAPIClient saveClient = new AuthenticationAPIClient(new Auth0(saveClientId, ApiClient.backendOr(saveDomain)));
            SharedPreferencesStorage saveStorage = new SharedPreferencesStorage(context);
            SecureCredentialsManager credentialsStore = new SecureCredentialsManager(context, saveClient, saveStorage);
            // The expiry is now plus expiresIn seconds turned into milliseconds; for example,
            // expiresIn 3600 gives 3,600,000 ms, an expiry one hour ahead.
            Credentials credentials = new Credentials(AppLogger.textOf(tokenResponse.getIdToken()), AppLogger.textOf(tokenResponse.getAccessToken()), AppLogger.textOf(tokenResponse.getTokenType()), AppLogger.textOf(tokenResponse.getRefreshToken()), new Date(System.currentTimeMillis() + (tokenResponse.getExpiresIn() * 1000)), tokenResponse.getScope());
            // The 401 response is closed before proceed is called again, so its connection can be
            // released for the retry.
            response.close();
            // Stored credentials are cleared before the new set is saved, so the old refresh token
            // does not remain in storage.
            credentialsStore.clearCredentials();
            credentialsStore.saveCredentials(credentials);
            credentials.getUser();
            // The shared tokens must be updated before retryBuilder is filled, or the retry would
            // carry the rejected token.
            Auth0Manager.accessToken = credentials.getAccessToken();
            Auth0Manager.idToken = credentials.getIdToken();
            // The retry starts from the untouched original request, not the first builder, because
            // addHeader appends and reusing the first builder would send each header twice.
            Request.Builder retryBuilder = request.newBuilder();
            if (lang.length() > 0) {
                retryBuilder.addHeader("Authorization", "Bearer " + Auth0Manager.accessToken);
                retryBuilder.addHeader("user-language", lang);
            }
            // Whatever status the retry gets is returned, so a second 401 does not lead to another
            // refresh within this call.
            return chain.proceed(retryBuilder.build());
        }
        return response;
    }
}
