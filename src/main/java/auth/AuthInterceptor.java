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
    public final String lang;

    public AuthInterceptor(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "lang");
        this.context = context;
        this.lang = str;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        TokenResponse tokenResponse = null;
        String str = this.lang;
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // With an empty lang, neither the bearer token nor the language header is sent.
        if (str.length() > 0) {
            builder.addHeader("Authorization", "Bearer " + Auth0Manager.accessToken);
            builder.addHeader("user-language", str);
        }
        Response response = chain.proceed(builder.build());
        // A 401 triggers at most one token refresh and one retry. The retried response is returned
        // whatever its code.
        if (response.code() == 401) {
            Context context = this.context;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullExpressionValue(context.getString(R.string.com_auth0_audience), "getString(...)");
            Intrinsics.checkNotNullExpressionValue(context.getString(R.string.com_auth0_scope), "getString(...)");
            Intrinsics.checkNotNullExpressionValue(context.getString(R.string.com_auth0_scheme), "getString(...)");
            String string3 = context.getString(R.string.com_auth0_domain);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            String string4 = context.getString(R.string.com_auth0_client_id);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
            AuthenticationAPIClient authContext = new AuthenticationAPIClient(new Auth0(string4, ApiClient.backendOr(string3)));
            SharedPreferencesStorage storage = new SharedPreferencesStorage(context);
            new SecureCredentialsManager(context, authContext, storage);
            String str2 = Auth0Manager.refreshToken;
            // A refresh is attempted only when a refresh token is present.
            if (str2 != null && str2.length() != 0) {
                try {
                    Object api = new ApiClient(context, "https://" + context.getString(R.string.com_auth0_domain)).build().create(TokenApi.class);
                    Intrinsics.checkNotNullExpressionValue(api, "create(...)");
                    TokenApi tokenApi = (TokenApi) api;
                    String string5 = context.getString(R.string.com_auth0_client_id);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                    String string6 = context.getString(R.string.com_auth0_client_secret);
                    Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                    String str3 = Auth0Manager.refreshToken;
                    Intrinsics.checkNotNull(str3);
                    tokenResponse = (TokenResponse) tokenApi.refreshToken(string5, string6, str3, "refresh_token").execute().body();
                } catch (Exception e) {
                    // Any failure during the refresh call is logged and handled the same as an
                    // empty body.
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
            String string10 = context.getString(R.string.com_auth0_domain);
            Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
            String string11 = context.getString(R.string.com_auth0_client_id);
            Intrinsics.checkNotNullExpressionValue(string11, "getString(...)");
            AuthenticationAPIClient authContext2 = new AuthenticationAPIClient(new Auth0(string11, ApiClient.backendOr(string10)));
            SharedPreferencesStorage storage2 = new SharedPreferencesStorage(context);
            SecureCredentialsManager credentialsStore = new SecureCredentialsManager(context, authContext2, storage2);
            // The expiry is the current time plus expiresIn seconds. For example, an expiresIn of
            // 3600 gives a time one hour from now.
            Credentials credentials = new Credentials(AppLogger.textOf(tokenResponse.getIdToken()), AppLogger.textOf(tokenResponse.getAccessToken()), AppLogger.textOf(tokenResponse.getTokenType()), AppLogger.textOf(tokenResponse.getRefreshToken()), new Date(System.currentTimeMillis() + (tokenResponse.getExpiresIn() * 1000)), tokenResponse.getScope());
            // Stored credentials are cleared before the new set is saved, so no older entry
            // remains alongside it.
            response.close();
            credentialsStore.clearCredentials();
            credentialsStore.saveCredentials(credentials);
            credentials.getUser();
            // The shared tokens must be updated before builder2 is filled, or the retry would
            // carry the rejected token.
            Auth0Manager.accessToken = credentials.getAccessToken();
            Auth0Manager.idToken = credentials.getIdToken();
            // The retry starts from the original request rather than reusing builder, so the
            // headers are not added twice.
            Request.Builder builder2 = request.newBuilder();
            if (str.length() > 0) {
                builder2.addHeader("Authorization", "Bearer " + Auth0Manager.accessToken);
                builder2.addHeader("user-language", str);
            }
            return chain.proceed(builder2.build());
        }
        return response;
    }
}
