/*
 * Kotlin-style one-argument callback for NftCollectionFragment whose behavior depends on mode.
 * Mode 0 flips the NFT list between grid and list layouts. Mode 1 turns the currencies in the
 * fragment's allItems into a checkbox group and opens FiltersActivity with it. Any other mode
 * consumes the collections ApiResponse by storing the items and installing a fresh grid adapter.
 * The fragment creates modes 0 and 1 as click handlers and mode 2 for its collections request, and
 * invoke routes each argument to the matching branch.
 */
package app.nft;

import com.quarovia.depoc.R;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.NftCollectionAdapter;
import app.login.BaseFragment;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import app.binding.RecyclerLayoutBinding;
import app.auth.ListItem;
import app.auth.ListState;
import kotlin.jvm.functions.Function1;
import app.base.BaseActivity;
import androidx.databinding.ObservableBoolean;
import kotlin.jvm.internal.Intrinsics;
import app.sorting.SortComparator;
import kotlin.jvm.internal.Lambda;
import app.util.AppLogger;

import com.quarovia.depoc.modals.apis.ApiResponse;
import com.quarovia.depoc.modals.apis.responses.NftCollectionItem;
import com.quarovia.depoc.views.activities.FiltersActivity;
import com.quarovia.depoc.views.fragments.CollectionFragment;

import java.util.ArrayList;
import java.util.Iterator;

public final class FilterActionHandler extends Lambda implements Function1 {

    /**
     * 0 is the layout toggle, 1 the filter popup, and anything else the response handler; the
     * value is fixed for the object's life.
     */
    public final int mode;
    public final NftCollectionFragment owner;

    public FilterActionHandler(NftCollectionFragment owner, int mode) {
        super(1);
        this.mode = mode;
        this.owner = owner;
    }

