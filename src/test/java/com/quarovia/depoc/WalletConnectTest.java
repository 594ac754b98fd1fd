/*
 * Tests connecting an outside wallet from the main screen's wallets tab under Robolectric, with a
 * user signed in through TestBackend before each test. The static helpers run in a fixed order. A
 * wallet package is installed, the tab is opened, and the add-wallet dialog and installed-wallets
 * chooser are walked to get the deep link the app would open. That link is then answered through
 * LocalBridge or by a WCSession built from it. The chooser controller stays in a static field
 * between pickTrustWallet and approve, which tears it down.
 */
package com.quarovia.depoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.auth.WalletInfo;
import app.login.WalletsListFragment;
import app.resources.TypedHolder;
import com.quarovia.depoc.views.activities.MainTabActivity;
import com.quarovia.depoc.views.activities.WalletsInstalledActivity;
import com.quarovia.depoc.views.fragments.ConnectFragment;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import java.util.Collections;
import org.walletconnect.Session;
import org.walletconnect.impls.LocalBridge;
import org.walletconnect.impls.WCSession;

/** Connect an outside wallet from the wallets tab (ConnectFragment). */
@RunWith(RobolectricTestRunner.class)
public class WalletConnectTest {

    @Before
    public void signIn() throws Exception {
        // Each test starts with tokens for this address saved the way the app saves them.
        TestBackend.signIn("ann@example.com");
    }

    @After
    public void destroyScreens() {
        // Runs after every test, so the screens one test started are destroyed before the next.
        HomeTabTest.destroyStarted();
    }

    /** The main screen on its wallets tab (ConnectFragment). */
    static MainTabActivity openWalletsTab() throws Exception {
        MainTabActivity main = HomeTabTest.startMain();
        main.findViewById(R.id.wallets).performClick();
        // The looper is run after the click, so the tab's fragment and views are in place before
        // callers look them up.
        idle();
        return main;
    }

    static void idle() {
        // Runs main-looper tasks due within the next 100 ms of Robolectric's clock, so posted and
        // briefly delayed work completes without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Installs a wallet app: its package answers VIEW intents. */
    static void installWallet(String packageName) throws Exception {
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        // The activity must be known to the package manager before a filter is attached; the
        // filter, with CATEGORY_DEFAULT, lets implicit VIEW intents resolve to this package.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    static WalletsListFragment walletsScreen(MainTabActivity host) {
        // The casts require the shown tab to be ConnectFragment and its view model a
        // WalletsListFragment; any other tab throws ClassCastException.
        ConnectFragment fragment = (ConnectFragment) HomeTabTest.shownTab(host);
        return (WalletsListFragment) fragment.getViewModel();
    }

    /**
     * Set by pickTrustWallet and torn down by approve; a test that never calls approve leaves it
     * set up.
     */
    static ActivityController<WalletsInstalledActivity> chooser;

    /** Opens the chooser from the wallets screen, picks Trust Wallet, and picks the installed wallet it lists. */
    static Intent pickTrustWallet(MainTabActivity host) {
        host.findViewById(R.id.addWalletRow).performClick();
        idle();
        // The add-wallet row opens a dialog; its wallet_tw entry makes the host start
        // WalletsInstalledActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.wallet_tw).performClick();
        idle();
        Intent installed = shadowOf(host).getNextStartedActivity();
        assertEquals(WalletsInstalledActivity.class.getName(), installed.getComponent().getClassName());
        // Built by hand from the captured intent, because Robolectric only records the started
        // activity and does not create it.
        chooser = Robolectric.buildActivity(WalletsInstalledActivity.class, installed).setup();
        RecyclerView rows = chooser.get().findViewById(R.id.rvWalletsInstalled);
        // The RecyclerView has no child views until it is measured and laid out, so getChildAt(0)
        // needs this pass.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.getChildAt(0).performClick();
        idle();
        // The row click makes the chooser start the wallet's deep link, which is returned for the
        // caller to answer.
        return shadowOf(chooser.get()).getNextStartedActivity();
    }

    /** The wallet app approves the link's session; the chooser, which closes on approval, is then torn down. */
    static void approve(String deepLink) {
        // The deep link goes to LocalBridge, which answers for the wallet; the assertion requires
        // it to report true.
        assertTrue(LocalBridge.open(deepLink));
        idle();
        assertTrue(chooser.get().isFinishing());
        // The lifecycle is driven down to destroy, so the chooser does not outlive this test.
        chooser.pause().stop().destroy();
    }

    @Test
    public void anApprovedWalletIsStoredByItsAddressAndListed() throws Exception {
        installWallet("com.wallet.crypto.trustapp");
        MainTabActivity host = openWalletsTab();

        Intent deepLink = pickTrustWallet(host);
        // The link must use the trust scheme, with a uri parameter holding a URL-encoded wc:
        // session URI (wc%3A decodes to wc:).
        assertTrue(deepLink.getDataString(), deepLink.getDataString().startsWith("trust://wc?uri=wc%3A"));
        // The wallet app answers the link: it approves the session with its account.
        approve(deepLink.getDataString());

        WalletsListFragment screen = walletsScreen(host);
        assertEquals(1, screen.walletsConnected.size());
        WalletInfo wallet = (WalletInfo) screen.walletsConnected.get(0);
        assertEquals("https://trustwallet.com", wallet.url);
        assertTrue(wallet.address, wallet.address.matches("0x[0-9a-f]{40}"));
        // The preference stored under the wallet's address must equal the wallet's subtitle.
        String stored = (String) new TypedHolder(host).getPref("", wallet.address);
        assertEquals(wallet.subtitle, stored);
        RecyclerView list = host.findViewById(R.id.recyclerView);
        // Laid out, like the chooser list, so the first row's view exists for the title check
        // below.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals("Trust Wallet", ((TextView) list.getChildAt(0).findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void aRejectedWalletIsNotStored() throws Exception {
        installWallet("com.wallet.crypto.trustapp");
        MainTabActivity host = openWalletsTab();
        Intent deepLink = pickTrustWallet(host);
        // The wallet app refuses the session it was offered.
        Session.Config offered = Session.Config.fromWCUri(deepLink.getData().getQueryParameter("uri"));
        WCSession wallet = new WCSession(offered, new Session.PeerMeta("https://trustwallet.com", "Trust Wallet", "", Collections.<String>emptyList()));
        // The rejection is sent only after the session reports CONNECTED, so the app receives a
        // refusal of a live session rather than a failed connection.
        wallet.addCallback(status -> {
            if (status == Session.Status.CONNECTED) {
                wallet.reject();
            }
        });
        wallet.init();
        idle();

        assertTrue(walletsScreen(host).walletsConnected.isEmpty());
        // No name was stored under any wallet address.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("apt_domain_preference", 0).getAll().keySet()
                .stream().noneMatch(key -> key.startsWith("0x")));
    }
}
