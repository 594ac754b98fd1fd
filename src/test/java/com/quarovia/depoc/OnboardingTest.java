/*
 * Walks first-run onboarding through real screen starts: the tutorial pager leads to the
 * vault-protection choice, a passcode or fingerprint lock is set up through two passcode screens
 * and stored in TypedHolder prefs, the backup shows and copies twelve recovery words, and four
 * correctly picked words confirm them and lead to the main screen. Screens never launch each other
 * here: each click returns the intent Robolectric recorded, and start or buildActivity launches
 * it, so every step receives the same extras the app passes. The lock is also checked at the next
 * launch from the splash route. The event bus is reset before each test.
 */
package com.quarovia.depoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.auth.TextOption;
import app.login.PhraseConfirmScreen;
import app.resources.TypedHolder;
import com.google.gson.Gson;
import com.quarovia.depoc.views.activities.BackupYourVaultActivity;
import com.quarovia.depoc.views.activities.ConfirmPhraseActivity;
import com.quarovia.depoc.views.activities.ProtectVaultActivity;
import com.quarovia.depoc.views.activities.RecoveryPhraseActivity;
import com.quarovia.depoc.views.activities.SetPasscodeActivity;
import com.quarovia.depoc.views.activities.TutorialActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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
import org.robolectric.shadows.ShadowToast;

