/*
 * Sends UserApi calls through an ApiClient against the test backend, which starts before each
 * test, and checks the static token fields in Auth0Manager after a 401. The first test signs in
 * and expires the tokens on the server. It then expects the call to succeed with a different
 * access token. The second test plants tokens the backend cannot refresh and expects the
 * HttpException with code 401 to reach the caller.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import app.api.UserApi;
import app.auth.Auth0Manager;

import client.ApiClient;

import com.quarovia.depoc.TestBackend;
import com.quarovia.depoc.modals.apis.ApiResponse;
import com.quarovia.depoc.modals.apis.responses.UserResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;

/**
 * AuthInterceptor through the app's own client (ApiClient, pointed at the stand-in by depoc.backend):
 * a 401 is answered by one refresh with the refresh token and one retry; a refused refresh hands
 * the 401 on so the app can end the session.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthInterceptorTest {

    @Before
    public void startStandIn() throws Exception {
        TestBackend.start();
    }

    @Test
    public void expiredAccessTokenIsRefreshedAndTheCallRetried() throws Exception {
        TestBackend.signIn("ann@example.com");
        // The old token is kept so the test can prove the retry replaced it rather than succeeding
        // with it.
        String expired = Auth0Manager.accessToken;
        TestBackend.expireTokens("ann@example.com");

        // blockingFirst waits for the reply on this thread and rethrows a failed call's
        // HttpException, which the second test relies on.
        ApiResponse<UserResponse> reply = userApi().getCurrentUser().blockingFirst();

        assertEquals("ann@example.com", reply.getData().getEmail());
        assertNotEquals(expired, Auth0Manager.accessToken);
    }

    @Test
    public void refusedRefreshHandsThe401On() {
        // The tokens are written straight into the static fields with no sign-in, so the refresh
        // is bound to be refused.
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
        // language is set before build(), so the built client is configured with it.
        client.language = "en";
        return client.build().create(UserApi.class);
    }
}
