/*
 * Shows one NFT collection screen: onCreate reads the collection from the NFT_DETAIL intent extra
 * as Gson JSON, fills the observable fields the layout binds to (name, shortened description,
 * social-link flags) and lists the collection's items in a one-column grid. filterItems later
 * rebuilds that list from the collection's full item list using the selected trait filters and the
 * search text, and setSelectedFilters shows the chosen traits in a second list. filterItems needs
 * onCreate to have run first, since it reads the parsed collection and requires the adapter
 * created there.
 */
package app.login;

import com.quarovia.depoc.R;
import com.google.gson.Gson;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapters.MixedAdapter;
import app.binding.ListBindingBase;
import app.binding.SocialLinksBinding;
import app.auth.ListItem;
import app.functions.LazyValueFactory;
import app.items.BooleanSource;
import app.results.ResultCallback;
import app.ui.DimensionUtils;
import app.util.AppLogger;

import com.quarovia.depoc.modals.apis.responses.Attribute;
import com.quarovia.depoc.modals.apis.responses.NftCollectionDetail;
import com.quarovia.depoc.modals.apis.responses.NftCollectionItem;
import com.quarovia.depoc.viewmodals.NftCollectionItemActivityVmInitTypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.stream.Collectors;

public final class NftCollectionItemActivity2 extends BaseFragment {
    public final ObservableBoolean hasSelectedFilters = new ObservableBoolean(false);
    public final ObservableField searchQuery = new ObservableField("");
    public ActivityResultLauncher<Intent> activityLauncher;
    public MixedAdapter itemsAdapter;
    public NftCollectionItem nftCollectionItem;
    public final ObservableField collectionName = new ObservableField("ART TOYS");
    public final ObservableField sortIconRes = new ObservableField(R.drawable.ic_view_grid);
    public final ObservableField isScrolledToTop = new ObservableField(Boolean.FALSE);
    public final ObservableField hasAttributes = new ObservableField(Boolean.FALSE);
    public final ObservableField hasHomepage = new ObservableField(Boolean.FALSE);
    public final ObservableField hasTiktok = new ObservableField(Boolean.FALSE);
    public final ObservableField hasTwitter = new ObservableField(Boolean.FALSE);
    public final ObservableField hasInstagram = new ObservableField(Boolean.FALSE);

    public final ObservableField collectionDescription = new ObservableField("ART TOYS");

    public final ObservableField placeholderIconRes = new ObservableField(R.drawable.ic_arrow_down);
    public final ObservableField showMoreText = new ObservableField("ART TOYS");
    /**
     * A negative offset of 20 dp, already converted to pixels.
     */
    public final ObservableField topMargin = new ObservableField(-DimensionUtils.dpToPx(20));

    public boolean isReady = true;

    public final BooleanSource ioScope = new BooleanSource(ScopeFactory.INSTANCE, 15);
    public final BooleanSource mainScope = new BooleanSource(new LazyValueFactory(this, 5), 15);

    /**
     * Items currently shown; onCreate sets it to the collection's full list and each filterItems
     * call replaces it with the filtered result.
     */
    public ArrayList allItems = new ArrayList<>();

    /**
     * Descriptions longer than this many characters are cut in onCreate; one of exactly 150 is
     * kept whole.
     */
    public final int maxDescriptionLength = 150;
    public String truncatedDescription = "";  // This will hold the truncated text
    public String fullDescription = "";
    public final ObservableField isDescriptionTruncated = new ObservableField(Boolean.FALSE);

    @Override
    public final void onCreate(
            ViewDataBinding binding,
            Intent intent,
            Bundle savedInstanceState) {
        super.onCreate(binding, intent, savedInstanceState);

        // Bind this view model to the layout
        SocialLinksBinding linksBinding = (SocialLinksBinding) getBinding();
        linksBinding.setViewModel(this);
        linksBinding.executePendingBindings();

        // The launcher is registered inside onCreate, and ResultCallback with type 5 receives the
        // results of activities started through it.
        activityLauncher =
                getActivity().registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        new ResultCallback(this, 5));

