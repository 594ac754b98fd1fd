package app.nft;

import core.Unit;

import collections.CollectionAccess;
import collections.CollectionSorting;

import util.AppLogger;

import functions.Function1;

import support.DimensionUtils;
import support.Lambda;

import sorting.SortComparator;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import adapters.NftsAdapter;
import adapters.RewardsAdapter;
import app.login.BaseFragment;
import databinding.FragmentHomeBinding;
import app.auth.ListItem;
import app.auth.ListState;
import app.base.BaseActivity;
import observable.BooleanObservableField;
import screens.ScreenFragment;

import com.quarovia.depoc.modals.apis.ApiResponse;
import com.quarovia.depoc.modals.apis.responses.NftResponse;
import com.quarovia.depoc.modals.apis.responses.UserResponse;
import com.quarovia.depoc.viewmodals.fragments.FragmentHomeVm$getUserDetail$2$invoke$$inlined$getObjectFromJs$1;
import com.quarovia.depoc.views.activities.FiltersActivity;
import com.quarovia.depoc.views.fragments.HomeFragment;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import indicator.IndicatorAttacher;

import pager.PageMarginTransformer;

import session.UserSession;

import storage.UserStorage;

import json.JsonMapper;

import runtime.Intrinsics;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * One class serves five callbacks chosen by mode. Mode 0 toggles layout and mode 1 opens the
 * currency filter popup. Mode 2 handles the NFT list response and mode 3 the user-detail response.
 * Any other mode handles a failed user request using the stored user.
 */
public final class HomeFragmentHandler extends Lambda implements Function1 {

    public final int mode;
    public final HomeViewModel owner;

    public HomeFragmentHandler(HomeViewModel captured, int input) {
        super(1);
        this.mode = input;
        this.owner = captured;
    }

