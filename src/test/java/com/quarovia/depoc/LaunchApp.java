package com.quarovia.depoc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way the launcher does and prints what is on screen (no assertions).
 * Not a *Test class, so plain "mvn test" skips it. Run:
 *   mvn -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false                                      # launcher screen only
 *   mvn -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false -Dsteps=open_home_button,name_input=Ada,save_button
 * A step "id" clicks the view with that id, "id=text" types text into it.
 * Each screen is also saved as target/screenshots/launch-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.start();
        String email = "";
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = start(intent);
        int screen = 0;
        show(activity, screen);
        // The launcher screen routes on by itself after its delay: follow it.
        Intent routed = null;
        for (int i = 0; i < 50 && routed == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            routed = shadowOf(activity).getNextStartedActivity();
        }
        if (routed != null) {
            System.out.println(">>> started " + routed.getComponent().getClassName());
            activity = start(routed);
            show(activity, ++screen);
        }

        for (String step : System.getProperty("steps", "").split(",")) {
            if (step.isBlank()) continue;
            String idName = step.split("=", 2)[0].trim();
            int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
            View view = id == 0 ? null : activity.findViewById(id);
            if (view == null) {
                System.out.println(">>> no view with id '" + idName + "' on " + activity.getClass().getSimpleName());
                break;
            }
            if (step.contains("=")) {
                String text = step.split("=", 2)[1];
                if (text.contains("@")) email = text;
                // {code}: the one-time code the sign-in stand-in last sent to the e-mail typed before
                if (text.contains("{code}")) text = text.replace("{code}", TestBackend.lastCode(email));
                System.out.println(">>> type '" + text + "' into #" + idName);
                // one character at a time into the focused field, as a keyboard would (code fields move the focus on)
                view.requestFocus();
                for (char c : text.toCharArray()) {
                    View focus = activity.getWindow().getDecorView().findFocus();
                    ((TextView) (focus instanceof TextView ? focus : view)).append(String.valueOf(c));
                }
            } else {
                System.out.println(">>> click #" + idName);
                view.performClick();
            }
            // calls to the stand-in answer on the main thread a little later
            Intent next = null;
            for (int i = 0; i < 40 && next == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(activity).getNextStartedActivity();
            }
            if (next != null && next.getComponent() == null) {
                System.out.println(">>> sent " + next);
            } else if (next != null) {
                System.out.println(">>> started " + next.getComponent().getClassName());
                activity = start(next);
            }
            show(activity, ++screen);
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void show(Activity activity, int screen) throws Exception {
        System.out.println("=== screen " + screen + ": " + Screens.describe(activity));
        File png = Screens.savePng(activity, new File("target/screenshots/launch-" + screen + ".png"));
        System.out.println("    (screenshot: " + png.getPath() + ")");
    }
}
