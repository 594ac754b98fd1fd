/*
 * Callback object for NftSearchFragment with five behaviors chosen by mode. Modes 0 and 1 are
 * click handlers: 0 flips the NFT list on thirdRecycler between grid and list, and 1 builds a
 * currency checkbox group from getNfts() and opens FiltersActivity. Mode 2 handles the NFT list
 * response, installing a grid adapter and, for a non-empty list, a one-page rewards pager with
 * dots. Mode 3 saves the returned user, while mode 4 or above treats its argument as a Throwable
 * and saves the user stored in preferences instead; both then call fetchSelectedItems.
 */
package app.nft;

import com.quarovia.depoc.R;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.util.AppLogger;

import kotlin.jvm.functions.Function1;

import app.ui.DimensionUtils;
import kotlin.jvm.internal.Lambda;

import app.sorting.SortComparator;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import app.adapters.NftResponseAdapter;
import app.adapters.MultiTypeAdapter;
import app.login.BaseFragment;
import app.binding.PagerBindingBase;
import app.auth.ListItem;
import app.auth.ListState;
import app.base.BaseActivity;
import androidx.databinding.ObservableBoolean;

import com.quarovia.depoc.modals.apis.ApiResponse;
import com.quarovia.depoc.modals.apis.responses.NftResponse;
import com.quarovia.depoc.modals.apis.responses.UserResponse;
import com.quarovia.depoc.viewmodals.fragments.FragmentHomeVmUserDetailTypeToken;
import com.quarovia.depoc.views.activities.FiltersActivity;
import com.quarovia.depoc.views.fragments.HomeFragment;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import androidx.viewpager2.widget.MarginPageTransformer;