    public final void onClick(View view) {
        int mode = this.mode;
        HomeViewModel owner = this.owner;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "v");
                // Switches between list (1) and grid (0) layout.
                if (owner.getNftsAdapter().layoutMode == 0) {
                    owner.getNftsAdapter().layoutMode = 1;
                } else {
                    owner.getNftsAdapter().layoutMode = 0;
                }
                int layoutMode = owner.getNftsAdapter().layoutMode;
                // The icon follows the adapter's new layoutMode, with layout 0 on the grid icon.
                Integer iconResId = layoutMode == 1 ? 2131230960 : 2131230959;
                owner.iconResId.set(iconResId);
                FragmentHomeBinding binding = (FragmentHomeBinding) owner.getBinding();
                LinearLayoutManager layoutManager;
                if (layoutMode == 1) {
                    owner.getActivity();
                    layoutManager = new LinearLayoutManager(1);
                } else {
                    owner.getActivity();
                    layoutManager = new GridLayoutManager();
                }
                binding.nftList.setLayoutManager(layoutManager);
                FragmentHomeBinding binding2 = (FragmentHomeBinding) owner.getBinding();
                NftsAdapter nftsAdapter = owner.getNftsAdapter();
                // The adapter is set again after the layout manager changes so that rows are
                // rebuilt for the new layoutMode.
                binding2.nftList.setAdapter(nftsAdapter);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(view, "v");
                owner.getClass();
                BaseActivity baseActivity = owner.getActivity();
                Intent intent = new Intent(baseActivity, FiltersActivity.class);
                ArrayList groups = new ArrayList();
                owner.getActivity().getResources().getDimension(2131165346);
                ListState state = new ListState();
                state.mode = "LIST";
                state.hint = "Currency";
                ArrayList selections = new ArrayList();
                Iterable nfts = owner.getNfts();
                ArrayList nftsWithCurrency = new ArrayList();
                // NFTs whose currency is null or empty get no checkbox.
                for (Object input : nfts) {
                    NftResponse value = (NftResponse) input;
                    if (AppLogger.orEmpty(value.getCurrency()).length() > 0) {
                        nftsWithCurrency.add(input);
                    }
                }
                Iterator nftIterator = nftsWithCurrency.iterator();
                // One checkbox entry per currency, counting the items that share it.
                outer:
                while (nftIterator.hasNext()) {
                    NftResponse response = (NftResponse) nftIterator.next();
                    // A repeated currency adds no entry. It only increments position on the
                    // existing entry, so position grows with the number of NFTs sharing that
                    // currency.
                    if (!selections.isEmpty()) {
                        for (ListItem existing : (ArrayList<ListItem>) selections) {
                            if (Intrinsics.areEqual(existing.title, response.getCurrency())) {
                                Object match = null;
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
                    BooleanObservableField selected = selection.selected;
                    ArrayList selectedFilters = owner.selectedFilters;
                    // Pre-checks currencies already among the applied filters, so reopening the
                    // popup keeps earlier choices.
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
                    selection.position++;
                    selections.add(selection);
                }
                // Sorting only matters with two or more entries.
                if (selections.size() > 1) {
                    CollectionSorting.sortWith(selections, new SortComparator(6));
                }
                state.setItems(selections);
                groups.add(state);
                intent.putExtra("GROUP_ITEMS_FILTER", groups);
                BaseActivity activity = owner.getActivity();
                ScreenFragment currentFragment = owner.currentFragment;
                // currentFragment must be set before the popup opens. If it is not, an exception
                // is thrown and nothing is launched.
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
     * Mode 2 handles the NFT list. Every other mode handles the user-detail response.
     */
    public final void onResponse(ApiResponse response) {
        int mode = this.mode;
        HomeViewModel owner = this.owner;
        switch (mode) {
            case 2:
                Intrinsics.checkNotNullParameter(response, "res");
                if (response.getSuccess()) {
                    // nfts takes the response list by reference. The new adapter starts in grid
                    // mode, matching the GridLayoutManager set next.
                    ArrayList list = (ArrayList) response.getData();
                    Intrinsics.checkNotNullParameter(list, "<set-?>");
                    owner.nfts = list;
                    NftsAdapter adapter = new NftsAdapter();
                    adapter.items = list;
                    adapter.layoutMode = 0;
                    owner.nftsAdapter = adapter;
                    FragmentHomeBinding binding = (FragmentHomeBinding) owner.getBinding();
                    owner.getActivity();
                    GridLayoutManager manager = new GridLayoutManager();
                    binding.nftList.setLayoutManager(manager);
                    FragmentHomeBinding binding2 = (FragmentHomeBinding) owner.getBinding();
                    NftsAdapter nftsAdapter = owner.getNftsAdapter();
                    binding2.nftList.setAdapter(nftsAdapter);
                    // The reward pager is built only when there are NFTs. It then holds just the
                    // first item of the response list.
                    if (!owner.getNfts().isEmpty()) {
                        (owner.rewards = new ArrayList<>()).add(CollectionAccess.first(list));
                        ArrayList rewards = owner.rewards;
                        if (rewards == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rewards");
                            throw null;
                        }
                        owner.rewardsAdapter = new RewardsAdapter(1, rewards);
                        ((FragmentHomeBinding) owner.getBinding()).viewPagerReward.setOffscreenPageLimit(2);
                        FragmentHomeBinding binding3 = (FragmentHomeBinding) owner.getBinding();
                        RewardsAdapter rewardsAdapter = owner.rewardsAdapter;
                        if (rewardsAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rewardsAdapter");
                            throw null;
                        }
                        binding3.viewPagerReward.setAdapter(rewardsAdapter);
                        Collection rewardList = owner.rewards;
                        if (rewardList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rewards");
                            throw null;
                        }
                        // Side padding and a page margin let neighbouring pages show only when
                        // there is more than one page: 20 dp on each side and 10 dp between pages.
                        if (rewardList.size() > 1) {
                            int horizontalPadding = DimensionUtils.dpToPx(20);
                            ((FragmentHomeBinding) owner.getBinding()).viewPagerReward.setPadding(horizontalPadding, 0, horizontalPadding, 0);
                            int pageMargin = DimensionUtils.dpToPx(10);
                            PageMarginTransformer transformer = new PageMarginTransformer(pageMargin);
                            ((FragmentHomeBinding) owner.getBinding()).viewPagerReward.setPageTransformer(transformer);
                        }
                        FragmentHomeBinding binding4 = (FragmentHomeBinding) owner.getBinding();
                        ViewPager2 pager = ((FragmentHomeBinding) owner.getBinding()).viewPagerReward;
                        Intrinsics.checkNotNullExpressionValue(pager, "viewPagerReward");
                        DotsIndicator dotsIndicator = binding4.dotsIndicator;
                        dotsIndicator.getClass();
                        // The dots are attached after the pager has its adapter.
                        new IndicatorAttacher().attach(dotsIndicator, pager);
                    }
                } else {
                    // On failure the previous NFT list and adapters stay as they were.
                    BaseFragment.showError(owner, response.getMessage());
                }
                return;
            default: {
                Intrinsics.checkNotNullParameter(response, "resp");
                UserResponse current = UserSession.current;
                // Persists the returned user before fetching the selected items.
                UserStorage.save(owner.getActivity(), (UserResponse) response.getData());
                owner.fetchSelectedItems();
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                onClick((View) obj);
                return unit;
            case 1:
                onClick((View) obj);
                return unit;
            case 2:
                onResponse((ApiResponse) obj);
                return unit;
            case 3:
                onResponse((ApiResponse) obj);
                return unit;
            default: {
                // Any mode above 3 receives the Throwable from a failed user request.
                Intrinsics.checkNotNullParameter((Throwable) obj, "ex");
                HomeViewModel owner = this.owner;
                // Falls back to the user stored locally.
                String userJson = (String) owner.getSharedPrefs().get("", "USER_DETAIL");
                // A parse failure is logged and treated as having no stored user.
                Object parsed;
                try {
                    Type type = new FragmentHomeVm$getUserDetail$2$invoke$$inlined$getObjectFromJs$1().getType();
                    parsed = new JsonMapper().fromJson(userJson, type);
                } catch (Exception e) {
                    AppLogger.log("JsHelper", "");
                    parsed = null;
                }
                UserResponse userResponse = (UserResponse) parsed;
                // Saves only a successfully parsed user. fetchSelectedItems still runs either way,
                // so the screen carries on without fresh user data.
                if (userResponse != null) {
                    UserResponse current = UserSession.current;
                    UserStorage.save(owner.getActivity(), userResponse);
                }
                owner.fetchSelectedItems();
                return unit;
            }
        }
    }
}
