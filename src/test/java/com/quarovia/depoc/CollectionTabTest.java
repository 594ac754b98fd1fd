/*
 * Tests the collection screens against the test backend's seeded data, using helpers from
 * HomeTabTest. openArtCollection goes from the main tab to the collection tab, searches, toggles
 * the layout and taps a row. It returns the intent for NftCollectionItemActivity, which later
 * tests launch directly. collectionIntent builds the NFT_DETAIL JSON extra by hand for tests that
 * need items and traits they control. Every test signs in first and destroys the screens it
 * started afterwards.
 */
package com.quarovia.depoc;

import static com.quarovia.depoc.HomeTabTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.adapters.NftCollectionAdapter;
import app.auth.ListState;
import com.google.gson.Gson;
import com.quarovia.depoc.modals.apis.responses.NftCollectionItem;
import com.quarovia.depoc.views.activities.FiltersActivity;
import com.quarovia.depoc.views.activities.MainTabActivity;
import com.quarovia.depoc.views.activities.NftCollectionItemActivity;
import com.quarovia.depoc.views.activities.NftCollectionItemDetailActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The Collection tab, one collection with its trait filter and links, one item's details. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTabTest {

    @After
    public void destroyScreens() {
        // Robolectric keeps statics between tests, so screens started here are destroyed rather
        // than left running into the next test.
        HomeTabTest.destroyStarted();
    }

    @Before
    public void signIn() throws Exception {
        TestBackend.signIn("ann@example.com");
    }

    private static List<String> collectionNames(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rvCollections);
        List<String> names = new ArrayList<>();
        // Reads the adapter's items field, which holds the filtered data rather than only the rows
        // on screen.
        for (NftCollectionItem item : ((NftCollectionAdapter) list.getAdapter()).items) {
            names.add(item.getName());
        }
        return names;
    }

    /** The Collection tab, searched for the art collection and tapped: the collection screen it starts. */
    private static Intent openArtCollection() throws Exception {
        MainTabActivity main = HomeTabTest.startMain();
        main.findViewById(R.id.collection).performClick();
        settle();
        // Before any search, both seeded collections are listed.
        assertTrue(collectionNames(main).containsAll(List.of("Depoc Passes", "Depoc Art")));

        ((TextView) main.findViewById(R.id.search_input)).setText("art");
        settle();
        assertEquals(List.of("Depoc Art"), collectionNames(main));

        RecyclerView list = main.findViewById(R.id.rvCollections);
        // The list starts as a grid, and layout_toggle switches it to a non-grid layout.
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        main.findViewById(R.id.layout_toggle).performClick();
        settle();
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);

        // After the search, child 0 is the only remaining row.
        list.getChildAt(0).findViewById(R.id.collection_container).performClick();
        settle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NftCollectionItemActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void theCollectionTabListsSearchesAndOpensACollection() throws Exception {
        Intent next = openArtCollection();
        // NFT_DETAIL carries the whole collection as Gson JSON, which the next screen parses back.
        NftCollectionItem passed = new Gson().fromJson(next.getStringExtra("NFT_DETAIL"), NftCollectionItem.class);
        assertEquals("Depoc Art", passed.getName());
    }

    @Test
    public void aCollectionShowsItsItemsAndLinksAndAnItemOpensItsDetails() throws Exception {
        Activity screen = HomeTabTest.start(NftCollectionItemActivity.class, openArtCollection());
        settle();
        assertEquals("Art drops by invited artists.", ((TextView) screen.findViewById(R.id.collection_description)).getText().toString());
        RecyclerView items = screen.findViewById(R.id.rv_nft_content);
        assertEquals(1, items.getAdapter().getItemCount());
        assertEquals("Mitt #17", ((TextView) items.getChildAt(0).findViewById(R.id.nft_title)).getText().toString());

        // The collection has a homepage but no twitter link: the homepage icon opens it.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.link_website).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.link_twitter).getVisibility());
        screen.findViewById(R.id.link_website).performClick();
        Intent link = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://art.depoc.example", link.getDataString());

        // The item's screen with its token id, chain, shortened contract address and traits.
        items.getChildAt(0).findViewById(R.id.nft_container).performClick();
        settle();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(NftCollectionItemDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity item = HomeTabTest.start(NftCollectionItemDetailActivity.class, detail);
        settle();
        assertEquals("17", text(item, R.id.item_token_id));
        assertEquals("ethereum", text(item, R.id.item_chain));
        // The expected address keeps six leading characters (0xBBBB) and four trailing ones (0003)
        // around "...".
        assertEquals("0xBBBB...0003", text(item, R.id.item_address));
        RecyclerView traits = item.findViewById(R.id.rvTraits);
        assertEquals(2, traits.getAdapter().getItemCount());
        // The first row is expected to hold the Palette trait with its value Blue.
        assertEquals("Palette", ((TextView) traits.getChildAt(0).findViewById(R.id.trait_type)).getText().toString());
        assertEquals("Blue", ((TextView) traits.getChildAt(0).findViewById(R.id.trait_value)).getText().toString());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A collection as the Collection tab passes it: two items with different traits, a long description. */
    private static Intent collectionIntent(String description) {
        // The description is pasted into the JSON as it is, so only text without quotes or
        // backslashes keeps it valid.
        String json = "{\"name\":\"Trait Test\",\"chain\":\"polygon\",\"token_address\":\"0xCCCC000000000000000000000000000000000009\","
                + "\"description\":\"" + description + "\",\"social_links\":{},\"nft_list\":["
                + "{\"token_id\":\"1\",\"metadata\":{\"name\":\"One\",\"attributes\":[{\"trait_type\":\"Tier\",\"value\":\"Gold\"}]}},"
                + "{\"token_id\":\"2\",\"metadata\":{\"name\":\"Two\",\"attributes\":[{\"trait_type\":\"Tier\",\"value\":\"Silver\"}]}}]}";
        // setClassName gives the intent a component, which HomeTabTest.start needs to launch the
        // screen.
        return new Intent().setClassName("com.quarovia.depoc", NftCollectionItemActivity.class.getName()).putExtra("NFT_DETAIL", json);
    }

    @Test
    public void aLongDescriptionIsCutAt150CharactersAndTheToggleShowsItAll() throws Exception {
        // The boundary sits at 150 characters: exactly 150 are shown whole with no ellipsis, while
        // 151 are cut to 150 plus "...".
        String exact = "d".repeat(150);
        Activity whole = HomeTabTest.start(NftCollectionItemActivity.class, collectionIntent(exact));
        assertEquals(exact, text(whole, R.id.collection_description));

        String longText = "e".repeat(151);
        Activity cut = HomeTabTest.start(NftCollectionItemActivity.class, collectionIntent(longText));
        settle();
        assertEquals("e".repeat(150) + "...", text(cut, R.id.collection_description));
        // Each click of the toggle flips between the full text and the cut text.
        cut.findViewById(R.id.description_toggle).performClick();
        settle();
        assertEquals(longText, text(cut, R.id.collection_description));
        cut.findViewById(R.id.description_toggle).performClick();
        settle();
        assertEquals("e".repeat(150) + "...", text(cut, R.id.collection_description));
    }

    @Test
    public void theHeaderNamesTheCollectionAndTypingInTheSearchNarrowsTheItems() throws Exception {
        Activity screen = HomeTabTest.start(NftCollectionItemActivity.class, collectionIntent("short"));
        settle();
        // The header title is expected as child 1 of the parent of header_back.
        android.view.ViewGroup header = (android.view.ViewGroup) screen.findViewById(R.id.header_back).getParent();
        assertEquals("Trait Test", ((TextView) header.getChildAt(1)).getText().toString());

        ((TextView) screen.findViewById(R.id.search_input)).setText("two");
        settle();
        RecyclerView items = screen.findViewById(R.id.rv_nft_content);
        assertEquals(1, items.getAdapter().getItemCount());
        assertEquals("Mitt #2", ((TextView) items.getChildAt(0).findViewById(R.id.nft_title)).getText().toString());
    }

    @Test
    public void aPickedTraitNarrowsTheItemsAndRemovingItsChipWidensThem() throws Exception {
        Activity screen = HomeTabTest.start(NftCollectionItemActivity.class, collectionIntent("short"));
        settle();
        RecyclerView items = screen.findViewById(R.id.rv_nft_content);
        assertEquals(2, items.getAdapter().getItemCount());

        screen.findViewById(R.id.filter_button).performClick();
        ShadowActivity.IntentForResult popup = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(FiltersActivity.class.getName(), popup.intent.getComponent().getClassName());
        // One group per trait type, one choice per value; pick Silver in the popup and apply.
        FiltersActivity filters = HomeTabTest.start(FiltersActivity.class, popup.intent);
        settle();
        // GROUP_ITEMS_FILTER holds one ListState per trait type. Tier is the only one here, with
        // the two values Gold and Silver.
        ListState tier = (ListState) ((ArrayList<?>) popup.intent.getSerializableExtra("GROUP_ITEMS_FILTER")).get(0);
        assertEquals(2, tier.items.size());
        RecyclerView groups = filters.findViewById(R.id.rvGroupFilters);
        // Child 2 of a group row is expected to be its list of choices, and child 0 of each choice
        // row holds its label.
        RecyclerView choices = (RecyclerView) ((android.view.ViewGroup) groups.getChildAt(0)).getChildAt(2);
        for (int i = 0; i < choices.getChildCount(); i++) {
            View row = choices.getChildAt(i);
            if (((TextView) ((android.view.ViewGroup) row).getChildAt(0)).getText().toString().equals("Silver")) {
                row.findViewById(R.id.filter_checkbox).performClick();
            }
        }
        filters.findViewById(R.id.apply_button).performClick();
        // Hands the filter screen's result code and intent back to the collection screen by hand.
        shadowOf(screen).receiveResult(popup.intent, shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
        settle();
        items = screen.findViewById(R.id.rv_nft_content);
        assertEquals(1, items.getAdapter().getItemCount());
        assertEquals("Mitt #2", ((TextView) items.getChildAt(0).findViewById(R.id.nft_title)).getText().toString());

        RecyclerView chips = screen.findViewById(R.id.rvTraitFilters);
        assertEquals(1, chips.getAdapter().getItemCount());
        // Removing the only chip clears the filter, so both items show again.
        chips.getChildAt(0).findViewById(R.id.ivSingleAction).performClick();
        settle();
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.rv_nft_content)).getAdapter().getItemCount());
    }
}
