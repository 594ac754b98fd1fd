/*
 * Plays the app by hand in one Robolectric test. It creates the manifest's providers, starts the
 * launcher intent, then applies the comma-separated steps in the "steps" system property to the
 * top screen, printing each screen's description and saving a screenshot. A list of
 * ActivityControllers models the task: start() pushes a screen and pauses and stops the one it
 * covers, dropFinished() destroys finished screens and resumes the one then on top, and settle()
 * runs the looper and starts whatever screens the app asked for. Every step acts on top(), so the
 * order of that list is the state all methods keep.
 */
package com.quarovia.depoc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

/**
 * Starts the app the way the launcher does and prints what is on screen (no assertions).
 * Not a *Test class, so plain "mvn test" skips it. Run:
 *   mvn -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false                                      # launcher screen only
 *   mvn -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false -Dsteps=open_home_button,name_input=Ada,save_button
 * A step "id" clicks the view with that id, "text:TEXT" the one that shows TEXT (or the clickable view around it),
 * "id=text" types text into it (on a number pad, taps its keys), "back"
 * presses the back key, "home=SECONDS" leaves the app (home key) for that many seconds, then returns to it, and
 * "finger" puts a matching finger on the sensor (the device has one enrolled).
 * It plays the host's part as Android does: the manifest's content providers are created at start, screens stay on a
 * back stack (paused and stopped under the one on top, resumed when it finishes), and a cleared task drops them.
 * Each screen is also saved as target/screenshots/launch-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LaunchApp {

    /** The task's screens, the one on top last. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    @Test
    public void launch() throws Exception {
        // Providers are created before any screen, as the system does when the process starts.
        Application app = RuntimeEnvironment.getApplication();
        createProviders(app);
        // the device has a fingerprint enrolled
        ((ShadowBiometricManager) Shadow.extract(app.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        // TestBackend starts before the first screen so the app's calls have something to answer
        // them.
        TestBackend.start();
        // Holds the last typed text that contains "@", used to look up the code for "{code}".
        String email = "";
        // The intent the package manager gives for the app's own package, as a launcher would use.
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        int screen = 0;
        show(top(), screen);
        // The launcher screen routes on by itself after its delay: follow it.
        if (settle(50)) {
            show(top(), ++screen);
        }

        // With no property, the default "" splits into one empty step, which isBlank skips, so
        // only the launcher screen is shown.
        for (String step : System.getProperty("steps", "").split(",")) {
            if (step.isBlank()) continue;
            // An empty stack means every screen has finished.
            if (stack.isEmpty()) {
                System.out.println(">>> the app has closed");
                break;
            }
            Activity activity = top();
            // The part before the first "=", so "name_input=Ada" gives "name_input" and "back"
            // stays "back".
            String idName = step.split("=", 2)[0].trim();
            if (idName.equals("finger")) {
                System.out.println(">>> a matching finger on the sensor");
                ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
            } else if (step.startsWith("text:")) {
                // a row or button with no id: the view that shows the text, or the clickable one around it
                View shown = shownText(activity.getWindow().getDecorView(), step.substring(5));
                // Climbs from the matched view to the first clickable ancestor; the root's parent
                // is not a View, so the climb stops there.
                while (shown != null && !shown.isClickable() && shown.getParent() instanceof View) {
                    shown = (View) shown.getParent();
                }
                // A missing view ends the whole run, not just this step.
                if (shown == null) {
                    System.out.println(">>> no view shows '" + step.substring(5) + "' on " + activity.getClass().getSimpleName());
                    break;
                }
                System.out.println(">>> click '" + step.substring(5) + "'");
                shown.performClick();
            } else if (idName.equals("back")) {
                System.out.println(">>> back");
                // Back is sent straight to the screen; if it finishes, the next settle drops it
                // from the stack.
                activity.onBackPressed();
            } else if (step.matches("home=\\d+")) {
                long seconds = Long.parseLong(step.substring(5));
                System.out.println(">>> home, back after " + seconds + " s");
                ActivityController<? extends Activity> away = stack.get(stack.size() - 1);
                // Only the top screen is paused and stopped, like pressing the home key.
                away.pause().stop();
                // the process counts as stopped only after ProcessLifecycleOwner's short delay
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                // Real time passes while the app is away.
                Thread.sleep(seconds * 1000);
                // restart then resume brings the same instance back without recreating it.
                away.restart().resume();
            } else {
                // getIdentifier returns 0 for an unknown name, which counts as no view.
                int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
                View view = id == 0 ? null : activity.findViewById(id);
                if (view == null) {
                    System.out.println(">>> no view with id '" + idName + "' on " + activity.getClass().getSimpleName());
                    break;
                }
                if (step.contains("=")) {
                    // The limit of 2 keeps later "=" signs in the text: "note=a=b" types "a=b".
                    String text = step.split("=", 2)[1];
                    if (text.contains("@")) email = text;
                    // {code}: the one-time code the sign-in stand-in last sent to the e-mail typed before
                    if (text.contains("{code}")) text = text.replace("{code}", TestBackend.lastCode(email));
                    System.out.println(">>> type '" + text + "' into #" + idName);
                    // one character at a time into the focused field, as a keyboard would (code fields move the focus on)
                    view.requestFocus();
                    for (char c : text.toCharArray()) {
                        // The focus is read again for each character because a code field may move
                        // it to the next field.
                        View focus = activity.getWindow().getDecorView().findFocus();
                        if (view instanceof ViewGroup) {
                            // a number pad (the passcode screens): tap the key that shows the character
                            shownText(view, String.valueOf(c)).performClick();
                        } else {
                            ((TextView) (focus instanceof TextView ? focus : view)).append(String.valueOf(c));
                        }
                    }
                } else {
                    System.out.println(">>> click #" + idName);
                    // a row that takes no click itself: the finger lands on its control (a radio button, a switch)
                    View control = view.isClickable() || !(view instanceof ViewGroup) ? view : clickableIn((ViewGroup) view);
                    (control == null ? view : control).performClick();
                }
            }
            // calls to the stand-in answer on the main thread a little later
            settle(40);
            // The step may have finished the last screen.
            if (!stack.isEmpty()) {
                show(top(), ++screen);
            }
        }
    }

    /**
     * Depth-first search for the first visible TextView whose whole text equals the given text; a
     * hidden or gone view skips its whole subtree.
     */
    private static View shownText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Returns the first clickable descendant in depth-first order; a clickable child is returned
     * without searching inside it.
     */
    private static View clickableIn(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            View found = child.isClickable() ? child : child instanceof ViewGroup ? clickableIn((ViewGroup) child) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** Android creates the manifest's content providers when the process starts (androidx.startup's among them). */
    private static void createProviders(Application app) throws Exception {
        // GET_PROVIDERS asks for the provider list, which is null when the manifest declares none.
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            // create(provider) attaches the manifest entry and runs the provider's onCreate.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    /**
     * The last entry is the screen on top.
     */
    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** Runs the main thread for a while, starting the screens asked for and dropping the finished ones; true if the top changed. */
    private boolean settle(int rounds) throws Exception {
        // The top is remembered by reference to tell whether a different screen ends up on top.
        Activity before = stack.isEmpty() ? null : top();
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            List<Intent> started = new ArrayList<>();
            // Drains every start request queued on the application; each read removes it.
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                started.add(next);
            }
            // the newest comes first: start them in the order they were asked for
            Collections.reverse(started);
            for (Intent next : started) {
                // An intent with no component names no screen of the app, so it is only printed.
                if (next.getComponent() == null) {
                    System.out.println(">>> sent " + next);
                } else {
                    System.out.println(">>> started " + next.getComponent().getClassName());
                    start(next);
                }
            }
            // Finished screens are dropped every round, so a screen that finishes while starting
            // another does not linger.
            dropFinished();
        }
        // True only when a different instance is on top, not merely another screen of the same
        // class.
        return !stack.isEmpty() && top() != before;
    }

    private void start(Intent intent) throws ClassNotFoundException {
        // Both flags must be set; either one alone leaves the stack as it is.
        int cleared = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        if ((intent.getFlags() & cleared) == cleared) {
            for (ActivityController<? extends Activity> below : stack) {
                // Screens are only marked finished here; dropFinished at the end destroys them.
                below.get().finish();
            }
        }
        ActivityController<? extends Activity> covered = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        // The covered screen is paused before the new one is created and stopped after it,
        // following Android's order; finishing screens are left for dropFinished.
        if (covered != null && !covered.get().isFinishing()) covered.pause();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() brings the new screen up to resumed.
        stack.add(Robolectric.buildActivity(type, intent).setup());
        if (covered != null && !covered.get().isFinishing()) covered.stop();
        dropFinished();
    }

    /** Destroys the screens that finished; the one then on top comes back. */
    private void dropFinished() {
        // Remembered to tell afterwards whether a different screen has come to the top.
        ActivityController<? extends Activity> top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        // Iterates over a copy so screens can be removed from the stack inside the loop.
        for (ActivityController<? extends Activity> screen : new ArrayList<>(stack)) {
            if (screen.get().isFinishing()) {
                // Pause and stop run only when the screen has reached those states, so every
                // screen goes down in the right order.
                if (state(screen).isAtLeast(Lifecycle.State.RESUMED)) screen.pause();
                if (state(screen).isAtLeast(Lifecycle.State.STARTED)) screen.stop();
                screen.destroy();
                stack.remove(screen);
            }
        }
        ActivityController<? extends Activity> back = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (back != null && back != top) {
            // A stopped screen needs restart before resume; a screen that was only paused is just
            // resumed.
            if (!state(back).isAtLeast(Lifecycle.State.STARTED)) back.restart();
            back.resume();
        }
    }

    private static Lifecycle.State state(ActivityController<? extends Activity> screen) {
        // The cast relies on the screens being lifecycle owners, as AndroidX activities are.
        return ((LifecycleOwner) screen.get()).getLifecycle().getCurrentState();
    }

    private static void show(Activity activity, int screen) throws Exception {
        // Each screen number matches its screenshot file name.
        System.out.println("=== screen " + screen + ": " + Screens.describe(activity));
        File png = Screens.savePng(activity, new File("target/screenshots/launch-" + screen + ".png"));
        System.out.println("    (screenshot: " + png.getPath() + ")");
    }
}
