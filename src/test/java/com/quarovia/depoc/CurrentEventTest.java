/*
 * Checks the main screen's current-event section against data the test writes to the backend
 * itself. join POSTs a code scan over OkHttp as the signed-in user and returns the server's join
 * time. awaitTitle polls the event name while advancing the main looper. shownUnder searches the
 * view tree for a text and reads the visibility of its parent. Glide is set up so web images never
 * load, and the screen shows its placeholder instead.
 */
package com.quarovia.depoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.auth0.android.result.Credentials;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarovia.depoc.views.activities.MainActivity;
import com.quarovia.depoc.views.activities.SettingsActivity;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen shows the latest event the user joined. */
@RunWith(RobolectricTestRunner.class)
public class CurrentEventTest {

    /** The seed's images are on outside hosts: Glide gets no loader for web URLs here, so it shows the placeholder. */
    static void noOutsideImages() {
        // The replacement applies to every later GlideUrl load in this app's Glide registry.
        Glide.get(RuntimeEnvironment.getApplication()).getRegistry().replace(GlideUrl.class, InputStream.class,
                new ModelLoaderFactory<GlideUrl, InputStream>() {
                    @Override
                    public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
                        return new ModelLoader<GlideUrl, InputStream>() {
                            @Override
                            public LoadData<InputStream> buildLoadData(GlideUrl url, int width, int height, Options options) {
                                return null;
                            }

                            @Override
                            public boolean handles(GlideUrl url) {
                                // Because this returns false, Glide never uses this loader for any
                                // URL, so buildLoadData is never asked for data.
                                return false;
                            }
                        };
                    }

                    @Override
                    public void teardown() {
                    }
                });
    }

    /** Another device scans the event's code for the user: POST /api/v1/qr-codes/scan; returns the join time. */
    static Date join(Credentials user, String payload) throws Exception {
        // The value from TestBackend.start() is used as the base url, so it must end with a slash
        // for the path to join correctly.
        Request request = new Request.Builder().url(TestBackend.start() + "api/v1/qr-codes/scan")
                .header("Authorization", "Bearer " + user.getAccessToken())
                .post(RequestBody.create("{\"data\":\"" + payload + "\"}", MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject data = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
            // The X pattern reads an ISO offset such as Z. A new formatter is made on each call.
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.US);
            return iso.parse(data.get("joined_at").getAsString());
        }
    }

    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The visibility of the part of the screen that holds the text (-1: no such text). */
    static int shownUnder(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            // Returns the parent's visibility because the text's own view may stay visible while
            // its section is hidden. The search is depth-first and the first match wins.
            return ((View) view.getParent()).getVisibility();
        }
        // The instanceof test runs on every pass, so a view that is not a group ends the loop at
        // once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            int shown = shownUnder(((ViewGroup) view).getChildAt(i), text);
            if (shown != -1) return shown;
        }
        return -1;
    }

    static void awaitTitle(MainActivity main, String title) throws InterruptedException {
        // At most 100 rounds of 50 ms of real sleep plus 100 ms of looper time, about 5 seconds of
        // wall time, before the assert fails. The real sleep lets network replies on background
        // threads arrive.
        for (int i = 0; i < 100 && !title.equals(text(main, R.id.eventName)); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(title, text(main, R.id.eventName));
    }

    @Test
    public void theMainScreenShowsTheLatestJoinedEventRefreshesOnPullAndOpensSettings() throws Exception {
        noOutsideImages();
        // A random address gives each run a fresh user, so events joined in other tests cannot
        // become the latest one.
        Credentials user = TestBackend.signIn("event-" + UUID.randomUUID() + "@example.com");
        Date joined = join(user, "EVENT-7-SUMMER");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitTitle(main, "Summer Meetup");
        // With an event, its part shows and the empty state does not.
        assertEquals(View.VISIBLE, shownUnder(main.getWindow().getDecorView(), "Your NFTs"));
        assertEquals(View.GONE, shownUnder(main.getWindow().getDecorView(), "Nothing here yet"));
        // The expected strings are formatted from the server's join time in the default locale and
        // time zone.
        assertEquals(new SimpleDateFormat("dd MMM", Locale.getDefault()).format(joined), text(main, R.id.eventDate));
        assertEquals(new SimpleDateFormat("h:mm", Locale.getDefault()).format(joined), text(main, R.id.eventTime));
        // Web images cannot load, so a drawable here means the placeholder was set.
        assertNotNull(((ImageView) main.findViewById(R.id.textView12)).getDrawable());

        join(user, "EVENT-8-AUTUMN");
        // Reads SwipeRefreshLayout's private mListener so a refresh can be triggered without a
        // swipe gesture. This depends on that private field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The refresh layout is expected as the first child of the content view.
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) ((android.view.ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        awaitTitle(main, "Autumn Workshop");

        main.findViewById(R.id.settingsButton).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
    }
}
