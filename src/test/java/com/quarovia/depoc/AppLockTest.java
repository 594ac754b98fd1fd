/*
 * Drives the app-lock screens under Robolectric using shared helpers. start launches
 * SetPasscodeActivity from an intent that the previous screen queued. type feeds digits to the
 * PasscodeView and idles the main looper, so the next screen, result or pref write is in place
 * before the asserts run. lockWith and deviceHasFingerprint preset the lock prefs and the
 * biometric shadow. Each test then checks the prefs AUTH_LOCAL, PASSCODE, TIME_PAUSE and
 * TIME_AUTO_LOCK after the flow.
 */
package com.quarovia.depoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import app.events.PasscodeStatusEvent;
import app.resources.TypedHolder;
import com.google.gson.Gson;
import com.hanks.passcodeview.PasscodeView;
import com.quarovia.depoc.views.activities.AutoLockActivity;
import com.quarovia.depoc.views.activities.LoginActivity;
import com.quarovia.depoc.views.activities.SecurityActivity;
import com.quarovia.depoc.views.activities.SetPasscodeActivity;
import java.lang.reflect.Field;
import java.util.Date;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

/** Create the passcode, lock on/off and passcode vs fingerprint, change it, auto-lock. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {

    private final AndroidApplication app = (AndroidApplication) RuntimeEnvironment.getApplication();
    private final TypedHolder prefs = new TypedHolder(app);

    /**
     * Each test gets the fresh event bus a new process would have: Robolectric keeps statics between tests, so screens
     * a previous test left started would still be subscribed and take this test's sticky events.
     */
    @Before
    public void freshEventBus() throws ReflectiveOperationException {
        resetEventBus();
    }

    static void resetEventBus() throws ReflectiveOperationException {
        // The default bus is cleared, so the next EventBus.getDefault() call builds a new one.
        // This depends on the private field name defaultInstance.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    static void idle() {
        // Runs everything posted to the main looper, including work that clicks and input post
        // rather than run at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Activity start(Intent intent) {
        // Fails early if the queued intent targets another screen, instead of launching the
        // passcode screen with the wrong extras.
        assertEquals(SetPasscodeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SetPasscodeActivity.class, intent).setup().get();
    }

    static void type(Activity passcodeScreen, String digits) {
        ((PasscodeView) passcodeScreen.findViewById(R.id.passcodeView)).input(digits);
        idle();
    }

    private void lockWith(String passcode) {
        // putPref takes the value first and the key second. Together these writes mean
        // AUTH_LOCAL=PASSCODE, PASSCODE=<passcode> and the lock required on opening.
        prefs.putPref("PASSCODE", "AUTH_LOCAL");
        prefs.putPref(passcode, "PASSCODE");
        prefs.putPref(true, "REQUIRE_AUTH_LOCAL_OPENING");
    }

    private void deviceHasFingerprint() {
        ShadowBiometricManager biometrics = Shadow.extract(app.getSystemService(BiometricManager.class));
        // Makes the biometric service report that it can authenticate, so the screens offer
        // fingerprint options.
        biometrics.setCanAuthenticate(true);
    }

    /** The radio button of a settings row (row_settings_radio: icon, title, radio). */
    private static CompoundButton radioOf(Activity screen, int rowId) {
        // Index 2 depends on the row layout keeping its children in the order icon, title, radio.
        return (CompoundButton) ((ViewGroup) screen.findViewById(rowId)).getChildAt(2);
    }

    @Test
    public void aNewPasscodeTypedTwiceBecomesTheAppLock() {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        // LoginActivity is stopped while the passcode screens run. It is restarted and resumed
        // afterwards, which is when it is expected to go on to the main screen.
        login.pause().stop();
        Intent intent = new Intent(app, SetPasscodeActivity.class)
                .putExtra("INPUT_PASSCODE_ACTION", "INPUT_NEW_PASSCODE")
                .putExtra("PASSCODE_REQUIRE_FINGERPRINT", false);
        Activity first = start(intent);
        type(first, "1357");
        // The first entry stores nothing. It only queues a confirm screen with the action
        // CONFIRM_INPUT_NEW_PASSCODE.
        Intent confirmIntent = shadowOf(first).getNextStartedActivity();
        assertEquals("CONFIRM_INPUT_NEW_PASSCODE", confirmIntent.getStringExtra("INPUT_PASSCODE_ACTION"));
        Activity confirm = start(confirmIntent);
        type(confirm, "1357");
        assertTrue(confirm.isFinishing());

        login.restart().resume();
        idle();

        // getPref takes the default first, so an empty string here means the key was never stored.
        assertEquals("PASSCODE", prefs.getPref("", "AUTH_LOCAL"));
        assertEquals("1357", prefs.getPref("", "PASSCODE"));
        LaunchRouteTest.assertWentToMain(shadowOf(login.get()).getNextStartedActivity(), login.get());
    }

    @Test
    public void aConfirmationThatDiffersIsRefusedAndStoresNothing() {
        Activity confirm = start(new Intent(app, SetPasscodeActivity.class)
                .putExtra("INPUT_PASSCODE_ACTION", "CONFIRM_INPUT_NEW_PASSCODE")
                .putExtra("PASSCODE_VALUE", "1357"));
        // The confirmation holds the same digits in a different order, so only a full sequence
        // match refuses it.
        type(confirm, "1375");

        assertFalse(confirm.isFinishing());
        // No sticky PasscodeStatusEvent was posted. The fresh bus from @Before guarantees an
        // earlier test's event cannot be found here.
        assertNull(EventBus.getDefault().getStickyEvent(PasscodeStatusEvent.class));
        assertEquals("", prefs.getPref("", "AUTH_LOCAL"));
        assertEquals("", prefs.getPref("", "PASSCODE"));
    }

    @Test
    public void theLockTurnsOnFromTheSwitchAndOffOnlyAfterThePasscode() {
        deviceHasFingerprint();
        ActivityController<SecurityActivity> controller = Robolectric.buildActivity(SecurityActivity.class).setup();
        SecurityActivity security = controller.get();
        CompoundButton lockSwitch = security.findViewById(R.id.security_lock_switch);

        // Turning the lock on goes through a choice dialog. Clicking its tvTitle leads to the two
        // passcode screens that follow.
        lockSwitch.performClick();
        idle();
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.tvTitle).performClick();
        controller.pause().stop();
        Activity first = start(shadowOf(security).getNextStartedActivity());
        type(first, "2468");
        type(start(shadowOf(first).getNextStartedActivity()), "2468");
        controller.restart().resume();
        idle();
        assertEquals("PASSCODE", prefs.getPref("", "AUTH_LOCAL"));
        assertEquals("2468", prefs.getPref("", "PASSCODE"));
        assertTrue(lockSwitch.isChecked());

        lockSwitch.performClick();
        idle();
        // Turning the lock off starts a cancelable passcode check for a result, not a plain
        // screen.
        Intent check = shadowOf(security).getNextStartedActivityForResult().intent;
        assertEquals("AUTH_LOCAL_CANCELABLE", check.getStringExtra("INPUT_PASSCODE_ACTION"));
        Activity passcode = start(check);
        // A wrong passcode keeps the check open and leaves the lock on.
        type(passcode, "1111");
        assertFalse(passcode.isFinishing());
        assertEquals("PASSCODE", prefs.getPref("", "AUTH_LOCAL"));
        type(passcode, "2468");
        assertTrue(passcode.isFinishing());
        // Robolectric does not send results back between activities, so the passcode screen's
        // result code is handed to SecurityActivity by hand.
        shadowOf(security).receiveResult(check, shadowOf(passcode).getResultCode(), null);
        idle();

        assertEquals("", prefs.getPref("", "AUTH_LOCAL"));
        assertEquals("", prefs.getPref("", "PASSCODE"));
        assertFalse(lockSwitch.isChecked());
    }

    @Test
    public void fingerprintReplacesThePasscodeOnlyAfterThePasscodeAndAMatchingFinger() {
        lockWith("1357");
        deviceHasFingerprint();
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();

        radioOf(security, R.id.security_fingerprint_row).performClick();
        idle();
        Intent check = shadowOf(security).getNextStartedActivityForResult().intent;
        Activity passcode = start(check);
        type(passcode, "1357");
        shadowOf(security).receiveResult(check, shadowOf(passcode).getResultCode(), null);
        idle();
        // One failed fingerprint leaves AUTH_LOCAL as PASSCODE. Only a successful authentication
        // switches it to FINGERPRINT.
        ShadowBiometricPrompt.failCurrentSessionOnce();
        idle();
        assertEquals("PASSCODE", prefs.getPref("", "AUTH_LOCAL"));
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle();
        assertEquals("FINGERPRINT", prefs.getPref("", "AUTH_LOCAL"));

        // Switching back needs a fingerprint success, not the passcode, and the stored passcode
        // survives the whole round trip.
        radioOf(security, R.id.security_passcode_row).performClick();
        idle();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle();
        assertEquals("PASSCODE", prefs.getPref("", "AUTH_LOCAL"));
        assertEquals("1357", prefs.getPref("", "PASSCODE"));
    }

    @Test
    public void theOldPasscodeThenTheNewOneTwiceChangesIt() {
        lockWith("1357");
        ActivityController<SecurityActivity> controller = Robolectric.buildActivity(SecurityActivity.class).setup();
        SecurityActivity security = controller.get();

        security.findViewById(R.id.security_change_passcode_row).performClick();
        controller.pause().stop();
        Activity old = start(shadowOf(security).getNextStartedActivity());
        String shown = Screens.describe(old);
        assertTrue(shown, shown.contains("\"Change passcode\"") && shown.contains("\"Enter your current passcode\""));
        // A wrong current passcode keeps the screen open and does not move on to entering a new
        // one.
        type(old, "2468");
        assertFalse(old.isFinishing());
        type(old, "1357");
        Activity fresh = start(shadowOf(old).getNextStartedActivity());
        type(fresh, "9753");
        type(start(shadowOf(fresh).getNextStartedActivity()), "9753");
        controller.restart().resume();
        idle();

        assertEquals("PASSCODE", prefs.getPref("", "AUTH_LOCAL"));
        assertEquals("9753", prefs.getPref("", "PASSCODE"));
    }

    /** The app goes to the background, the pause is backdated by pausedMillis, and it comes back. */
    private Intent resumeAfter(Activity foreground, long pausedMillis) {
        // Calls the app's lifecycle observer directly instead of moving the real process lifecycle
        // through stop and resume.
        app.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_STOP);
        // Overwrites the pause time saved on stop with a Gson-serialized date pausedMillis in the
        // past. For example, 2 * 60_000 puts the pause two minutes back.
        prefs.putPref(new Gson().toJson(new Date(System.currentTimeMillis() - pausedMillis)), "TIME_PAUSE");
        app.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_RESUME);
        idle();
        // Returns null when the resume started no lock screen.
        return shadowOf(foreground).getNextStartedActivity();
    }

    @Test
    public void afterTheChosenTimeAwayOnlyTheRightPasscodeLetsTheUserBackIn() {
        lockWith("1357");
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        security.findViewById(R.id.security_auto_lock_row).performClick();
        Intent autoLockIntent = shadowOf(security).getNextStartedActivity();
        assertEquals(AutoLockActivity.class.getName(), autoLockIntent.getComponent().getClassName());
        AutoLockActivity autoLock = Robolectric.buildActivity(AutoLockActivity.class, autoLockIntent).setup().get();
        radioOf(autoLock, R.id.auto_lock_1).performClick();
        idle();
        // The first auto-lock choice stores 1. The unit appears to be minutes: in the next test, a
        // timeout of 5 stays unlocked after 4 minutes and locks after 6.
        assertEquals(1, (int) prefs.getPref(0, "TIME_AUTO_LOCK"));

        Intent lock = resumeAfter(autoLock, 2 * 60_000L);

        assertEquals("AUTH_LOCAL_ON_RESUME", lock.getStringExtra("INPUT_PASSCODE_ACTION"));
        Activity unlock = start(lock);
        type(unlock, "7531");
        assertFalse(unlock.isFinishing());
        type(unlock, "1357");
        assertTrue(unlock.isFinishing());
        // A successful unlock clears the stored pause time.
        assertEquals("", prefs.getPref("", "TIME_PAUSE"));
    }

    @Test
    public void theAppLocksOnlyWhenThePauseOutlastsTheTimeout() {
        lockWith("1357");
        Activity foreground = Robolectric.buildActivity(SecurityActivity.class).setup().get();

        prefs.putPref(5, "TIME_AUTO_LOCK");
        // With a 5-minute timeout, 4 minutes away does not lock and 6 minutes away does.
        assertNull(resumeAfter(foreground, 4 * 60_000L));
        assertTrue(resumeAfter(foreground, 6 * 60_000L) != null);

        prefs.putPref(0, "TIME_AUTO_LOCK");
        // A timeout of 0 locks even after a three-second pause.
        assertTrue(resumeAfter(foreground, 3_000L) != null);

        prefs.putPref(Integer.MAX_VALUE, "TIME_AUTO_LOCK");
        // 30 days is 43,200 minutes, far below Integer.MAX_VALUE, so this pause must not lock. It
        // also shows the timeout comparison does not overflow into locking.
        assertNull(resumeAfter(foreground, 30L * 24 * 3_600_000L));
    }
}
