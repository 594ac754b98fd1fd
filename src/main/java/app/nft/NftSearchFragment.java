/*
 * Acts as the data-binding view model for a searchable NFT list. onCreate binds it to the layout
 * and then either fetches all NFTs or first requests the current user, with HomeFragmentHandler
 * instances, each built with a different index, as callbacks. filterNfts narrows nfts by the
 * selected currency filters and then by a title search, and pushes the result into nftsAdapter.
 * nfts and nftsAdapter must be assigned before filterNfts runs, or their getters throw. Scroll
 * events decide whether the search header has reached the blur bar.
 */
package app.nft;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.widget.NestedScrollView;

import app.adapters.MixedAdapter;
import app.adapters.MultiTypeAdapter;
import app.adapters.NftResponseAdapter;
import app.api.NftApi;
import app.api.UserApi;
import app.auth.ListItem;
import app.binding.HomeBinding;
import app.binding.PagerBindingBase;
import app.login.BaseFragment;
import app.login.ViewStateBinder;

import com.quarovia.depoc.R;
import com.quarovia.depoc.modals.apis.responses.NftResponse;

import eightbitlab.com.blurview.BlurView;

import app.util.AppLogger;
import kotlin.text.StringsKt;
import app.store.AddressStore;
import app.items.BooleanSource;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Locale;

public final class NftSearchFragment extends BaseFragment {
    public ArrayList rewards;
    /**
     * Icon drawable for the layout toggle, starting at the grid icon.
     */
    public final ObservableField iconResId;
    /**
     * True once the search header has scrolled up to the blur view; set in onScrollChanged.
     */
    public final ObservableField headerStuck;
    public MultiTypeAdapter rewardsAdapter;
    /**
     * The list nftsAdapter currently shows. It is replaced on each filterNfts call and can be the
     * very same object as nfts when no filter is selected.
     */
    public ArrayList filteredList;
    public final BooleanSource layoutToggleClick;
    public final BooleanSource filterPopupClick;
    /**
     * Mirrors whether selectedFilters is non-empty and is kept in step by updateSelectedItems.
     */
    public final ObservableBoolean hasSelectedFilters;
    public final ObservableField searchQuery;
    public final ViewStateBinder visibilityObserver;

    public NftResponseAdapter nftsAdapter;
    public MixedAdapter selectedItemFiltersAdapter;
    public ArrayList nfts;
    public ArrayList selectedFilters;

    public NftSearchFragment() {
        iconResId = new ObservableField(Integer.valueOf(R.drawable.ic_view_grid));
        headerStuck = new ObservableField(Boolean.FALSE);
        // The layout-toggle and filter-popup clicks go to HomeFragmentHandler indexes 0 and 1.
        layoutToggleClick = new BooleanSource(new HomeFragmentHandler(this, 0), 15);
        filterPopupClick = new BooleanSource(new HomeFragmentHandler(this, 1), 15);
        filteredList = new ArrayList();
        selectedFilters = new ArrayList();
        hasSelectedFilters = new ObservableBoolean(false);
        searchQuery = new ObservableField("");
        visibilityObserver = new ViewStateBinder(this, 4);
    }

    @Override
    public final void onCreate(ViewDataBinding binding, Intent intent, Bundle savedInstanceState) {
        super.onCreate(binding, intent, savedInstanceState);
        // Sets this fragment as the layout's view model, marks the binding dirty and runs pending
        // bindings, so the bound expressions are evaluated at once.
        HomeBinding homeBinding = (HomeBinding) getBinding();
        homeBinding.viewModel = this;
        synchronized (homeBinding) {
            homeBinding.dirtyFlags |= 0x100L;
        }
        homeBinding.notifyPropertyChanged(20);
        homeBinding.executePendingBindings();

        // Load the NFTs right away when the store has entries, otherwise fetch the current user first
        if (AddressStore.INSTANCE.size() > 0) {
            fetchSelectedItems();
        } else {
            // Otherwise the current user is fetched first, with handler indexes 3 and 4 as the two
            // callbacks.
            subscribeApi(createApi(UserApi.class, "https://service.example/").getCurrentUser(), new HomeFragmentHandler(this, 3), new HomeFragmentHandler(this, 4), true);
        }

        // From here on, every change to searchQuery notifies visibilityObserver.
        searchQuery.addOnPropertyChangedCallback(visibilityObserver);
    }

