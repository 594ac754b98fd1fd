/*
 * Checks where SplashActivity sends the user for each stored state: no credentials lead to the
 * login, credentials from TestBackend.signIn lead to the main screens, and stored app-lock
 * preferences lead to the passcode screen in its on-start mode. routeFromSplash builds the splash,
 * keeps it in the static splash field for later shadow reads, and polls until it starts a screen.
 * assertWentToMain is also used by EmailLoginTest.
 */
package com.quarovia.depoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import app.resources.TypedHolder;
import com.quarovia.depoc.views.activities.LoginActivity;
import com.quarovia.depoc.views.activities.SetPasscodeActivity;
import com.quarovia.depoc.views.activities.SplashActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher screen routes on after its delay, as the stored state says. */
@RunWith(RobolectricTestRunner.class)
public class LaunchRouteTest {

    /** Starts the splash screen and lets its sync thread and timer run until it starts the next screen. */
    static Activity splash;

    static Intent routeFromSplash() throws InterruptedException {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // 50 rounds of 20 ms sleep plus 100 ms of looper time give about five seconds of simulated
        // time for the splash delay.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Reading the intent removes it, so the loop stops on the first screen started.
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash screen started no screen", next);
        return next;
    }

    /** goToMain: the tabs, with the current event on top of them. */
    static void assertWentToMain(Intent first, Activity from) {
        assertEquals(com.quarovia.depoc.views.activities.MainActivity.class.getName(), first.getComponent().getClassName());
        // The main screen and the tabs are both started from the same screen; the tabs intent is
        // the next one still queued.
        Intent tabs = shadowOf(from).getNextStartedActivity();
        assertEquals(com.quarovia.depoc.views.activities.MainTabActivity.class.getName(), tabs.getComponent().getClassName());
        // in a task of its own, cleared of the screens before it (CLEAR_TASK works only with NEW_TASK)
        int cleared = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Other flags are masked off, so only these two are checked.
        assertEquals(cleared, tabs.getFlags() & cleared);
    }

    @Test
    public void withoutStoredCredentialsTheSplashOpensTheLogin() throws Exception {
        Intent next = routeFromSplash();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withStoredCredentialsTheSplashGoesPastTheLogin() throws Exception {
        TestBackend.signIn("ann@example.com");

        Intent next = routeFromSplash();

        assertWentToMain(next, splash);
    }

    @Test
    public void withAnAppLockTheSplashAsksForThePasscodeFirst() throws Exception {
        TypedHolder prefs = new TypedHolder(RuntimeEnvironment.getApplication());
        // The two stored preferences give the splash an app lock to check.
        prefs.putPref("PASSCODE", "AUTH_LOCAL");
        prefs.putPref("2468", "PASSCODE");

        Intent next = routeFromSplash();

        assertEquals(SetPasscodeActivity.class.getName(), next.getComponent().getClassName());
        // The passcode screen is asked to check the code on start, not to set a new one.
        assertEquals("AUTH_LOCAL_ON_START", next.getStringExtra("INPUT_PASSCODE_ACTION"));
        assertEquals("2468", next.getStringExtra("PASSCODE_VALUE"));
    }
}
