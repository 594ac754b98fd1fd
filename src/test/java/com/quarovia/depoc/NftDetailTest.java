/*
 * Drives the NFT detail screen end to end under Robolectric, always entering it as a user would: a
 * Home tab search, a tap on the matching card, then a start of the intent that tap recorded. One
 * test checks an NFT that is claimed but not minted: its fields, copying the contract, the image
 * viewer and the expanding description. The other walks an NFT through claim, a wallet picked in
 * the address list and returned as a result, and mint, until the screen reports it minted. Sign-in
 * runs before any screen is built, and every screen started through HomeTabTest is destroyed
 * afterwards.
 */
package com.quarovia.depoc;

import static com.quarovia.depoc.HomeTabTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.LottieBaseBinding;
import com.quarovia.depoc.views.activities.ListAddressActivity;
import com.quarovia.depoc.views.activities.MainTabActivity;
import com.quarovia.depoc.views.activities.NftDetailActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** An NFT's details and claiming and minting it to a picked wallet, from the Home tab. */
@RunWith(RobolectricTestRunner.class)
public class NftDetailTest {

    /**
     * Screens started through HomeTabTest's helpers are torn down here so none of them carries
     * into the next test.
     */
    @After
    public void destroyScreens() {
        HomeTabTest.destroyStarted();
    }

    @Before
    public void signIn() throws Exception {
        // Runs before each test, so the Home list and detail screens load this account's NFTs and
        // their claim state.
        TestBackend.signIn("ann@example.com");
    }

    /** Searches the Home tab for the title, taps its card and starts the detail screen it asks for. */
    private static Activity openFromHome(String title) throws Exception {
        // Typing into the search field filters the list; settle lets the filter and adapter catch
        // up before the cards are read.
        MainTabActivity main = HomeTabTest.startMain();
        ((TextView) main.findViewById(R.id.search_input)).setText(title);
        settle();
        RecyclerView list = main.findViewById(R.id.rvNfts);
        // Only cards currently laid out as children are checked, and every card whose title
        // matches is clicked; the first intent recorded afterwards is the one used.
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            if (((TextView) card.findViewById(R.id.title)).getText().toString().equals(title)) {
                card.findViewById(R.id.container).performClick();
            }
        }
        // Robolectric records a started intent instead of launching it; starting it here gives the
        // detail screen exactly the extras the card sent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NftDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = HomeTabTest.start(NftDetailActivity.class, next);
        settle();
        return detail;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aClaimedNftShowsItsStateContractHistoryAndActions() throws Exception {
        // Ann claimed the Gold Member and has not minted it: it is ready to mint.
        Activity detail = openFromHome("Gold Member");
        // The action button's label carries the NFT's state: Claim before claiming, Mint once
        // claimed, then Pending and Minted.
        assertEquals("Mint", text(detail, R.id.action_button));
        // The shown contract keeps only its start and end around dots; the clipboard check below
        // expects the full address.
        assertEquals("0xAAAA...0001", text(detail, R.id.contract_address));
        // The token id and transaction rows stay hidden until minting gives them values.
        assertEquals(View.GONE, detail.findViewById(R.id.token_id_row).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tx_hash_row).getVisibility());
        // Not minted: no explorer link (a tap would have no URL to open).
        assertEquals(View.GONE, detail.findViewById(R.id.explorer_link).getVisibility());
        RecyclerView history = detail.findViewById(R.id.history_list);
        // The adapter holds exactly one history entry for this NFT.
        assertEquals(1, history.getAdapter().getItemCount());

        // Tapping the contract row copies the full address, not the shortened text on screen.
        detail.findViewById(R.id.contract_row).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("0xAAAA000000000000000000000000000000000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Tapping the image asks the system to open the image's URL with ACTION_VIEW; the test
        // reads the recorded intent.
        detail.findViewById(R.id.nft_image).performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://cdn.example/nft/103.png", open.getDataString());

        // Collapsed, the description is cut and ends in dots; after the expand row is tapped and
        // the layout settles, the whole sentence shows.
        assertEquals("Only three of these exist....", text(detail, R.id.nft_description));
        detail.findViewById(R.id.expand_row).performClick();
        settle();
        assertEquals("Only three of these exist.", text(detail, R.id.nft_description));
    }

    @Test
    public void claimingAndMintingToAPickedWalletEndsMinted() throws Exception {
        // An NFT this account has not claimed starts on Claim.
        Activity detail = openFromHome("Founders Pass");
        assertEquals("Claim", text(detail, R.id.action_button));

        detail.findViewById(R.id.action_button).performClick();
        settle();
        // The claim's message hides after 1.5 s and the reloaded NFT is ready to mint on the same screen.
        assertEquals("Mint", text(detail, R.id.action_button));
        // The button is a data-bound view; its binding's toggle part holds the claim's message and
        // must be GONE once that message hides.
        LottieBaseBinding binding = DataBindingUtil.findBinding(detail.findViewById(R.id.action_button));
        assertEquals(View.GONE, binding.toggleBinding.getRoot().getVisibility());

        // Pick the wallet in the address list: the choice goes to the backend and back to the detail screen.
        detail.findViewById(R.id.wallet_row).performClick();
        // The wallet row starts the address list for a result; Robolectric only records it, so the
        // test starts the list and later delivers its result by hand.
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(ListAddressActivity.class.getName(), pick.intent.getComponent().getClassName());
        Activity wallets = HomeTabTest.start(ListAddressActivity.class, pick.intent);
        settle();
        RecyclerView rows = wallets.findViewById(R.id.rvRecentWallets);
        // Tapping the first row's radio button picks that wallet; the list sets RESULT_OK and
        // finishes.
        rows.getChildAt(0).findViewById(R.id.rb_address).performClick();
        settle();
        assertEquals(Activity.RESULT_OK, shadowOf(wallets).getResultCode());
        assertTrue(wallets.isFinishing());
        // Robolectric does not route the result back by itself, so receiveResult hands RESULT_OK
        // to the detail screen, which then shows the picked wallet shortened.
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, null);
        settle();
        assertEquals("0x1111...1111", text(detail, R.id.wallet_address));

        detail.findViewById(R.id.action_button).performClick();
        // The mint request runs off the main thread, so plain idling is not enough: the loop
        // sleeps 30 ms and drains the main looper up to 100 times, about 3 s, until the button
        // reads Pending.
        for (int i = 0; i < 100 && !text(detail, R.id.action_button).equals("Pending"); i++) {
            Thread.sleep(30);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals("Pending", text(detail, R.id.action_button));
        // The stand-in confirms the mint after a while; the screen checks again every 3 s until it is minted.
        for (int i = 0; i < 10 && !text(detail, R.id.action_button).equals("Minted"); i++) {
            settle();
        }
        assertEquals("Minted", text(detail, R.id.action_button));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.token_id_row).getVisibility());
        // Once minted, the token id is digits only and the hash is shortened to 0x with 8 hex
        // digits, three dots, then the last 10 hex digits.
        assertTrue(text(detail, R.id.token_id).matches("\\d+"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tx_hash_row).getVisibility());
        assertTrue(text(detail, R.id.tx_hash).matches("0x[0-9a-f]{8}\\.\\.\\.[0-9a-f]{10}"));
        // The explorer link is now shown and opens the token's page under the contract address.
        detail.findViewById(R.id.explorer_link).performClick();
        assertTrue(shadowOf(detail).getNextStartedActivity().getDataString().startsWith("https://explorer.example/token/0xAAAA"));
    }
}
