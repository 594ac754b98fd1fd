/*
 * Shows one NFT from a collection: onCreate binds itself to the layout, reads the item from the
 * NFT_COLLECTION_ITEM_DETAIL extra as Gson JSON, and takes the token address, chain and display
 * name from separate extras. The parsed item supplies the token id, title, description, contract
 * type, image and string-valued traits, which fill the observable fields, are written into several
 * TextViews directly, and populate a type-0 MixedAdapter. scrollToItem and getScrollView act on
 * the same scroll view from the binding.
 */
package app.login;

import com.quarovia.depoc.R;
import com.google.gson.Gson;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.widget.NestedScrollView;

import app.adapters.MixedAdapter;
import app.binding.ProfileBindingBase;
import app.binding.ProfileContentBinding;
import app.text.FormatUtils;
import app.scroll.DelayedScrollRunnable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.AppLogger;

import com.quarovia.depoc.modals.apis.responses.Attribute;
import com.quarovia.depoc.modals.apis.responses.NftCollectionDetail;
import com.quarovia.depoc.viewmodals.NftCollectionItemDetailActivityVmInitTypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class NftCollectionItemDetailActivity extends BaseFragment {
    public final ObservableField collectionTitle = new ObservableField("ART TOYS");
    public final ObservableField collectionDescription = new ObservableField("ART TOYS");
    public final ObservableField placeholderIconRes = new ObservableField(R.drawable.ic_arrow_up);
    public final ObservableField infoRowsVisible = new ObservableField(Boolean.TRUE);
    public final ObservableField iconRes = new ObservableField(R.drawable.ic_arrow_up);
    public final ObservableField hasImage = new ObservableField(Boolean.TRUE);
    public final ObservableField sizeRes = new ObservableField(R.drawable.ic_arrow_up);
    public final ObservableField hasLink = new ObservableField(Boolean.TRUE);
    public final ObservableField isFavorite = new ObservableField(Boolean.FALSE);
    public final ObservableField hasTraits = new ObservableField(Boolean.FALSE);
    public final ObservableField tokenAddress = new ObservableField("ART TOYS");
    public final ObservableField contractAddress = new ObservableField("ART TOYS");
    public final ObservableField tokenId = new ObservableField("ART TOYS");
    public final ObservableField itemName = new ObservableField("ART TOYS");
    public final ObservableField chainName = new ObservableField("ART TOYS");
    public boolean isLoading3;
    public final ArrayList traitList = new ArrayList<>();
    public boolean isVisibleFlag;
    public boolean isExpanded;
    public NftCollectionDetail nftDetail = new NftCollectionDetail();


    @Override
    public final void onCreate(
            ViewDataBinding binding,
            Intent intent,
            Bundle savedInstanceState) {
        super.onCreate(binding, intent, savedInstanceState);

        // Bind this view model to the layout
        ProfileContentBinding contentBinding = (ProfileContentBinding) getBinding();
        contentBinding.viewModel = this;
        // The view model is assigned as a field instead of through a setter, so the dirty bit is
        // set by hand under the binding's lock and the change is announced before
        // executePendingBindings applies it.
        synchronized (contentBinding) {
            contentBinding.dirtyFlags |= 0x20000L;
        }
        contentBinding.notifyPropertyChanged(20);
        contentBinding.executePendingBindings();

        // The item is passed as JSON
        String json = getCurrentIntent().getStringExtra("NFT_COLLECTION_ITEM_DETAIL");
        Object parsed;
        try {
            Type type = new NftCollectionItemDetailActivityVmInitTypeToken().getType();
            parsed = new Gson().fromJson(json, type);
        } catch (Exception e) {
            AppLogger.logError("JsHelper", "");
            parsed = null;
        }
        nftDetail = (NftCollectionDetail) parsed;
        tokenId.set(nftDetail.getTokenId());
        collectionTitle.set(AppLogger.orEmpty(nftDetail.getMetadata() != null ? nftDetail.getMetadata().getName() : null));
        collectionDescription.set(AppLogger.orEmpty(nftDetail.getMetadata() != null ? nftDetail.getMetadata().getDescription() : null));
        // The token address is shortened by FormatUtils.abbreviate before display; the raw extra
        // is not kept.
        tokenAddress.set(FormatUtils.abbreviate(getCurrentIntent().getStringExtra("NFT_COLLECTION_ITEM_TOKEN_ADDRESS")));

        // contractAddress is filled from the item's contract type, with an empty string when it is
        // absent.
        contractAddress.set(AppLogger.orEmpty(nftDetail.getContractType()));

        chainName.set(getCurrentIntent().getStringExtra("NFT_COLLECTION_ITEM_CHAIN"));

        itemName.set(getCurrentIntent().getStringExtra("NFT_COLLECTION_ITEM_NAME"));

        // The header and two info TextViews are written directly with the values just stored in
        // itemName, tokenId and tokenAddress.
        TextViewBindingAdapter.setText(((ProfileBindingBase) getBinding()).headerText, (String) itemName.get());

        TextViewBindingAdapter.setText(((ProfileBindingBase) getBinding()).firstInfoText, (String) tokenId.get());

        TextViewBindingAdapter.setText(((ProfileBindingBase) getBinding()).secondInfoText, (String) tokenAddress.get());

        // Collect the attributes whose value is a string
        traitList.clear();

        // traitList was emptied first so a repeated onCreate does not append duplicates. Only
        // non-null String values are kept; an attribute with an Integer value such as 5 is left
        // out, unlike the trait filter of NftCollectionItemActivity2, which also accepts Integer,
        // Double and Date values.
        if (nftDetail.getMetadata() != null) {
            if (nftDetail.getMetadata().getAttributes() != null) {
                for (Attribute attr : (Iterable<Attribute>) nftDetail.getMetadata().getAttributes()) {
                    if (attr.getValue() != null && attr.getValue() instanceof String) {
                        traitList.add(attr);
                    }
                }
            }
        }

        // hasTraits follows the collected list, so an item with only numeric or missing attribute
        // values reports no traits.
        hasTraits.set(!traitList.isEmpty());

        ((ProfileBindingBase) getBinding()).recyclerView.setAdapter(new MixedAdapter(0, traitList));

        // isFavorite is true only when the metadata has a non-empty external link.
        isFavorite.set(AppLogger.orEmpty(nftDetail.getMetadata() != null ? nftDetail.getMetadata().getExternalLink() : null).length() > 0);


        // Glide loads the item image center-cropped into cardImage with the placeholder drawable
        // shown meanwhile.
        com.bumptech.glide.Glide.with(getActivity()).load(nftDetail.getImageUrl()).centerCrop()
                .placeholder(ContextCompat.getDrawable(getActivity(), R.drawable.ic_image_placeholder)).into(((ProfileBindingBase) getBinding()).cardImage);

    }


    /**
     * The scroll is not done at once: a DelayedScrollRunnable for pos is posted on the scroll view
     * and runs after 100 ms.
     */
    public final void scrollToItem(int pos) {
        ((ProfileBindingBase) getBinding()).scrollView.postDelayed(
                new DelayedScrollRunnable(this, pos, 1),
                100L
        );
    }

    @Override
    public final NestedScrollView getScrollView() {
        return ((ProfileBindingBase) getBinding()).scrollView;
    }
}