        // The collection is passed as JSON
        String json = getCurrentIntent().getStringExtra("NFT_DETAIL");
        Object parsed;
        try {
            Type type = new NftCollectionItemActivityVmInitTypeToken().getType();
            parsed = new Gson().fromJson(json, type);
        } catch (Exception e) {
            AppLogger.logError("JsHelper", "");
            // A parse failure leaves the item null, so the first getNftCollectionItem call below
            // throws the uninitialized-property exception.
            parsed = null;
        }
        nftCollectionItem = (NftCollectionItem) parsed;

        collectionName.set(getNftCollectionItem().getName());

        fullDescription = AppLogger.orEmpty(getNftCollectionItem().getDescription());

        // Example: a 200-character description becomes its first 150 characters plus an ellipsis
        // (153 characters) and isDescriptionTruncated is true; a 150-character one is shown
        // unchanged with the flag false.
        if (fullDescription.length() > maxDescriptionLength) {
            // If the description is more than maxLength, truncate it and add ellipsis
            truncatedDescription = fullDescription.substring(0, maxDescriptionLength) + "...";
        } else {
            truncatedDescription = fullDescription;
        }
        isDescriptionTruncated.set(fullDescription.length() > maxDescriptionLength);
        collectionDescription.set(truncatedDescription);

        showMoreText.set(getActivity().getString(R.string.show_more));

        // Glide loads the collection image center-cropped into iconView, showing the placeholder
        // drawable until it arrives.
        com.bumptech.glide.Glide.with(getActivity()).load(getNftCollectionItem().getImageUrl()).centerCrop()
                .placeholder(ContextCompat.getDrawable(getActivity(), R.drawable.ic_image_placeholder)).into(((ListBindingBase) getBinding()).iconView);

        allItems = getNftCollectionItem().getNftList();

        itemsAdapter = new MixedAdapter(4,
                allItems);
        ((ListBindingBase) getBinding()).secondList.setLayoutManager(new GridLayoutManager(getActivity(), 1));

        ((ListBindingBase) getBinding()).secondList.setAdapter(itemsAdapter);
        // As on the Home and Collection tabs, every change of the search text filters the items again.
        searchQuery.addOnPropertyChangedCallback(new ViewStateBinder(this, 5));

        hasAttributes.set(!getNftCollectionItem().getSocialLinks().isEmpty());

