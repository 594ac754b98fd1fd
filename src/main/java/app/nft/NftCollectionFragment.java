/*
 * Fragment showing the user's NFT collection. onCreate binds the fragment as the layout's model
 * and requests the collections; the mode-2 FilterActionHandler then stores the result in allItems
 * and visibleItems and creates the adapter. setSelectedFilters records the chosen filters and
 * lists them in innerList. applyFilters narrows allItems by currency and then by a name search
 * into visibleItems, which the adapter displays.
 */
package app.nft;

import com.quarovia.depoc.R;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.widget.NestedScrollView;

import app.adapters.MixedAdapter;
import app.adapters.NftCollectionAdapter;
import app.api.UserApi;
import app.login.BaseFragment;
import app.login.ViewStateBinder;
import app.items.BooleanSource;
import app.binding.RecyclerLayoutBinding;
import binding.FragmentCollectionBindingImpl;
import app.auth.ListItem;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.quarovia.depoc.modals.apis.responses.NftCollectionItem;

import kotlin.text.StringsKt;

import app.util.AppLogger;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class NftCollectionFragment extends BaseFragment {

    /**
     * Click sources for the layout toggle (mode 0) and the filter popup (mode 1).
     */
    public final BooleanSource layoutToggleClick = new BooleanSource(new FilterActionHandler(this, 0), 15);
    public final BooleanSource filterPopupClick = new BooleanSource(new FilterActionHandler(this, 1), 15);
    /**
     * Icon for the layout toggle, starting at the grid drawable; FilterActionHandler updates it on
     * each toggle.
     */
    public final ObservableField gridToggle = new ObservableField(Integer.valueOf(R.drawable.ic_view_grid));
    public final ObservableField searchQuery;

    /**
     * Full response list. visibleItems is the subset shown and can be the same list object when no
     * filter applies.
     */
    public ArrayList allItems;
    public ArrayList visibleItems;
    /**
     * Chosen currency filters, matched by title against each item's currency.
     */
    public ArrayList<ListItem> selectedFilters;
    public final ObservableBoolean hasSelection;
    public MixedAdapter selectedItemFiltersAdapter;
    public NftCollectionAdapter nftCollectionItemsAdapter;

    /**
     * Registered on searchQuery in onCreate, so it is notified whenever the search text changes.
     */
    public final ViewStateBinder observer;

    public NftCollectionFragment() {
        this.allItems = new ArrayList();
        this.visibleItems = new ArrayList();
        this.selectedFilters = new ArrayList();
        this.hasSelection = new ObservableBoolean(false);
        this.searchQuery = new ObservableField("");
        this.observer = new ViewStateBinder(this, 3);
    }

    /**
     * Supplies the base class with the container height and scroll view from the recycler layout
     * binding.
     */
    @Override
    public final int getBlurViewHeight() {
        return ((RecyclerLayoutBinding) getBinding()).container.getHeight();
    }

    @Override
    public final NestedScrollView getScrollView() {
        return ((RecyclerLayoutBinding) getBinding()).scrollView;
    }

    /**
     * Replaces the filter list and sets hasSelection to whether it is non-empty. It then shows the
     * filters in innerList through a new MixedAdapter and reschedules the blur measurement.
     */
    public final void setSelectedFilters(ArrayList<ListItem> selectedFilters) {
        this.selectedFilters = selectedFilters;
        boolean hasFilters = !selectedFilters.isEmpty();
        this.hasSelection.set(hasFilters);
        this.selectedItemFiltersAdapter = new MixedAdapter(5, this.selectedFilters);
        RecyclerLayoutBinding binding = (RecyclerLayoutBinding) getBinding();
        MixedAdapter adapter = this.selectedItemFiltersAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedItemFiltersAdapter");
            throw null;
        }
        binding.innerList.setAdapter(adapter);
        scheduleBlurMeasure();
    }

    /**
     * Applies the currency filter first, then a case-insensitive name search. Example: items Cat
     * (ETH), Dog (SOL) and Bird (ETH) with filter ETH keep Cat and Bird; search "CA" then keeps
     * only Cat, which the adapter shows.
     */
    public final void applyFilters(ArrayList<ListItem> selectedFilters, String search) {
        if (selectedFilters.size() > 0) {
            Iterable allItems = this.allItems;
            ArrayList selected = new ArrayList();
            Iterator itemIterator = allItems.iterator();

            while(true) {
                while(itemIterator.hasNext()) {
                    Object next = itemIterator.next();
                    NftCollectionItem nftItem = (NftCollectionItem)next;
                    if (!selectedFilters.isEmpty()) {
                        Iterator filterIterator = selectedFilters.iterator();

                        while(true) {
                            if (!filterIterator.hasNext()) {
                                break;
                            }

                            ListItem filterItem = (ListItem)filterIterator.next();
                            // An item is added once, on its first matching filter, even if several
                            // filters match.
                            if (Intrinsics.areEqual(filterItem.title, nftItem.getCurrency())) {
                                selected.add(next);
                                break;
                            }
                        }
                    }
                }

                this.visibleItems = new ArrayList(selected);
                break;
            }
        } else {
            // With no filters, visibleItems points at allItems itself; a search below builds a new
            // list, so allItems is never changed here.
            this.visibleItems = this.allItems;
        }

        if (search.length() > 0) {
            Iterable visible = this.visibleItems;
            ArrayList matches = new ArrayList();
            Iterator visibleIterator = visible.iterator();

            while(visibleIterator.hasNext()) {
                Object element = visibleIterator.next();
                NftCollectionItem it = (NftCollectionItem)element;
                // Both sides are lowered with Locale.ROOT, so the match ignores case the same way
                // in every locale; an empty search skips this step.
                Locale locale = Locale.ROOT;
                String name = AppLogger.orEmpty(it.getName()).toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(name, "toLowerCase(...)");
                String query = search.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(query, "toLowerCase(...)");
                if (StringsKt.contains(name, query, false)) {
                    matches.add(element);
                }
            }

            this.visibleItems = new ArrayList(matches);
        }

        NftCollectionAdapter adapter = this.getNftCollectionItemsAdapter();
        ArrayList visibleItems = this.visibleItems;
        Intrinsics.checkNotNullParameter(visibleItems, "filterList");
        // Hands the final list to the adapter and redraws all rows.
        adapter.items = visibleItems;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onCreate(ViewDataBinding bindingBase, Intent intent, Bundle bundle) {
        super.onCreate(bindingBase, intent, bundle);
        FragmentCollectionBindingImpl binding = (FragmentCollectionBindingImpl) this.getBinding();
        binding.model = this;
        // Flags the model binding dirty under the binding's lock and runs pending bindings at
        // once, so views read this fragment's fields.
        synchronized (binding) {
            binding.dirtyFlags |= 0x40L;
        }
        binding.notifyPropertyChanged(20);
        binding.executePendingBindings();
        // The collections result is handled by FilterActionHandler mode 2, which creates the
        // adapter that the click handlers need.
        this.subscribeApi(this.createApi(UserApi.class, "https://api.example/").getUserCollections(), new FilterActionHandler(this, 2), null, true);
        this.searchQuery.addOnPropertyChangedCallback(this.observer);
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException until a successful collections response
     * has created the adapter, so a layout toggle before that fails.
     */
    public final NftCollectionAdapter getNftCollectionItemsAdapter() {
        NftCollectionAdapter nftCollectionAdapter = this.nftCollectionItemsAdapter;
        if (nftCollectionAdapter != null) {
            return nftCollectionAdapter;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("nftCollectionItemsAdapter");

            throw null;
        }
    }
}
