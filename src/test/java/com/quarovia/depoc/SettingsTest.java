/*
 * Tests the profile's social links and the settings screen's language, theme, delete-account and
 * external-links rows against the test backend, each screen reached by clicking through as the app
 * does. A setting change is checked in three places: the TypedHolder pref it writes, the app-wide
 * state it sets (AppCompatDelegate's night mode, the user-language header on backend calls), and
 * the text that screens show afterwards. Before each test the backend starts and the static user
 * and tokens are reset; screens from HomeTabTest's helpers are destroyed after it. The private
 * helpers at the end find views that have no id of their own by their position inside the row and
 * header layouts.
 */
package com.quarovia.depoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import app.auth.Auth0Manager;
import app.base.BaseActivity;
import app.login.BaseFragment;
import app.resources.TypedHolder;
import app.store.AddressStore;

import com.quarovia.depoc.modals.apis.responses.UserResponse;
import com.quarovia.depoc.views.activities.LoginActivity;
import com.quarovia.depoc.views.activities.MainTabActivity;
import com.quarovia.depoc.views.activities.ProfileActivity;
import com.quarovia.depoc.views.activities.SettingExtLinksActivity;
import com.quarovia.depoc.views.activities.SettingLanguagesActivity;
import com.quarovia.depoc.views.activities.SettingThemesActivity;
import com.quarovia.depoc.views.activities.SettingsActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The profile's links and the settings screen's rows, each reached the way the app reaches it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * getPref takes the default first and the key second, and putPref the value first and the key
     * second, as the calls below use them.
     */
    private final TypedHolder prefs = new TypedHolder(RuntimeEnvironment.getApplication());

    @Before
    public void freshApp() throws Exception {
        // Starts the test backend before any screen that calls it.
        TestBackend.start();
        // statics outlive a test in the sandbox; a started app has no user or token loaded yet
        AddressStore.currentUser = new UserResponse();
        Auth0Manager.accessToken = "";
        Auth0Manager.refreshToken = "";
    }

    @After
    public void destroyScreens() {
        HomeTabTest.destroyStarted();
    }

    /** The links are edited through the header's edit icon and come back from the backend each under its own name. */
    @Test
    public void profileLinksAreSavedEachUnderItsOwnName() throws Exception {
        TestBackend.signIn("ann@example.com");
        Activity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        TextView discord = profile.findViewById(R.id.discord_input);
        TextView telegram = profile.findViewById(R.id.telegram_input);
        // The profile loads from the backend asynchronously, so the test waits until the discord
        // field is filled before reading the telegram field.
        EmailLoginTest.waitFor(() -> "ann#0001".equals(discord.getText().toString()));
        assertEquals("annlee", telegram.getText().toString());

        // The header action is tapped twice: once to start editing, once to save; the save is done
        // when the view model's message becomes the profile_updated string.
        profile.findViewById(R.id.header_action).performClick();
        discord.setText("ann#0002");
        telegram.setText("ann_tg");
        profile.findViewById(R.id.header_action).performClick();
        BaseFragment vm = ((BaseActivity) profile).viewModel;
        EmailLoginTest.waitFor(() -> profile.getString(R.string.profile_updated).equals(vm.getMessageText().get()));

        // A new profile screen reloads from the backend, so its fields show what was stored: each
        // value under its own name, twitter unchanged, and the homepage kept though no field edits
        // it.
        Activity again = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        TextView discord2 = again.findViewById(R.id.discord_input);
        EmailLoginTest.waitFor(() -> "ann#0002".equals(discord2.getText().toString()));
        assertEquals("ann_tg", ((TextView) again.findViewById(R.id.telegram_input)).getText().toString());
        assertEquals("https://twitter.com/annlee", ((TextView) again.findViewById(R.id.twitter_input)).getText().toString());
        assertEquals("the homepage has no field and is kept", "https://ann.example",
                AddressStore.currentUser.getSocialLinks().getHomepage());
    }

    /** Vietnamese is chosen on the languages screen; the screens come back in it and backend calls carry it. */
    @Test
    public void vietnameseRecreatesTheScreensAndGoesToTheBackend() throws Exception {
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        Intent next = click(settings.get(), R.id.settings_row_language);
        assertEquals(SettingLanguagesActivity.class.getName(), next.getComponent().getClassName());
        // The languages screen's header reads Languages before any choice.
        ActivityController<SettingLanguagesActivity> languages = Robolectric.buildActivity(SettingLanguagesActivity.class, next).setup();
        assertEquals("Languages", headerText(languages.get()));

        // Picking Vietnamese stores vi under DEFAULT_LANGUAGE, and the open languages screen's
        // header switches to Vietnamese at once.
        radio(languages.get(), R.id.language_row_vietnamese).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("vi", prefs.getPref("en", "DEFAULT_LANGUAGE"));
        assertEquals("Ngôn ngữ", headerText(languages.get()));

        // the next screen opens in Vietnamese and its backend call says so
        AtomicReference<String> language = new AtomicReference<>();
        // An HTTP server on a free loopback port (port 0 lets the system choose) records the
        // user-language header of a request and answers 500, since only the header matters here.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            language.set(exchange.getRequestHeaders().getFirst("user-language"));
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        // The depoc.backend property is pointed at this server while a new settings screen loads,
        // then restored in finally, even if an assertion fails, so later calls reach the usual
        // backend.
        String backend = System.getProperty("depoc.backend");
        System.setProperty("depoc.backend", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            Activity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            assertEquals("Cài đặt", headerText(again));
            assertEquals("Xóa tài khoản", ((TextView) again.findViewById(R.id.settings_delete_account)).getText().toString());
            // The header is read on the server's thread, so the test polls until a request has
            // arrived.
            EmailLoginTest.waitFor(() -> language.get() != null);
        } finally {
            System.setProperty("depoc.backend", backend);
            server.stop(0);
        }
        assertEquals("vi", language.get());

        // the main screen's tabs and Home come up in it too
        TestBackend.signIn("ann@example.com");
        MainTabActivity main = HomeTabTest.startMain();
        assertEquals("Trang chủ", ((BottomNavigationView) main.findViewById(R.id.bottomNav)).getMenu().findItem(R.id.home).getTitle().toString());
        assertEquals("Tìm kiếm", ((TextView) main.findViewById(R.id.search_input)).getHint().toString());
    }

    /** The Profile tab's list starts below the header that lies over it. */
    @Test
    public void profileTabRowsStartBelowTheHeader() throws Exception {
        TestBackend.signIn("ann@example.com");
        MainTabActivity main = HomeTabTest.startMain();
        main.findViewById(R.id.profile).performClick();
        HomeTabTest.settle();
        // The tab's root holds the scrolling list at child 0 and the header at child 1, drawn over
        // it; the first row sits three levels into child 0.
        android.view.ViewGroup tab = (android.view.ViewGroup) HomeTabTest.shownTab(main).getView();
        android.view.View header = tab.getChildAt(1);
        android.view.View firstRow = ((android.view.ViewGroup) ((android.view.ViewGroup) tab.getChildAt(0)).getChildAt(0)).getChildAt(0);
        int[] headerAt = new int[2];
        int[] rowAt = new int[2];
        header.getLocationInWindow(headerAt);
        firstRow.getLocationInWindow(rowAt);
        // Window coordinates compare tops: a header at y 0 with height 56 needs the first row's
        // top at 56 or lower.
        assertTrue(rowAt[1] >= headerAt[1] + header.getHeight());
    }

    /** Light is chosen on the themes screen; the app leaves dark mode and the settings screen says so. */
    @Test
    public void lightThemeIsAppliedAndShown() throws Exception {
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        // Dark is the night mode in force before any choice.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        Intent next = click(settings.get(), R.id.settings_row_theme);
        assertEquals(SettingThemesActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<SettingThemesActivity> themes = Robolectric.buildActivity(SettingThemesActivity.class, next).setup();

        // Picking Light stores light under DEFAULT_THEME and switches AppCompatDelegate to
        // MODE_NIGHT_NO.
        radio(themes.get(), R.id.theme_row_light).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("light", prefs.getPref("dark", "DEFAULT_THEME"));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        // uiMode also holds the UI type bits, so only the night bits are masked out and compared.
        assertEquals(Configuration.UI_MODE_NIGHT_NO,
                themes.get().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // Pausing and resuming the settings screen refreshes its rows, so the theme row's value,
        // text 1, reads Light.
        settings.pause().resume();
        assertEquals("Light", rowText(settings.get(), R.id.settings_row_theme, 1));
    }

    /** Deleting the account asks first, deletes it on the backend, then clears the user, lock and credentials. */
    @Test
    public void deleteAccountAsksThenDeletesAndLogsOut() throws Exception {
        TestBackend.signIn("dora@example.com");
        // A passcode lock is saved first so the test can see deletion clear it.
        prefs.putPref("PASSCODE", "AUTH_LOCAL");
        prefs.putPref("2468", "PASSCODE");
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The user loads asynchronously; its id is kept to compare with the account made on the
        // next sign-in.
        EmailLoginTest.waitFor(() -> AddressStore.currentUser.getId() > 0);
        int id = AddressStore.currentUser.getId();

        // The delete row opens a warning dialog; only its OK goes on to delete.
        settings.findViewById(R.id.settings_delete_account).performClick();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.warning_confirm_message), ((TextView) warning.findViewById(R.id.tvMessage)).getText().toString());
        warning.findViewById(R.id.tvOk).performClick();

        // After deletion the app goes to login, the user's id is 0, the lock prefs are empty, the
        // access token is empty and no stored credentials are valid.
        assertEquals(LoginActivity.class.getName(), EmailLoginTest.nextStarted(settings).getComponent().getClassName());
        assertEquals(0, AddressStore.currentUser.getId());
        assertEquals("", prefs.getPref("", "AUTH_LOCAL"));
        assertEquals("", prefs.getPref("", "PASSCODE"));
        assertEquals("", Auth0Manager.accessToken);
        assertFalse(new Auth0Manager(settings).credentialsManager.hasValidCredentials());
        // Signing in again with the same address must yield a different id, which shows the
        // backend removed the old account rather than only signing out.
        TestBackend.signIn("dora@example.com");
        Robolectric.buildActivity(SettingsActivity.class).setup();
        EmailLoginTest.waitFor(() -> AddressStore.currentUser.getId() > 0);
        assertNotEquals("the old account is gone: signing in again makes a new one", id, AddressStore.currentUser.getId());
    }

    /** The settings screen's external-links row opens that screen with its four rows. */
    @Test
    public void externalLinksRowOpensTheLinksScreen() throws Exception {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The links row's label is its text 0.
        assertEquals("External links", rowText(settings, R.id.settings_row_links, 0));
        Intent next = click(settings, R.id.settings_row_links);
        assertEquals(SettingExtLinksActivity.class.getName(), next.getComponent().getClassName());

        Activity links = Robolectric.buildActivity(SettingExtLinksActivity.class, next).setup().get();
        assertEquals("External links", headerText(links));
        int[] rows = {R.id.ext_link_row_1, R.id.ext_link_row_2, R.id.ext_link_row_3, R.id.ext_link_row_4};
        for (int i = 0; i < rows.length; i++) {
            assertEquals("External link " + (i + 1), rowText(links, rows[i], 0));
        }
        // click already took the one started intent, so nothing else was started.
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    /**
     * Idles after the click so the started intent is recorded before it is read; returns null if
     * none was.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A row_settings_radio row's radio button (the include shares one layout, so it has no id of its own). */
    private static android.view.View radio(Activity activity, int row) {
        // The radio button is the row's third child, index 2.
        return ((android.view.ViewGroup) activity.findViewById(row)).getChildAt(2);
    }

    private static String headerText(Activity activity) {
        TextView back = null;
        // The title has no id used here; it is taken as the last TextView among the children of
        // the bar that holds the back button.
        android.view.ViewGroup bar = (android.view.ViewGroup) activity.findViewById(R.id.header_back).getParent();
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof TextView) {
                back = (TextView) bar.getChildAt(i);
            }
        }
        return back.getText().toString();
    }

    /** A row_settings row's text: 0 its label, 1 its value. */
    private static String rowText(Activity activity, int row, int index) {
        // The row's child 1 is the group holding its texts; index picks the label or the value
        // within it.
        android.view.ViewGroup texts = (android.view.ViewGroup) ((android.view.ViewGroup) activity.findViewById(row)).getChildAt(1);
        return ((TextView) texts.getChildAt(index)).getText().toString();
    }
}