        // With no social links the four per-network flags keep their initial false.
        if (!(Boolean) hasAttributes.get()) {
            return;
        }
        String homepage = getNftCollectionItem().getSocialLinks().getHomepage();
        // Each flag is true only when that link is neither null nor empty.
        hasHomepage.set(!(homepage == null || homepage.length() == 0));
        String twitter = getNftCollectionItem().getSocialLinks().getTwitter();
        hasTwitter.set(!(twitter == null || twitter.length() == 0));
        String instagram = getNftCollectionItem().getSocialLinks().getInstagram();
        hasInstagram.set(!(instagram == null || instagram.length() == 0));
        String tiktok = getNftCollectionItem().getSocialLinks().getTiktok();
        hasTiktok.set(!(tiktok == null || tiktok.length() == 0));
    }


    /**
     * Each call starts again from the collection's full item list, so trait and search filters
     * never stack on an earlier result; the trait step runs first and the search step filters its
     * output.
     */
    public final void filterItems(ArrayList filters, String searchQuery) {
        // Filter based on the selected traits (from passed list)
        ArrayList traitFiltered =
                filters.size() > 0 ? new ArrayList(
                        ((ArrayList<NftCollectionDetail>) getNftCollectionItem().getNftList()).stream().filter(item ->
                                        ((ArrayList<ListItem>) filters).stream().anyMatch(trait -> {
                                            if (item.getMetadata() != null) {
                                                if (item.getMetadata().getAttributes() != null) {
                                                    if (!item.getMetadata().getAttributes().isEmpty()) {
                                                        return ((Collection<Attribute>) item.getMetadata()
                                                                .getAttributes())
                                                                .stream().anyMatch(attr ->
                                                                        Intrinsics.areEqual(attr.getTraitType(), trait.description)
                                                                                && (attr.getValue()
                                                                                instanceof String
                                                                                || attr.getValue() instanceof Integer
                                                                                || attr.getValue() instanceof Double
                                                                                || attr.getValue() instanceof Date)
                                                                                && Intrinsics.areEqual(String.valueOf(attr.getValue()), trait.title));
                                                    }
                                                }
                                            }

                                            // Items without metadata or attributes never match any
                                            // trait.
                                            return false;
                                        }))
                                .collect(Collectors.toList())) : getNftCollectionItem().getNftList();
        allItems = traitFiltered;
        // Filter based on the search query (if provided)
        ArrayList searchFiltered = searchQuery.length() > 0 ? new ArrayList(((ArrayList<NftCollectionDetail>) allItems).stream().filter(item ->
                        kotlin.text.StringsKt.contains(AppLogger.orEmpty(AppLogger.orEmpty(item.getMetadata() != null ? item.getMetadata().getName() : null))
                                .toLowerCase(Locale.ROOT),
                                searchQuery.toLowerCase(Locale.ROOT), false))
                        .collect(Collectors.toList())) : allItems;
        allItems = searchFiltered;

        // Update the adapter with the list of filtered items
        if (itemsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mittsAdapter");
            throw null;
        }
        itemsAdapter = new MixedAdapter(4, allItems);
        ((ListBindingBase) getBinding()).secondList.setAdapter(itemsAdapter);
    }

    public final void openLink(String link) {
        Context context = getActivity();
        // The link is opened through an ACTION_VIEW intent, so whichever installed app handles the
        // URI shows it.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(link));
        context.startActivity(intent);
    }


    public ArrayList selectedFilters = new ArrayList<>();

    /**
     * Stores the chosen traits, sets hasSelectedFilters to true exactly when the list is
     * non-empty, shows them in firstList through a type-5 MixedAdapter and invalidates the whole
     * binding so every bound expression is re-evaluated.
     */
    public final void setSelectedFilters(ArrayList traits) {
        selectedFilters = traits;

        // Update hasSelectedFilters field
        boolean isEmpty = traits.isEmpty();
        if (isEmpty) {
            Boolean hasFilters = !isEmpty;
            hasSelectedFilters.set(hasFilters);
        } else {
            Boolean hasFilters = !isEmpty;
            hasSelectedFilters.set(hasFilters);
        }
        // Update UI
        selectedFiltersAdapter = new MixedAdapter(5,
                selectedFilters);

        ((ListBindingBase) getBinding()).firstList.setAdapter(selectedFiltersAdapter);
        getBinding().invalidateAll();
    }

    public MixedAdapter selectedFiltersAdapter;


    /**
     * Returns the parsed collection, throwing the uninitialized-property exception when onCreate
     * has not set it or parsing failed.
     */
    public final NftCollectionItem getNftCollectionItem() {
        NftCollectionItem item = nftCollectionItem;
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nftCollectionItem");
            throw null;
        }

        return item;
    }

    @Override
    public final NestedScrollView getScrollView() {
        return ((ListBindingBase) getBinding()).scrollView;
    }


    @Override
    public final void onScrollChanged(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(view, scrollX, scrollY, oldScrollX, oldScrollY);

        int viewTop = ((ListBindingBase) getBinding()).firstTitle.getRoot().getTop();
        // isScrolledToTop turns true once the scroll brings the top of firstTitle within the blur
        // view's height; for example, with firstTitle at 800 px and a 200 px blur view it flips at
        // scrollY 600.
        isScrolledToTop.set(viewTop <= getBlurViewHeight() + scrollY);
    }
}