    /**
     * Applies the currency filter first and the title search second, then shows the result.
     * Example: with one filter titled X and query "ape", an NFT is kept only if its currency
     * equals "X" exactly and its normalized, lower-cased title contains "ape". An empty filter
     * list keeps every NFT, and an empty query skips the second pass.
     */
    public final void filterNfts(ArrayList filterList, String query) {
        if (filterList.size() > 0) {
            Iterable nftList = getNfts();
            ArrayList result = new ArrayList();
            for (Object nft : nftList) {
                NftResponse nftResponse = (NftResponse) nft;
                if (!filterList.isEmpty()) {
                    for (Object filter : filterList) {
                        // The currency match is exact and case-sensitive. break stops an NFT from
                        // being added twice when several filters match it.
                        if (Intrinsics.areEqual(((ListItem) filter).title, nftResponse.getCurrency())) {
                            result.add(nft);
                            break;
                        }
                    }
                }
            }
            filteredList = new ArrayList(result);
        } else {
            // With no filter, filteredList is nfts itself, not a copy. The query pass below builds
            // a new list, so it never changes nfts.
            filteredList = getNfts();
        }

        if (query.length() > 0) {
            Iterable nftList = filteredList;
            ArrayList result = new ArrayList();
            for (Object nft : nftList) {
                // Both sides are lower-cased with Locale.ROOT, so the match does not depend on the
                // device locale.
                String title = AppLogger.normalize(((NftResponse) nft).getTitle());
                Locale locale = Locale.ROOT;
                String lowerTitle = title.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerTitle, "toLowerCase(...)");
                String lowerQuery = query.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerQuery, "toLowerCase(...)");
                if (StringsKt.contains(lowerTitle, lowerQuery, false)) {
                    result.add(nft);
                }
            }
            filteredList = new ArrayList(result);
        }

        NftResponseAdapter adapter = getNftsAdapter();
        ArrayList visibleList = filteredList;
        Intrinsics.checkNotNullParameter(visibleList, "filterList");
        // The adapter gets filteredList directly and redraws in full.
        adapter.items = visibleList;
        adapter.notifyDataSetChanged();

        // With few results left, move focus back to the search field and show the keyboard again
        if (filteredList.size() <= 4 && !((PagerBindingBase) getBinding()).firstTabTitle.inputField.isFocused()) {
            ((PagerBindingBase) getBinding()).firstTabTitle.inputField.requestFocus();
            // If the input service is null, focus still moves but the keyboard is not toggled.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService("input_method");
            if (imm != null) {
                imm.hideSoftInputFromWindow(((PagerBindingBase) getBinding()).firstTabTitle.inputField.getWindowToken(), 0);
                imm.showSoftInput(((PagerBindingBase) getBinding()).firstTabTitle.inputField, 0);
            }
        }
    }

    public final void fetchSelectedItems() {
        // Requests every NFT, with handler index 2 as the only callback.
        subscribeApi(createApi(NftApi.class, "https://service.example/").getAllNfts(), new HomeFragmentHandler(this, 2), null, true);
    }

    /**
     * Returns nfts, or throws UninitializedPropertyAccessException while it is still null.
     */
    public final ArrayList getNfts() {
        ArrayList list = this.nfts;
        if (list != null) {
            return list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("nfts");
        throw null;
    }

    /**
     * Same guard as getNfts, applied to the adapter.
     */
    public final NftResponseAdapter getNftsAdapter() {
        NftResponseAdapter adapter = this.nftsAdapter;
        if (adapter != null) {
            return adapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("nftsAdapter");
        throw null;
    }

    /**
     * Replaces the selected filters and updates hasSelectedFilters. Both filter rows then get one
     * fresh MixedAdapter backed by the same list, and the blur measurement is rescheduled.
     */
    public final void updateSelectedItems(ArrayList items) {
        selectedFilters = items;
        boolean hasItems = !selectedFilters.isEmpty();
        hasSelectedFilters.set(hasItems);

        selectedItemFiltersAdapter = new MixedAdapter(5, selectedFilters);
        PagerBindingBase binding = (PagerBindingBase) getBinding();
        MixedAdapter adapter = selectedItemFiltersAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedItemFiltersAdapter");
            throw null;
        }
        binding.firstRecycler.setAdapter(adapter);

        adapter = selectedItemFiltersAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedItemFiltersAdapter");
            throw null;
        }
        binding.secondRecycler.setAdapter(adapter);

        scheduleBlurMeasure();
    }

    @Override
    public final int getBlurViewHeight() {
        // Uses the bottom row's current height, which is 0 until it has been laid out.
        return ((PagerBindingBase) getBinding()).bottomRow.getHeight();
    }

    @Override
    public final NestedScrollView getScrollView() {
        return ((PagerBindingBase) getBinding()).scrollContainer;
    }

    @Override
    public final void onScrollChanged(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(view, scrollX, scrollY, oldScrollX, oldScrollY);
        BlurView blurView = (BlurView) getActivity().findViewById(R.id.blurView);
        if (blurView != null) {
            // The header counts as stuck when its container's top is at or above the blur view's
            // bottom edge in scroll terms. Example: blur height 120, scrollY 300 and container top
            // 400 give 400 <= 420, so stuck.
            boolean isStuck = ((PagerBindingBase) getBinding()).firstTabTitle.container.getTop() <= blurView.getHeight() + scrollY;
            headerStuck.set(isStuck);
            // Logs both compared values for tracing.
            AppLogger.debug("SCROLL+HEADER", String.valueOf(blurView.getHeight() + scrollY));
            AppLogger.debug("TOP_SEARCH", String.valueOf(((PagerBindingBase) getBinding()).firstTabTitle.container.getTop()));
        }
    }
}
