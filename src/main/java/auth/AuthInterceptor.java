package auth;

import android.content.Context;

import com.quarovia.depoc.modals.apis.responses.TokenResponse;
import com.auth0.android.result.Credentials;

import account.AuthAccount;

import app.api.TokenApi;
import app.auth.Auth0Manager;

import authclient.AuthContext;

import client.ApiClient;

import credentials.CredentialsStore;
import credentials.LocalStorage;

import interceptor.InterceptorChain;

import kotlin.jvm.internal.Intrinsics;

import logging.AppLogger;

import network.HttpInterceptor;
import network.HttpResponse;
import network.RequestBuilder;

import request.HttpRequest;

import java.util.Date;

public final class AuthInterceptor implements HttpInterceptor {
    public final Context context;
    public final String lang;

    public AuthInterceptor(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "lang");
        this.context = context;
        this.lang = str;
    }

    @Override
    public final HttpResponse intercept(InterceptorChain chain) {
        TokenResponse tokenResponse = null;
        String str = this.lang;
        HttpRequest request = chain.request;
        RequestBuilder builder = request.newBuilder();
        // With an empty lang, neither the bearer token nor the language header is sent.
        if (str.length() > 0) {
            builder.addHeader("Authorization", "Bearer " + Auth0Manager.accessToken);
            builder.addHeader("user-language", str);
        }
        HttpResponse response = chain.proceed(new HttpRequest(builder));
        // A 401 triggers at most one token refresh and one retry. The retried response is returned
        // whatever its code.
        if (response.code == 401) {
            response.close();
            Context context = this.context;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullExpressionValue(context.getString(2131951702), "getString(...)");
            Intrinsics.checkNotNullExpressionValue(context.getString(2131951707), "getString(...)");
            Intrinsics.checkNotNullExpressionValue(context.getString(2131951706), "getString(...)");
            String string3 = context.getString(2131951705);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            String string4 = context.getString(2131951703);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
            AuthContext authContext = new AuthContext(new AuthAccount(string4, string3));
            LocalStorage storage = new LocalStorage(context);
            new CredentialsStore(context, authContext, storage);
            String str2 = Auth0Manager.idToken;
            // A refresh is attempted only when an id token is present, and that token is what is
            // sent in the refresh call.
            if (str2 != null && str2.length() != 0) {
                try {
                    Object api = new ApiClient(context, "https://" + context.getString(2131951705)).build().create(TokenApi.class);
                    Intrinsics.checkNotNullExpressionValue(api, "create(...)");
                    TokenApi tokenApi = (TokenApi) api;
                    String string5 = context.getString(2131951703);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                    String string6 = context.getString(2131951704);
                    Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                    String str3 = Auth0Manager.idToken;
                    Intrinsics.checkNotNull(str3);
                    tokenResponse = (TokenResponse) tokenApi.refreshToken(string5, string6, str3, "refresh_token").execute().body;
                } catch (Exception e) {
                    // Any failure during the refresh call is logged and handled the same as an
                    // empty body.
                    AppLogger.log("refreshAccessToken Error", e.toString());
                }
            }
            if (tokenResponse == null) {
                // This is the 401 response closed above, passed back unchanged.
                return response;
            }
            Intrinsics.checkNotNullExpressionValue(context.getString(2131951702), "getString(...)");
            Intrinsics.checkNotNullExpressionValue(context.getString(2131951707), "getString(...)");
            Intrinsics.checkNotNullExpressionValue(context.getString(2131951706), "getString(...)");
            String string10 = context.getString(2131951705);
            Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
            String string11 = context.getString(2131951703);
            Intrinsics.checkNotNullExpressionValue(string11, "getString(...)");
            AuthContext authContext2 = new AuthContext(new AuthAccount(string11, string10));
            LocalStorage storage2 = new LocalStorage(context);
            CredentialsStore credentialsStore = new CredentialsStore(context, authContext2, storage2);
            // The expiry is the current time plus expiresIn seconds. For example, an expiresIn of
            // 3600 gives a time one hour from now.
            Credentials credentials = new Credentials(AppLogger.textOf(tokenResponse.getIdToken()), AppLogger.textOf(tokenResponse.getAccessToken()), AppLogger.textOf(tokenResponse.getTokenType()), AppLogger.textOf(tokenResponse.getRefreshToken()), new Date(System.currentTimeMillis() + (tokenResponse.getExpiresIn() * 1000)), tokenResponse.getScope());
            // Stored credentials are cleared before the new set is saved, so no older entry
            // remains alongside it.
            credentialsStore.clear();
            credentialsStore.save(credentials);
            credentials.g();
            // The shared tokens must be updated before builder2 is filled, or the retry would
            // carry the rejected token.
            Auth0Manager.accessToken = credentials.a();
            Auth0Manager.idToken = credentials.d();
            // The retry starts from the original request rather than reusing builder, so the
            // headers are not added twice.
            RequestBuilder builder2 = request.newBuilder();
            if (str.length() > 0) {
                builder2.addHeader("Authorization", "Bearer " + Auth0Manager.accessToken);
                builder2.addHeader("user-language", str);
            }
            return chain.proceed(new HttpRequest(builder2));
        }
        return response;
    }
}
