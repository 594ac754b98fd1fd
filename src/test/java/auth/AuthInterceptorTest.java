package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import app.api.UserApi;
import app.auth.Auth0Manager;

import backend.Backend;

import client.ApiClient;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarovia.depoc.modals.apis.ApiResponse;
import com.quarovia.depoc.modals.apis.responses.UserResponse;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.HttpException;

/**
 * AuthInterceptor through the app's own client (ApiClient, pointed at the stand-in by depoc.backend):
 * a 401 is answered by one refresh with the refresh token and one retry; a refused refresh hands
 * the 401 on so the app can end the session. Robolectric supplies the Context (Auth0 strings,
 * preferences) and android.util.Log.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthInterceptorTest {
    private static String base;

    @BeforeClass
    public static void startStandIn() throws Exception {
        base = Backend.start(0);
        System.setProperty(ApiClient.BACKEND_PROPERTY, base);
    }

    @AfterClass
    public static void stopStandIn() {
        System.clearProperty(ApiClient.BACKEND_PROPERTY);
        Backend.stop();
    }

    @Test
    public void expiredAccessTokenIsRefreshedAndTheCallRetried() throws Exception {
        JsonObject tokens = signIn("ann@example.com");
        Auth0Manager.accessToken = "expired-access-token";
        Auth0Manager.idToken = tokens.get("id_token").getAsString();
        Auth0Manager.refreshToken = tokens.get("refresh_token").getAsString();

        ApiResponse<UserResponse> reply = userApi().getCurrentUser().blockingFirst();

        assertEquals("ann@example.com", reply.getData().getEmail());
        assertNotEquals("expired-access-token", Auth0Manager.accessToken);
    }

    @Test
    public void refusedRefreshHandsThe401On() {
        Auth0Manager.accessToken = "expired-access-token";
        Auth0Manager.refreshToken = "not-a-refresh-token";
        try {
            userApi().getCurrentUser().blockingFirst();
            fail("expected a 401");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
    }

    private static UserApi userApi() {
        ApiClient client = new ApiClient(RuntimeEnvironment.getApplication(), "https://service.example/");
        client.language = "en";
        return client.build().create(UserApi.class);
    }

    // Signs in through the stand-in's Auth0 calls as the app's client (e-mail code, then token).
    private static JsonObject signIn(String email) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String clientId = app.getString(2131951703);
        OkHttpClient http = new OkHttpClient();
        JsonObject start = new JsonObject();
        start.addProperty("client_id", clientId);
        start.addProperty("email", email);
        start.addProperty("send", "code");
        start.addProperty("connection", "email");
        call(http, "passwordless/start", start);
        String code = call(http, "test/last-code?email=" + email, null).get("code").getAsString();
        JsonObject token = new JsonObject();
        token.addProperty("client_id", clientId);
        token.addProperty("grant_type", "http://auth0.com/oauth/grant-type/passwordless/otp");
        token.addProperty("username", email);
        token.addProperty("otp", code);
        token.addProperty("realm", "email");
        token.addProperty("scope", "openid profile email offline_access");
        return call(http, "oauth/token", token);
    }

    private static JsonObject call(OkHttpClient http, String path, JsonObject body) throws Exception {
        Request.Builder request = new Request.Builder().url(base + path);
        if (body != null) {
            request.post(RequestBody.create(body.toString(), MediaType.get("application/json")));
        }
        try (Response response = http.newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
