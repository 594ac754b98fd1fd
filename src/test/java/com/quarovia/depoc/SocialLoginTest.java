/*
 * Drives the social sign-in buttons of LoginActivity under Robolectric without a browser. Each
 * click must start the SDK's AuthenticationActivity, whose authorize URI is fetched from the local
 * test backend with redirects turned off, so the 302 Location can be read. That redirect goes to
 * WebAuthProvider.resume as a VIEW intent: first with its state altered, to check refusal, and
 * then unchanged, to check that the app moves on to TutorialActivity with stored credentials.
 * openLogin must run first, because it starts the backend and registers a browser the SDK can
 * resolve.
 */
package com.quarovia.depoc;

import static com.quarovia.depoc.EmailLoginTest.nextStarted;
import static com.quarovia.depoc.EmailLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import app.auth.Auth0Manager;

import com.auth0.android.provider.AuthenticationActivity;
import com.auth0.android.provider.WebAuthProvider;
import com.quarovia.depoc.views.activities.LoginActivity;
import com.quarovia.depoc.views.activities.TutorialActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Google / Twitter / Apple buttons start the SDK's browser login with their connection. No
 * browser runs: the test follows the authorize URL the app sent to the stand-in, which redirects
 * straight back with a code, and hands that redirect to the SDK as its redirect activity does.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {
    /**
     * The LoginActivity built in openLogin; the test clicks its buttons and reads the activities
     * it starts from its shadow.
     */
    private Activity login;

    @Before
    public void openLogin() throws Exception {
        // Runs before the activity is built, so the backend property and the key store provider
        // are in place before LoginActivity and its Auth0 objects exist.
        TestBackend.start();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // the SDK asks for a browser that can open http links
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.android.chrome";
        browser.activityInfo.name = "Main";
        // Registered against a sample http VIEW intent on the shadow package manager, so a query
        // for an http-link handler returns this entry.
        shadowOf(login.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com")), browser);
    }

    @Test
    public void eachButtonLogsInWithItsConnectionAndAWrongStateIsRefused() throws Exception {
        Uri google = authorize(R.id.google_button);
        assertEquals("google-oauth2", google.getQueryParameter("connection"));
        // The redirect's state value is swapped for "forged" while the rest of the redirect is
        // untouched, so only the state check can make the SDK refuse it.
        String redirect = redirectFrom(google);
        WebAuthProvider.resume(new Intent(Intent.ACTION_VIEW,
                Uri.parse(redirect.replace("state=" + google.getQueryParameter("state"), "state=forged"))));
        // The refusal is reported by a dialog, so the checks below wait until one exists instead
        // of asserting right after resume.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull("a forged state signs no one in", shadowOf(login).getNextStartedActivity());
        // A new Auth0Manager is built only to ask its credentials manager whether valid
        // credentials exist after the refusal.
        assertFalse(new Auth0Manager(login).credentialsManager.hasValidCredentials());

        // The twitter_button flow is checked only up to its authorize URL; its
        // AuthenticationActivity intent is consumed by authorize and never resumed.
        assertEquals("twitter", authorize(R.id.twitter_button).getQueryParameter("connection"));
        Uri apple = authorize(R.id.apple_button);
        assertEquals("apple", apple.getQueryParameter("connection"));
        // Resumed with the unaltered redirect, so the state matches the one the SDK sent in this
        // authorize URL and the login can complete.
        WebAuthProvider.resume(new Intent(Intent.ACTION_VIEW, Uri.parse(redirectFrom(apple))));

        Intent next = nextStarted(login);
        assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(new Auth0Manager(login).credentialsManager.hasValidCredentials());
    }

    /** Clicks the button and returns the authorize URL the SDK would open in the browser. */
    private Uri authorize(int button) throws Exception {
        // The click must launch AuthenticationActivity directly; the URI is read from the SDK's
        // extra, and getParcelableExtra gives null if that extra is missing.
        login.findViewById(button).performClick();
        Intent auth = nextStarted(login);
        assertEquals(AuthenticationActivity.class.getName(), auth.getComponent().getClassName());
        return auth.getParcelableExtra("com.auth0.android.EXTRA_AUTHORIZE_URI");
    }

    /** What the browser would do: open the URL at the stand-in, which answers with the redirect. */
    private static String redirectFrom(Uri authorize) throws Exception {
        // Redirects are not followed, so the 302 and its Location header, which carries the app's
        // redirect URI with its code and state, are read instead of being fetched.
        OkHttpClient http = new OkHttpClient.Builder().followRedirects(false).build();
        try (Response response = http.newCall(new Request.Builder().url(authorize.toString()).build()).execute()) {
            assertEquals(302, response.code());
            return response.header("Location");
        }
    }
}
