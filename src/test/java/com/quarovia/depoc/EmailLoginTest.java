/*
 * Drives the e-mail sign-in flow in Robolectric. The login screen checks the address and then
 * starts EmailOtpActivity with the address as an extra. The tests build that screen from the
 * captured intent, read the code TestBackend last issued for the address, and type it into six
 * digit fields. Replies come from other threads and are posted to the main looper, so waitFor and
 * nextStarted poll by sleeping and idling that looper; both helpers are package-visible and reused
 * by other tests.
 */
package com.quarovia.depoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.auth.Auth0Manager;
import app.resources.TypedHolder;

import com.google.android.material.textfield.TextInputLayout;
import com.quarovia.depoc.views.activities.EmailOtpActivity;
import com.quarovia.depoc.views.activities.LoginActivity;
import com.quarovia.depoc.views.activities.TutorialActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Log in with an e-mail and the one-time code the sign-in stand-in issues. */
@RunWith(RobolectricTestRunner.class)
public class EmailLoginTest {
    /**
     * Field ids in entry order: typeCode writes character i of the code into DIGITS[i], so any
     * code typed must have at least six characters.
     */
    private static final int[] DIGITS = {R.id.otp_digit_1, R.id.otp_digit_2, R.id.otp_digit_3,
            R.id.otp_digit_4, R.id.otp_digit_5, R.id.otp_digit_6};

    @Before
    public void standIn() throws Exception {
        TestBackend.start();
    }

    @Test
    public void emailThenCodeSignsInAndOpensThePasscodeStep() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextInputLayout emailLayout = login.findViewById(R.id.email_layout);
        login.findViewById(R.id.continue_button).performClick();
        // Idling runs any work the click posted to the main looper before the error is read.
        shadowOf(Looper.getMainLooper()).idle();
        // An empty field must give the required-error; String.valueOf turns a missing (null) error
        // into "null", so the comparison fails instead of throwing.
        assertEquals(login.getString(R.string.email_required), String.valueOf(emailLayout.getError()));
        ((TextView) login.findViewById(R.id.email_input)).setText("ann@example");
        login.findViewById(R.id.continue_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(login.getString(R.string.email_invalid), String.valueOf(emailLayout.getError()));
        assertNull("an invalid e-mail sends nothing", shadowOf(login).getNextStartedActivity());

        Activity otp = openCodeScreen(login, "ann@example.com");
        // The code is looked up only after the login screen has asked TestBackend to send one for
        // this address.
        typeCode(otp, TestBackend.lastCode("ann@example.com"));

        Intent next = nextStarted(otp);
        assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());
        // The static token is filled during sign-in, so after a successful code it holds text.
        assertFalse(Auth0Manager.accessToken.isEmpty());
        assertTrue(new Auth0Manager(otp).credentialsManager.hasValidCredentials());
    }

    @Test
    public void wrongCodeStaysAndResendSendsANewCode() throws Exception {
        // Stored before the flow so that a successful code leads to the main screen rather than
        // the passcode step, as the last assertion checks.
        new TypedHolder(RuntimeEnvironment.getApplication()).putPref("PASSCODE", "AUTH_LOCAL");
        Activity otp = openCodeScreen(Robolectric.buildActivity(LoginActivity.class).setup().get(), "bob@example.com");
        String code = TestBackend.lastCode("bob@example.com");
        StringBuilder wrong = new StringBuilder();
        for (char c : code.toCharArray()) {
            // Each digit moves up by one, wrapping 9 to 0, so "123459" becomes "234560"; every
            // position differs, so the typed code can never equal the issued one.
            wrong.append((char) ('0' + (c - '0' + 1) % 10));
        }
        typeCode(otp, wrong.toString());
        TextView error = otp.findViewById(R.id.otp_error);
        // The error text is set asynchronously, so the test polls until it has any text.
        waitFor(() -> error.getText().length() > 0);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertNull("a wrong code stays on the screen", shadowOf(otp).getNextStartedActivity());

        View resend = otp.findViewById(R.id.resend_button);
        // Resend stays hidden during a countdown; idleFor moves the looper's clock 60 seconds
        // forward without real waiting, which must be long enough to end it.
        assertEquals(View.GONE, resend.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(View.VISIBLE, resend.getVisibility());
        resend.performClick();
        // Waiting for the button to hide again lets the resend request be handled before the
        // newest code is read.
        waitFor(() -> resend.getVisibility() == View.GONE);
        assertNotEquals(code, TestBackend.lastCode("bob@example.com"));
        typeCode(otp, TestBackend.lastCode("bob@example.com"));

        // with an app lock already set, the login goes on to the main screen
        LaunchRouteTest.assertWentToMain(nextStarted(otp), otp);
    }

    /** Types the e-mail, continues, and starts the code screen the login screen asked for. */
    private static Activity openCodeScreen(Activity login, String email) throws Exception {
        ((TextView) login.findViewById(R.id.email_input)).setText(email);
        // With a valid address, the click starts the code screen instead of setting an error.
        login.findViewById(R.id.continue_button).performClick();
        Intent next = nextStarted(login);
        assertEquals(EmailOtpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(email, next.getStringExtra("EMAIL"));
        // The code screen is built from the login screen's own intent, so it receives the EMAIL
        // extra just as it would on a device.
        return Robolectric.buildActivity(EmailOtpActivity.class, next).setup().get();
    }

    /**
     * Fills the digit fields one by one and does not idle the looper; callers wait afterwards.
     */
    private static void typeCode(Activity otp, String code) {
        for (int i = 0; i < DIGITS.length; i++) {
            ((EditText) otp.findViewById(DIGITS[i])).setText(code.substring(i, i + 1));
        }
    }

    /** Runs the main looper (the SDK answers on it from its own threads) until the screen starts another. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        // One-element array because a lambda may only capture effectively final locals, yet it
        // must hand the found intent back.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so it is stored the moment it is
        // found rather than read again.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Checks once before sleeping, so a condition already met returns at once; otherwise up to 500
     * rounds of 20 ms give roughly ten seconds of real time.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        boolean met = done.getAsBoolean();
        for (int i = 0; i < 500 && !met; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            met = done.getAsBoolean();
        }
        // Fails the calling test if the condition never became true.
        assertTrue("timed out", met);
    }
}
