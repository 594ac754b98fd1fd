/*
 * Signs in one fresh user, connects Trust Wallet through the WalletConnectTest helpers and
 * registers the connected address with the backend through registerWallet. It then opens the
 * detail activity from the first row of the wallets list. The rename, copy, look-up and disconnect
 * steps run in that order against one DetailPanelBinding, and the last step checks the same
 * WalletsListFragment instance fetched before the screen opened. JUnit runs the @After hook after
 * every test, including failing ones, and that hook hands teardown to HomeTabTest.destroyStarted.
 */
package com.quarovia.depoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.auth.WalletInfo;
import app.binding.BlurToastBinding;
import app.binding.DetailPanelBinding;
import app.login.WalletDetailVm;
import app.login.WalletsListFragment;
import app.resources.TypedHolder;
import com.auth0.android.result.Credentials;
import com.quarovia.depoc.views.activities.MainTabActivity;
import com.quarovia.depoc.views.activities.WalletDetailActivity;
import java.time.Duration;
import java.util.UUID;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A connected wallet's detail screen: shown, renamed, address copied, looked up, disconnected. */
@RunWith(RobolectricTestRunner.class)
public class WalletDetailTest {

    /** The user registers the wallet with the backend elsewhere: PUT /api/v1/users {active_wallet}. */
    static void registerWallet(Credentials user, String address) throws Exception {
        // The path is appended with no separator, so the base string from TestBackend.start() must
        // already end with a slash.
        Request request = new Request.Builder().url(TestBackend.start() + "api/v1/users")
                .header("Authorization", "Bearer " + user.getAccessToken())
                .put(RequestBody.create("{\"active_wallet\":\"" + address + "\"}", MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Any status other than 200 fails the test here, before the detail screen is opened,
            // so a later failure is not caused by an unregistered wallet.
            assertEquals(200, response.code());
        }
    }

    @After
    public void destroyScreens() {
        // This runs even when the test method throws, so screens started by a failed run are still
        // handed to destroyStarted.
        HomeTabTest.destroyStarted();
    }

    @Test
    public void theDetailScreenRenamesCopiesLooksUpAndDisconnectsTheWallet() throws Exception {
        // The random UUID makes the e-mail different on every run, so repeated runs against the
        // same backend do not sign in to an account left over from an earlier run.
        Credentials user = TestBackend.signIn("wallet-" + UUID.randomUUID() + "@example.com");
        WalletConnectTest.installWallet("com.wallet.crypto.trustapp");
        MainTabActivity host = WalletConnectTest.openWalletsTab();
        WalletConnectTest.approve(WalletConnectTest.pickTrustWallet(host).getDataString());
        WalletsListFragment list = WalletConnectTest.walletsScreen(host);
        // The test relies on the approved wallet being at index 0, and the final check expects the
        // list to be empty after one disconnect, so this wallet must be the only entry.
        WalletInfo connected = (WalletInfo) list.walletsConnected.get(0);
        registerWallet(user, connected.address);

        RecyclerView rows = host.findViewById(R.id.recyclerView);
        // RecyclerView attaches no child views until it is measured and laid out, so without these
        // two calls getChildAt(0) would return null. The 1000 by 1000 box only has to be large
        // enough for the first row.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        rows.getChildAt(0).performClick();
        // Robolectric records the started intent instead of launching the activity, so the
        // activity is built by hand from this intent, which keeps its extras.
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(WalletDetailActivity.class.getName(), open.getComponent().getClassName());
        // setup() drives the activity through create, start and resume, so its view model and
        // binding exist before they are read.
        WalletDetailActivity detail = Robolectric.buildActivity(WalletDetailActivity.class, open).setup().get();
        WalletDetailVm screen = (WalletDetailVm) detail.getViewModel();
        DetailPanelBinding views = (DetailPanelBinding) screen.getBinding();
        assertEquals(connected.subtitle, views.titleView.getText().toString());
        assertEquals("Trust Wallet", views.subtitleView.getText().toString());

        // Rename: the header's edit action opens the name field, the second tap stores the name by address.
        View edit = ((BlurToastBinding) views.headerBinding).closeButton;
        // The same button toggles edit mode: the first tap must make editText visible, and the
        // second tap, after the text is set, stores the name.
        edit.performClick();
        WalletConnectTest.idle();
        assertEquals(View.VISIBLE, views.editText.getVisibility());
        views.editText.setText("Savings");
        edit.performClick();
        WalletConnectTest.idle();
        // Reading the name back through a new TypedHolder checks that it was persisted under the
        // wallet address, not only shown in the title.
        assertEquals("Savings", new TypedHolder(detail).getPref("", connected.address));
        assertEquals("Savings", views.titleView.getText().toString());

        // After a tap on actionIcon, the clipboard's first clip item must hold the full wallet
        // address.
        views.actionIcon.performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(connected.address, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Look-up: the backend knows the wallet, so the screen marks it connected and hides the row.
        views.firstActionLayout.performClick();
        // The loop polls at most 100 times with 50 ms sleeps, about 5 s of real time, so that
        // background work can finish and idle can run what it posts. A timeout falls through to
        // the assertion below and fails there.
        for (int i = 0; i < 100 && views.firstActionLayout.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            WalletConnectTest.idle();
        }
        assertEquals(View.GONE, views.firstActionLayout.getVisibility());

        // Disconnect: the session ends, the screen closes after 0.5 s and the wallet leaves the list.
        views.secondActionLayout.performClick();
        // Each round sleeps 20 ms of real time, then advances the main looper's clock by 100 ms
        // and runs the messages that fall due. The 0.5 s delayed close is therefore reached after
        // about five rounds, and 100 rounds allow 10 s of looper time.
        for (int i = 0; i < 100 && !detail.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(detail.isFinishing());
        // The list fragment was fetched before the detail screen opened, so this count shows that
        // the disconnect reached the same list instance.
        assertEquals(0, list.walletsConnected.size());
    }
}