/** Tutorial -> protect the vault (its passcode or fingerprint lock is kept, and checked at start), back up the recovery phrase, confirm it -> main screen. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /**
     * The application gives string resources, system services and the TypedHolder prefs the
     * assertions read.
     */
    private final android.app.Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshEventBus() throws ReflectiveOperationException {
        // Reset before each test so no bus state from screens of an earlier test in the same
        // sandbox reaches this one.
        AppLockTest.resetEventBus();
    }

    static void idle() {
        // Runs everything queued on the main looper now without advancing its clock, so delayed
        // posts stay pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component, so the intent must name an explicit
        // activity; an implicit intent has no component and fails here.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup drives the screen through create, start, post-create, resume and visible, so it is
        // ready for clicks.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Intent click(Activity screen, int id) {
        // Idling runs whatever the click posted; getNextStartedActivity then returns null if
        // nothing started and consumes the intent, so a later call sees the next one.
        screen.findViewById(id).performClick();
        idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    static TextView pageText(ViewPager2 pager, int id) {
        // ViewPager2's first child is its internal RecyclerView; the current page's holder is
        // looked up by position and exists only once that page is laid out, which an idle
        // beforehand ensures.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        return pages.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView.findViewById(id);
    }

    /** DotsIndicator: each dot is a dot_layout whose image widens for the current page. */
    static int dotWidth(ViewGroup dots, int index) {
        // Reads the LayoutParams width of the first child, the dot's image, of dot number index.
        return ((ViewGroup) dots.getChildAt(index)).getChildAt(0).getLayoutParams().width;
    }

    @Test
    public void theTutorialPagesThroughItsStepsThenAsksToProtectTheVault() throws Exception {
        Activity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        ViewPager2 pager = tutorial.findViewById(R.id.viewPagerTutorial);
        // The indicator's first child is the row of dots; each of its children is one dot.
        ViewGroup dots = (ViewGroup) ((ViewGroup) tutorial.findViewById(R.id.dotsIndicator)).getChildAt(0);
        // Lets the pager lay out its first page before its holder is read.
        idle();

        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(3, dots.getChildCount());
        assertEquals(app.getString(R.string.tutorial_page_1), pageText(pager, R.id.tv_tutorial).getText().toString());
        // Jumps to the last page without animation; the current dot then widens, so dot 2 ends
        // wider than dot 0.
        pager.setCurrentItem(2, false);
        idle();
        assertEquals(app.getString(R.string.tutorial_page_3), pageText(pager, R.id.tv_tutorial).getText().toString());
        assertTrue(dotWidth(dots, 2) > dotWidth(dots, 0));

        // Next on the last page opens the protect screen, and its passcode option opens
        // SetPasscodeActivity asking for a new passcode.
        Intent protect = click(tutorial, R.id.tutorial_next);
        assertEquals(ProtectVaultActivity.class.getName(), protect.getComponent().getClassName());
        Intent passcode = click(start(protect), R.id.protect_passcode);
        assertEquals(SetPasscodeActivity.class.getName(), passcode.getComponent().getClassName());
        assertEquals("INPUT_NEW_PASSCODE", passcode.getStringExtra("INPUT_PASSCODE_ACTION"));
    }

    /** Types the same passcode on the new-passcode screen the intent opens and on its confirmation. */
    static void makePasscode(Intent newPasscode, String digits) throws Exception {
        // Typing on the first screen starts its confirmation screen; the same digits there must
        // match for the passcode to be kept.
        Activity first = start(newPasscode);
        AppLockTest.type(first, digits);
        AppLockTest.type(start(shadowOf(first).getNextStartedActivity()), digits);
    }

    @Test
    public void theVaultOffersAFingerprintOnlyWhereTheDeviceHasOneAndItsLockAsksForThePasscodeAtStart() throws Exception {
        TestBackend.signIn("finn@example.com");
        // Robolectric's biometric shadow decides what the screen sees; with no fingerprint
        // available the option stays hidden.
        ShadowBiometricManager biometrics = Shadow.extract(app.getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(false);
        Activity withoutFinger = Robolectric.buildActivity(ProtectVaultActivity.class).setup().get();
        idle();
        assertEquals(View.GONE, withoutFinger.findViewById(R.id.protect_fingerprint).getVisibility());

        biometrics.setCanAuthenticate(true);
        ActivityController<ProtectVaultActivity> protect = Robolectric.buildActivity(ProtectVaultActivity.class).setup();
        idle();
        // With a fingerprint available, a successful prompt leads to the passcode screens with
        // PASSCODE_REQUIRE_FINGERPRINT set, so the fingerprint lock is set up together with a
        // passcode.
        protect.get().findViewById(R.id.protect_fingerprint).performClick();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle();
        Intent passcode = shadowOf(protect.get()).getNextStartedActivity();
        assertTrue(passcode.getBooleanExtra("PASSCODE_REQUIRE_FINGERPRINT", false));
        // Pausing and stopping the protect screen, then restarting and resuming it, follows the
        // lifecycle it goes through while the passcode screens cover it and after they close.
        protect.pause().stop();
        makePasscode(passcode, "2468");
        protect.restart().resume();
        idle();
        // After the return a prompt runs again; its success keeps FINGERPRINT as AUTH_LOCAL with
        // the passcode 2468 and moves on to the backup.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle();
        TypedHolder prefs = new TypedHolder(app);
        assertEquals("FINGERPRINT", prefs.getPref("", "AUTH_LOCAL"));
        assertEquals("2468", prefs.getPref("", "PASSCODE"));
        assertEquals(BackupYourVaultActivity.class.getName(), shadowOf(protect.get()).getNextStartedActivity().getComponent().getClassName());

        // A launch through the splash route meets the saved lock: the wrong 4444 keeps the unlock
        // screen open and starts nothing, the kept 2468 leads to the main screen.
        Activity unlock = start(LaunchRouteTest.routeFromSplash());
        AppLockTest.type(unlock, "4444");
        assertFalse(unlock.isFinishing());
        assertNull(shadowOf(unlock).getNextStartedActivity());
        AppLockTest.type(unlock, "2468");
        // The main screen starts asynchronously, so the test polls; peek leaves the intent in
        // place for the next line to take.
        EmailLoginTest.waitFor(() -> shadowOf(unlock).peekNextStartedActivity() != null);
        LaunchRouteTest.assertWentToMain(shadowOf(unlock).getNextStartedActivity(), unlock);
    }

    @Test
    public void aPasscodeMadeWhileProtectingTheVaultIsKeptAndTheBackupFollows() throws Exception {
        ActivityController<ProtectVaultActivity> protect = Robolectric.buildActivity(ProtectVaultActivity.class).setup();
        Intent passcode = click(protect.get(), R.id.protect_passcode);
        protect.pause().stop();
        makePasscode(passcode, "1357");
        protect.restart().resume();
        idle();

        TypedHolder prefs = new TypedHolder(app);
        // Without the fingerprint step AUTH_LOCAL is PASSCODE, and the protect screen finishes
        // after starting the backup.
        assertEquals("PASSCODE", prefs.getPref("", "AUTH_LOCAL"));
        assertEquals("1357", prefs.getPref("", "PASSCODE"));
        assertEquals(BackupYourVaultActivity.class.getName(), shadowOf(protect.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(protect.get().isFinishing());

        // With a lock already kept, the tutorial's Next skips the protect screen and goes straight
        // to the backup.
        Activity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        Intent next = click(tutorial, R.id.tutorial_next);
        assertEquals(BackupYourVaultActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theBackupShowsTwelveWordsCopiesThemAndHandsThemToTheConfirmation() throws Exception {
        Activity backup = Robolectric.buildActivity(BackupYourVaultActivity.class).setup().get();
        Intent recoveryIntent = click(backup, R.id.backup_continue);
        assertEquals(RecoveryPhraseActivity.class.getName(), recoveryIntent.getComponent().getClassName());
        Activity recovery = start(recoveryIntent);
        RecyclerView words = recovery.findViewById(R.id.rvPhrases);
        // The recovery screen lists twelve words, the first being exact.
        assertEquals(12, words.getAdapter().getItemCount());
        TextView first = words.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_word);
        assertEquals("exact", first.getText().toString());

        // Copying numbers the words from 1 and joins them with a comma and space, from 1. exact
        // through 12. accurate, and shows a Copied toast.
        click(recovery, R.id.phrase_copy);
        String copied = app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.startsWith("1. exact, 2. accurate, 3. correct"));
        assertTrue(copied, copied.endsWith("11. due, 12. accurate"));
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        // Continue passes the words to the confirmation as a JSON array of TextOption under
        // PHRASES_VALUE and stores the same string in prefs under the same key.
        Intent confirm = click(recovery, R.id.phrase_continue);
        assertEquals(ConfirmPhraseActivity.class.getName(), confirm.getComponent().getClassName());
        String phrase = confirm.getStringExtra("PHRASES_VALUE");
        assertEquals(12, new Gson().fromJson(phrase, TextOption[].class).length);
        assertEquals(phrase, new TypedHolder(app).getPref("", "PHRASES_VALUE"));
    }

    @Test
    public void fourRightWordsConfirmThePhraseAndAWrongOneIsFlagged() throws Exception {
        List<TextOption> phrase = new ArrayList<>();
        String[] words = "exact,accurate,correct,strict,exacting,authentic,right,correct,proper,strict,due,accurate".split(",");
        // Each word's position is its TextOption's first argument, read back later as kind; the
        // words repeat (correct at 2 and 7, strict at 3 and 9, accurate at 1 and 11), so the
        // screen must match answers by position, not text.
        for (int i = 0; i < words.length; i++) {
            phrase.add(new TextOption(i, words[i]));
        }
        Intent intent = new Intent(app, ConfirmPhraseActivity.class).putExtra("PHRASES_VALUE", new Gson().toJson(phrase));
        ConfirmPhraseActivity confirm = Robolectric.buildActivity(ConfirmPhraseActivity.class, intent).setup().get();
        // The view model is read directly to learn which positions each slot asks for and where
        // each chip sits in the option list.
        PhraseConfirmScreen screen = (PhraseConfirmScreen) confirm.getViewModel();
        ViewPager2 slots = confirm.findViewById(R.id.confirm_slots);
        RecyclerView chips = confirm.findViewById(R.id.optionList);
        idle();

        // Four slots are asked in turn, and the pager must stand on slot n when its turn starts.
        for (int slot = 0; slot < 4; slot++) {
            assertEquals(slot, slots.getCurrentItem());
            int asked = screen.wordsInput.get(slot).kind;
            // The slot's label is 1-based: asked position 0 shows 1, position 10 shows 11.
            assertEquals(String.valueOf(asked + 1), pageText(slots, R.id.tv_tutorial_count).getText().toString());
            assertEquals("????", pageText(slots, R.id.tv_tutorial).getText().toString());
            int right = -1;
            int wrong = -1;
            // The chip whose kind equals the asked position is the right one; a chip with
            // different text is wrong; a duplicate of the asked word at another position counts as
            // neither.
            for (int i = 0; i < screen.wordsSelect.size(); i++) {
                TextOption chip = screen.wordsSelect.get(i);
                if (chip.kind == asked) right = i;
                else if (!chip.text.equals(words[asked])) wrong = i;
            }
            // A wrong pick shows its caution and leaves the slot at ????; after 600 ms on the
            // looper clock the caution hides again.
            chips.findViewHolderForAdapterPosition(wrong).itemView.performClick();
            idle();
            assertEquals(View.VISIBLE, chips.findViewHolderForAdapterPosition(wrong).itemView.findViewById(R.id.ll_caution).getVisibility());
            assertEquals("????", pageText(slots, R.id.tv_tutorial).getText().toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            assertEquals(View.GONE, chips.findViewHolderForAdapterPosition(wrong).itemView.findViewById(R.id.ll_caution).getVisibility());

            // The right pick fills the slot with its word and shows no caution.
            chips.findViewHolderForAdapterPosition(right).itemView.performClick();
            idle();
            assertEquals(words[asked], pageText(slots, R.id.tv_tutorial).getText().toString());
            assertNotEquals(View.VISIBLE, chips.findViewHolderForAdapterPosition(right).itemView.findViewById(R.id.ll_caution).getVisibility());
            // Advances 600 ms before the next round checks which slot the pager shows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        }

        // After the fourth right word the screen starts the main screen and finishes itself.
        Intent main = shadowOf(confirm).getNextStartedActivity();
        LaunchRouteTest.assertWentToMain(main, confirm);
        assertTrue(confirm.isFinishing());
    }
}
