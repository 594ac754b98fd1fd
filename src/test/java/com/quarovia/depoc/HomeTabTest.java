/*
 * Exercises the main tab screen after TestBackend.signIn: the bottom tabs, Home's NFT list, text
 * search, the grid/list toggle and the currency filter reached through FiltersActivity. Screens
 * are started through start(), which records their controllers in the static STARTED list, and the
 * @After hook destroys them all in lifecycle order. settle() sleeps and idles the main looper for
 * a fixed number of rounds so that replies posted from other threads reach the screens. The static
 * helpers are package-visible so other tests can reuse them.
 */
package com.quarovia.depoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.adapters.NftResponseAdapter;
import com.quarovia.depoc.modals.apis.responses.NftResponse;
import com.quarovia.depoc.views.activities.FiltersActivity;
import com.quarovia.depoc.views.activities.MainTabActivity;
import com.quarovia.depoc.views.fragments.CollectionFragment;
import com.quarovia.depoc.views.fragments.ConnectFragment;
import com.quarovia.depoc.views.fragments.HomeFragment;
import com.quarovia.depoc.views.fragments.SettingsFragment;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The main screen's tabs and the Home tab: NFTs from the stand-in, search, layout toggle, currency filter. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Before
    public void signIn() throws Exception {
        // Every test begins signed in as this address.
        TestBackend.signIn("ann@example.com");
    }

    /** Screens a test started; destroyed after it, so a later theme switch does not recreate them. */
    static final List<ActivityController<?>> STARTED = new ArrayList<>();

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() moves the screen through create, start and resume and makes it visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Recorded so that destroyStarted can end the screen after the test.
        STARTED.add(controller);
        return controller.get();
    }

    @After
    public void destroyScreens() {
        destroyStarted();
    }

    static void destroyStarted() {
        for (ActivityController<?> controller : STARTED) {
            // Each screen is pause-stopped before it is destroyed, matching the order Android
            // uses.
            controller.pause().stop().destroy();
        }
        // Clearing the static list keeps controllers from one test out of the next.
        STARTED.clear();
    }

    /** Runs the main looper until the stand-in's replies have been delivered. */
    static void settle() throws InterruptedException {
        // A fixed 30 rounds of 30 ms real sleep plus 100 ms of looper time, about 0.9 s real and 3
        // s simulated; no condition is checked.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static MainTabActivity startMain() throws InterruptedException {
        // No intent is given, so the screen starts with no extras.
        MainTabActivity main = start(MainTabActivity.class, null);
        settle();
        return main;
    }

    static Fragment shownTab(FragmentActivity activity) {
        // The tabs live in a navigation host fragment; the tab on screen is the primary navigation
        // fragment of that host's child manager.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static List<String> shownTitles(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rvNfts);
        List<String> titles = new ArrayList<>();
        // Reads the adapter's item list directly, so the result is the current data set, whether
        // or not rows have been laid out.
        for (NftResponse nft : ((NftResponseAdapter) list.getAdapter()).items) {
            titles.add(nft.getTitle());
        }
        return titles;
    }

    @Test
    public void eachTabShowsItsFragment() throws Exception {
        MainTabActivity main = startMain();
        // Home is the tab shown at start.
        assertTrue(shownTab(main) instanceof HomeFragment);

        main.findViewById(R.id.collection).performClick();
        settle();
        assertTrue(shownTab(main) instanceof CollectionFragment);

        main.findViewById(R.id.profile).performClick();
        settle();
        assertTrue(shownTab(main) instanceof SettingsFragment);

        main.findViewById(R.id.wallets).performClick();
        settle();
        assertTrue(shownTab(main) instanceof ConnectFragment);
    }

    @Test
    public void homeShowsTheUsersNftsAndTheSearchNarrowsThem() throws Exception {
        MainTabActivity main = startMain();
        // Ann sees the public, live NFTs: not the retired pass, not the meetup badge of an event she did not join.
        assertEquals(List.of("Founders Pass", "Gold Member"), shownTitles(main));
        ViewPager2 rewards = main.findViewById(R.id.viewPagerReward);
        // Only one reward page is shown for this user.
        assertEquals(1, rewards.getAdapter().getItemCount());

        ((TextView) main.findViewById(R.id.search_input)).setText("GOLD");
        settle();
        assertEquals(List.of("Gold Member"), shownTitles(main));

        RecyclerView list = main.findViewById(R.id.rvNfts);
        // The list starts as a grid; after the toggle the same RecyclerView has some other layout
        // manager.
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        main.findViewById(R.id.layout_toggle).performClick();
        settle();
        assertTrue(!(list.getLayoutManager() instanceof GridLayoutManager));

        ((TextView) main.findViewById(R.id.search_input)).setText("");
        settle();
        assertEquals(List.of("Founders Pass", "Gold Member"), shownTitles(main));
    }

    @Test
    public void aPickedCurrencyNarrowsTheListAndRemovingItsChipWidensIt() throws Exception {
        MainTabActivity main = startMain();
        main.findViewById(R.id.filter_button).performClick();
        // The filter popup is started for a result; the captured request is needed later to
        // deliver that result back.
        ShadowActivity.IntentForResult popup = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(FiltersActivity.class.getName(), popup.intent.getComponent().getClassName());

        // The popup lists one checkbox per currency (sorted); tick MATIC and apply.
        FiltersActivity filters = start(FiltersActivity.class, popup.intent);
        settle();
        CheckBox matic = null;
        for (CheckBox box : checkBoxes(filters)) {
            // The label is taken as the first child of each checkbox's parent, so this relies on
            // that row layout.
            TextView title = (TextView) ((android.view.ViewGroup) box.getParent()).getChildAt(0);
            if (title.getText().toString().equals("MATIC")) matic = box;
        }
        assertNotNull(matic);
        // Ticks the MATIC box before applying.
        matic.performClick();
        filters.findViewById(R.id.apply_button).performClick();
        ShadowActivity popupShadow = shadowOf(filters);
        assertEquals(Activity.RESULT_OK, popupShadow.getResultCode());
        // Applying sets RESULT_OK and finishes the popup.
        assertTrue(filters.isFinishing());

        // Results are not passed between screens here on their own, so the popup's code and data
        // are handed to the main screen against the original request.
        shadowOf(main).receiveResult(popup.intent, popupShadow.getResultCode(), popupShadow.getResultIntent());
        settle();
        // With only MATIC picked, Gold Member drops out and Founders Pass stays.
        assertEquals(List.of("Founders Pass"), shownTitles(main));

        // The chip of the picked currency: its remove icon widens the list again.
        RecyclerView chips = main.findViewById(R.id.rvSelectedFilters);
        // One chip for the one currency picked.
        assertEquals(1, chips.getAdapter().getItemCount());
        // getChildAt(0) is the first laid-out chip row, so the list must already be laid out.
        chips.getChildAt(0).findViewById(R.id.ivSingleAction).performClick();
        settle();
        assertEquals(List.of("Founders Pass", "Gold Member"), shownTitles(main));
    }

    private static List<CheckBox> checkBoxes(Activity activity) {
        List<CheckBox> boxes = new ArrayList<>();
        // Starts from the decor view so the whole window tree is searched.
        collect(activity.getWindow().getDecorView(), boxes);
        return boxes;
    }

    /**
     * Depth-first, parent before children; hidden boxes are collected as well.
     */
    private static void collect(android.view.View view, List<CheckBox> out) {
        if (view instanceof CheckBox) out.add((CheckBox) view);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