    public final void onClick(View view) {
        int mode = this.mode;
        // Target mode is 1 when the adapter is in grid (0), otherwise 0, so an adapter in list
        // mode goes back to grid.
        int layoutMode = 0;
        NftCollectionFragment fragment = this.owner;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "v");
                // Switches between list (1) and grid (0) layout.
                if (fragment.getNftCollectionItemsAdapter().getLayoutMode() == 0) {
                    layoutMode = 1;
                }
                fragment.getNftCollectionItemsAdapter().setLayoutMode(layoutMode);
                // The toggle icon tracks the mode: the list drawable while in list mode, the grid
                // drawable otherwise.
                Integer iconResId = layoutMode == 1 ? R.drawable.ic_view_list : R.drawable.ic_view_grid;
                fragment.gridToggle.set(iconResId);
                RecyclerLayoutBinding binding = (RecyclerLayoutBinding) fragment.getBinding();
                LinearLayoutManager layoutManager;
                // The layout manager matches the mode: one vertical column for list, two columns
                // for grid.
                if (layoutMode == 1) {
                    layoutManager = new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.VERTICAL, false);
                } else {
                    layoutManager = new GridLayoutManager(fragment.getActivity(), 2);
                }
                binding.listView.setLayoutManager(layoutManager);
                NftCollectionAdapter adapter = fragment.getNftCollectionItemsAdapter();
                // The same adapter is set again after the manager swap so its rows are bound
                // afresh under the new layout mode.
                binding.listView.setAdapter(adapter);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(view, "v");
                fragment.getClass();
                BaseActivity baseActivity = fragment.getActivity();
                Intent intent = new Intent(baseActivity, FiltersActivity.class);
                ArrayList items = new ArrayList();
                fragment.getActivity().getResources().getDimension(R.dimen.filter_list_spacing);
                // One LIST-mode group headed Currency holds all checkbox entries. It travels to
                // FiltersActivity as the single element of the GROUP_ITEMS_FILTER list.
                ListState state = new ListState();
                state.mode = "LIST";
                state.hint = "Currency";
                ArrayList selections = new ArrayList();
                Iterable nfts = fragment.allItems;
                ArrayList nftItems = new ArrayList();
                // Items whose currency is empty after AppLogger.orEmpty are left out, so no blank
                // entry appears.
                for (Object element : nfts) {
                    NftCollectionItem item = (NftCollectionItem) element;
                    String currency = AppLogger.orEmpty(item.getCurrency());
                    if (currency.length() > 0) {
                        nftItems.add(element);
                    }
                }
                Iterator itemIterator = nftItems.iterator();
                // One checkbox entry per currency, counting the items that share it.
                outer:
                while (itemIterator.hasNext()) {
                    NftCollectionItem found = (NftCollectionItem) itemIterator.next();
                    // A currency already present only increments that entry's position, which
                    // serves as a count, and a new currency gets a fresh entry. For items ETH,
                    // SOL, ETH, two entries result, and ETH's position is raised twice against
                    // SOL's once.
                    if (!selections.isEmpty()) {
                        for (ListItem existing : (ArrayList<ListItem>) selections) {
                            if (Intrinsics.areEqual(existing.title, found.getCurrency())) {
                                Object match = null;
                                // Looks up the first entry with this title again; continue outer
                                // then skips entry creation for this item.
                                for (Object candidate : selections) {
                                    if (Intrinsics.areEqual(((ListItem) candidate).title, found.getCurrency())) {
                                        match = candidate;
                                        break;
                                    }
                                }
                                ListItem counted = (ListItem) match;
                                if (counted != null) {
                                    counted.position++;
                                }
                                continue outer;
                            }
                        }
                    }
                    ListItem selection = new ListItem();
                    Intrinsics.checkNotNullParameter(AppLogger.orEmpty(found.getCurrency()), "<set-?>");
                    String title = AppLogger.orEmpty(found.getCurrency());
                    Intrinsics.checkNotNullParameter(title, "<set-?>");
                    // Title and subtitle both hold the currency, and the title is the key matched
                    // against the selected filters.
                    selection.title = title;
                    selection.type = "CHECKBOX";
                    String subtitle = AppLogger.orEmpty(found.getCurrency());
                    Intrinsics.checkNotNullParameter(subtitle, "<set-?>");
                    selection.subtitle = subtitle;
                    ObservableBoolean selected = selection.selected;
                    // Pre-checks the box when the fragment's current selectedFilters already hold
                    // an entry with this currency as title, so earlier choices reappear in the
                    // popup.
                    ArrayList<ListItem> selectedFilters = fragment.selectedFilters;
                    boolean isSelected = false;
                    if (!selectedFilters.isEmpty()) {
                        Iterator<ListItem> filterIterator = selectedFilters.iterator();
                        while (filterIterator.hasNext()) {
                            if (Intrinsics.areEqual(filterIterator.next().title, AppLogger.orEmpty(found.getCurrency()))) {
                                isSelected = true;
                                break;
                            }
                        }
                    }
                    selected.set(isSelected);
                    // First count for this currency.
                    selection.position++;
                    selections.add(selection);
                }
                // Entries are sorted with SortComparator variant 5 only when there are two or
                // more.
                if (selections.size() > 1) {
                    CollectionsKt.sortWith(selections, new SortComparator(5));
                }
                state.setItems(selections);
                items.add(state);
                intent.putExtra("GROUP_ITEMS_FILTER", items);
                BaseActivity activity = fragment.getActivity();
                app.fragment.BaseFragment currentFragment = fragment.currentFragment;
                // currentFragment must be initialized before the filter button is used; otherwise
                // Kotlin's UninitializedPropertyAccessException is thrown.
                if (currentFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentFragment");
                    throw null;
                }
                // Launches the popup with the filterLauncher of the current fragment cast to
                // CollectionFragment; any other fragment type fails the cast.
                activity.launchPopup(intent, ((CollectionFragment) currentFragment).filterLauncher);
                return;
            }
        }
    }

    /**
     * Function1 entry point: modes 0 and 1 take the clicked View, other modes take an ApiResponse,
     * and the result is always Unit.
     */
    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                onClick((View) arg);
                return unit;
            case 1:
                onClick((View) arg);
                return unit;
            default: {
                ApiResponse response = (ApiResponse) arg;
                Intrinsics.checkNotNullParameter(response, "res");
                // On success, allItems and visibleItems share the response list, so later
                // filtering starts from the full set.
                boolean success = response.getSuccess();
                NftCollectionFragment owner = this.owner;
                if (success) {
                    ArrayList list = (ArrayList) response.getData();
                    owner.allItems = list;
                    owner.visibleItems = list;
                    Intrinsics.checkNotNullParameter(list, "nftCollectionItems");
                    // A new adapter replaces any earlier one and always starts in grid mode (0)
                    // with a two-column grid manager.
                    NftCollectionAdapter adapter = new NftCollectionAdapter();
                    adapter.items = list;
                    adapter.setLayoutMode(0);
                    owner.nftCollectionItemsAdapter = adapter;
                    RecyclerLayoutBinding binding = (RecyclerLayoutBinding) owner.getBinding();
                    NftCollectionAdapter itemsAdapter = owner.getNftCollectionItemsAdapter();
                    binding.listView.setAdapter(itemsAdapter);
                    GridLayoutManager manager = new GridLayoutManager(owner.getActivity(), 2);
                    binding.listView.setLayoutManager(manager);
                } else {
                    // On failure, the response message is shown through the fragment and the list
                    // is left unchanged.
                    owner.showError(response.getMessage());
                }
                return unit;
            }
        }
    }
}