import app.store.AddressStore;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class HomeFragmentHandler extends Lambda implements Function1 {

    /**
     * 0 is the layout toggle, 1 the filter popup, 2 the NFT list response, 3 the user response,
     * and higher values the failure fallback.
     */
    public final int mode;
    public final NftSearchFragment owner;

    public HomeFragmentHandler(NftSearchFragment owner, int mode) {
        super(1);
        this.mode = mode;
        this.owner = owner;
    }

    public final void onClick(View view) {
        int mode = this.mode;
        NftSearchFragment owner = this.owner;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "v");
                // Switches between list (1) and grid (0) layout.
                if (owner.getNftsAdapter().getLayoutMode() == 0) {
                    owner.getNftsAdapter().setLayoutMode(1);
                } else {
                    owner.getNftsAdapter().setLayoutMode(0);
                }
                int layoutMode = owner.getNftsAdapter().getLayoutMode();
                // The list drawable shows while in list mode, the grid drawable otherwise.
                Integer iconResId = layoutMode == 1 ? R.drawable.ic_view_list : R.drawable.ic_view_grid;
                owner.iconResId.set(iconResId);
                // The recycler lives in the owner's PagerBindingBase binding, which also holds the
                // rewards pager and dots indicator.
                PagerBindingBase binding = (PagerBindingBase) owner.getBinding();
                LinearLayoutManager layoutManager;
                if (layoutMode == 1) {
                    // A single vertical column for list mode, a two-column grid otherwise. The
                    // adapter is reattached afterwards so rows are bound under the new mode.
                    layoutManager = new LinearLayoutManager(owner.getActivity(), LinearLayoutManager.VERTICAL, false);
                } else {
                    layoutManager = new GridLayoutManager(owner.getActivity(), 2);
                }
                binding.thirdRecycler.setLayoutManager(layoutManager);
                NftResponseAdapter nftsAdapter = owner.getNftsAdapter();
                binding.thirdRecycler.setAdapter(nftsAdapter);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(view, "v");
                owner.getClass();
                BaseActivity baseActivity = owner.getActivity();
                Intent intent = new Intent(baseActivity, FiltersActivity.class);
                // The popup receives a list holding one LIST-mode Currency group under
                // GROUP_ITEMS_FILTER.
                ArrayList groups = new ArrayList();
                owner.getActivity().getResources().getDimension(R.dimen.filter_list_spacing);
                ListState state = new ListState();
                state.mode = "LIST";
                state.hint = "Currency";
                ArrayList selections = new ArrayList();
                Iterable nfts = owner.getNfts();
                ArrayList nftsWithCurrency = new ArrayList();
                // NFTs whose currency is empty after AppLogger.orEmpty are skipped.
                for (Object element : nfts) {
                    NftResponse nft = (NftResponse) element;
                    if (AppLogger.orEmpty(nft.getCurrency()).length() > 0) {
                        nftsWithCurrency.add(element);
                    }
                }
                Iterator nftIterator = nftsWithCurrency.iterator();
                // One checkbox entry per currency, counting the items that share it.
                outer:
                while (nftIterator.hasNext()) {
                    NftResponse response = (NftResponse) nftIterator.next();
                    // For a repeated currency, the existing entry's position is bumped as a count
                    // and no new entry is made, so ETH, ETH, SOL yields two entries with ETH
                    // counted twice.
                    if (!selections.isEmpty()) {
                        for (ListItem existing : (ArrayList<ListItem>) selections) {
                            if (Intrinsics.areEqual(existing.title, response.getCurrency())) {
                                Object match = null;
                                // Finds the first entry with this title; continue outer then moves
                                // on to the next NFT.
                                for (Object candidate : selections) {
                                    if (Intrinsics.areEqual(((ListItem) candidate).title, response.getCurrency())) {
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
                    Intrinsics.checkNotNullParameter(AppLogger.orEmpty(response.getCurrency()), "<set-?>");
                    String title = AppLogger.orEmpty(response.getCurrency());
                    Intrinsics.checkNotNullParameter(title, "<set-?>");
                    selection.title = title;
                    selection.type = "CHECKBOX";
                    String subtitle = AppLogger.orEmpty(response.getCurrency());
                    Intrinsics.checkNotNullParameter(subtitle, "<set-?>");
                    selection.subtitle = subtitle;
                    // The checkbox starts checked if owner.selectedFilters already has an entry
                    // titled with this currency, which keeps earlier choices visible.
                    ObservableBoolean selected = selection.selected;
                    ArrayList selectedFilters = owner.selectedFilters;
                    boolean isSelected = false;
                    if (!selectedFilters.isEmpty()) {
                        Iterator filterIterator = selectedFilters.iterator();
                        while (filterIterator.hasNext()) {
                            if (Intrinsics.areEqual(((ListItem) filterIterator.next()).title, AppLogger.orEmpty(response.getCurrency()))) {
                                isSelected = true;
                                break;
                            }
                        }
                    }
                    selected.set(isSelected);
                    // First count for a newly seen currency.
                    selection.position++;
                    selections.add(selection);
                }
                // Sorting uses SortComparator variant 6 and runs only for two or more entries.
                if (selections.size() > 1) {
                    CollectionsKt.sortWith(selections, new SortComparator(6));
                }
                state.setItems(selections);
                groups.add(state);
                intent.putExtra("GROUP_ITEMS_FILTER", groups);
                BaseActivity activity = owner.getActivity();
                app.fragment.BaseFragment currentFragment = owner.currentFragment;
                // currentFragment must be initialized before the filter click; its filterLauncher,
                // read after a cast to HomeFragment, opens the popup.
                if (currentFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentFragment");
                    throw null;
                }
                activity.launchPopup(intent, ((HomeFragment) currentFragment).filterLauncher);
                return;
            }
        }
    }

    /**
     * Handles mode 2 (the NFT list) and, in its default branch, mode 3 (user details); invoke
     * routes both here.
     */
    public final void onResponse(ApiResponse response) {
        int mode = this.mode;
        NftSearchFragment owner = this.owner;
        switch (mode) {
            case 2:
                Intrinsics.checkNotNullParameter(response, "res");
                if (response.getSuccess()) {
                    // The response list becomes both owner.nfts and the new adapter's items; a
                    // non-ArrayList payload fails the cast.
                    ArrayList list = (ArrayList) response.getData();
                    Intrinsics.checkNotNullParameter(list, "<set-?>");
                    owner.nfts = list;
                    NftResponseAdapter adapter = new NftResponseAdapter();
                    adapter.items = list;
                    // The fresh adapter always starts in grid mode with a two-column manager.
                    adapter.setLayoutMode(0);
                    owner.nftsAdapter = adapter;
                    PagerBindingBase binding = (PagerBindingBase) owner.getBinding();
                    GridLayoutManager manager = new GridLayoutManager(owner.getActivity(), 2);
                    binding.thirdRecycler.setLayoutManager(manager);
                    NftResponseAdapter nftsAdapter = owner.getNftsAdapter();
                    binding.thirdRecycler.setAdapter(nftsAdapter);
                    // Only a non-empty list builds the rewards pager, since CollectionsKt.first
                    // throws on an empty list. The rewards list then holds just the first NFT.
                    if (!owner.getNfts().isEmpty()) {
                        (owner.rewards = new ArrayList<>()).add(CollectionsKt.first(list));
                        ArrayList rewards = owner.rewards;
                        if (rewards == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rewards");
                            throw null;
                        }
                        owner.rewardsAdapter = new MultiTypeAdapter(1, rewards);
                        // ViewPager2 keeps up to two pages on each side of the current one created
                        // off screen.
                        binding.pager.setOffscreenPageLimit(2);
                        MultiTypeAdapter rewardsAdapter = owner.rewardsAdapter;
                        if (rewardsAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rewardsAdapter");
                            throw null;
                        }
                        binding.pager.setAdapter(rewardsAdapter);
                        Collection rewardList = owner.rewards;
                        if (rewardList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rewards");
                            throw null;
                        }
                        // For more than one reward page, 20 dp of side padding and a 10 dp gap
                        // between pages are applied through DimensionUtils.dpToPx and
                        // MarginPageTransformer.
                        if (rewardList.size() > 1) {
                            int horizontalPadding = DimensionUtils.dpToPx(20);
                            binding.pager.setPadding(horizontalPadding, 0, horizontalPadding, 0);
                            int pageMargin = DimensionUtils.dpToPx(10);
                            MarginPageTransformer transformer = new MarginPageTransformer(pageMargin);
                            binding.pager.setPageTransformer(transformer);
                        }
                        ViewPager2 pager = binding.pager;
                        Intrinsics.checkNotNullExpressionValue(pager, "viewPagerReward");
                        DotsIndicator dotsIndicator = binding.dotsIndicator;
                        dotsIndicator.getClass();
                        // The dots indicator follows the pager's current page.
                        dotsIndicator.attachTo(pager);
                    }
                } else {
                    owner.showError(response.getMessage());
                }
                return;
            default: {
                // Stores the returned user through AddressStore, then loads the selected items.
                Intrinsics.checkNotNullParameter(response, "resp");
                AddressStore.saveUser(owner.getActivity(), (UserResponse) response.getData());
                owner.fetchSelectedItems();
                return;
            }
        }
    }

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
            case 2:
                onResponse((ApiResponse) arg);
                return unit;
            case 3:
                onResponse((ApiResponse) arg);
                return unit;
            default: {
                Intrinsics.checkNotNullParameter((Throwable) arg, "ex");
                NftSearchFragment owner = this.owner;
                // Falls back to the user stored locally.
                String userJson = owner.getSharedPrefs().getPref("", "USER_DETAIL");
                Object parsed;
                // Any parse exception is logged and treated the same as having no stored user.
                try {
                    Type type = new FragmentHomeVmUserDetailTypeToken().getType();
                    parsed = new Gson().fromJson(userJson, type);
                } catch (Exception e) {
                    AppLogger.log("JsHelper", "");
                    parsed = null;
                }
                UserResponse userResponse = (UserResponse) parsed;
                // Only a parsed user is saved, but fetchSelectedItems runs in both cases, just as
                // after a successful mode 3 response.
                if (userResponse != null) {
                    AddressStore.saveUser(owner.getActivity(), userResponse);
                }
                owner.fetchSelectedItems();
                return unit;
            }
        }
    }
}
