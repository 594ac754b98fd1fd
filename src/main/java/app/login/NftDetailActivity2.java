/*
 * Shows one NFT's detail. onCreate binds this object as the LottieBaseBinding view model, reads
 * the NftResponse passed as JSON in the "NFT_DETAIL" intent extra, and hands it to bindNft.
 * bindNft turns the NFT's claim, mint, contract, history, date and hash data into the
 * ObservableField values the layout reads. Glide writes the NFT image and creator avatar straight
 * into binding views, so the binding must exist before any of this runs. bindNft can also start a
 * current-user request and, for a pending item, post a delayed refresh; setAddress runs last and
 * shows the active wallet or a no-wallet label.
 */
package app.login;

import com.quarovia.depoc.R;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovia.depoc.modals.apis.responses.ContractResponse;
import com.quarovia.depoc.modals.apis.responses.NftResponse;
import com.quarovia.depoc.viewmodals.NftDetailActivityVmInitTypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.adapters.MixedAdapter;
import app.api.NftApi;
import app.api.UserApi;
import app.base.BaseActivity;
import app.binding.LottieBaseBinding;
import app.callbacks.LauncherCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import com.google.gson.Gson;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.content.res.AppCompatResources;
import app.store.AddressStore;
import app.sorting.SortComparator;
import app.tasks.ProfileRefreshRunnable;
import app.text.FormatUtils;
import app.util.AppLogger;

public final class NftDetailActivity2 extends BaseFragment {
   /**
    * Starts as an empty NftResponse and is replaced by bindNft; hasContract, canTransfer,
    * truncatedDescription and loadOwnership all read this field, so they reflect whatever bindNft
    * last stored.
    */
   public NftResponse nft = new NftResponse();
   public boolean isLoaded;
   /**
    * Null until onCreate registers it; results go to LauncherCallback kind 6.
    */
   public ActivityResultLauncher<Intent> launcher;
   public final ObservableField defaultIcon;
   public final ObservableField title;
   public final ObservableField statusText;
   public final ObservableField ownerLabel;
   public final ObservableField tokenId;
   public final ObservableField tokenIdVisible;
   public final ObservableField txHash;
   public final ObservableField txHashVisible;
   public final ObservableField headerText;
   public final ObservableField descriptionText;
   public final ObservableField nameText;
   public final ObservableField statusIcon;
   public final ObservableField collectionName;
   public final ObservableField contractAddress;
   public final ObservableField hasAttributes;
   public final ObservableField dateText;
   public final ObservableField hasDate;
   public final ObservableField isSold;
   public final ObservableField expiryDate;
   /**
    * True only when the item is claimed, its status is "pending" and it is not minted; set in
    * bindNft.
    */
   public final ObservableField isPending;
   public final Handler handler;
   public final ProfileRefreshRunnable refreshRunnable;
   public String address;
   public final ObservableField addressText;

   public NftDetailActivity2() {
      this.defaultIcon = new ObservableField(R.drawable.ic_state_filled);
      this.title = new ObservableField("Detail");
      this.statusText = new ObservableField("");
      this.ownerLabel = new ObservableField("");
      this.tokenId = new ObservableField("");
      this.tokenIdVisible = new ObservableField(false);
      this.txHash = new ObservableField("");
      this.txHashVisible = new ObservableField(false);
      this.headerText = new ObservableField("");
      this.descriptionText = new ObservableField("");
      this.nameText = new ObservableField("");
      this.statusIcon = new ObservableField(R.drawable.ic_arrow_down);
      this.collectionName = new ObservableField("");
      this.contractAddress = new ObservableField("");
      this.hasAttributes = new ObservableField(false);
      this.dateText = new ObservableField("");
      this.hasDate = new ObservableField(false);
      this.isSold = new ObservableField(false);
      this.expiryDate = new ObservableField("");
      this.isPending = new ObservableField(false);
      // Bound to the main looper, so the delayed refresh posted from bindNft runs on the UI
      // thread.
      this.handler = new Handler(Looper.getMainLooper());
      // Created once and reused, so every delayed refresh posted by bindNft wraps this same
      // runnable.
      this.refreshRunnable = new ProfileRefreshRunnable(this, 4);
      this.address = "";
      this.addressText = new ObservableField("");
   }

   @Override
   public final void onCreate(ViewDataBinding binding, Intent intent, Bundle savedInstanceState) {
      super.onCreate(binding, intent, savedInstanceState);
      // The view model is set before the rebind is requested, so the next rebind picks it up.
      LottieBaseBinding detailBinding = (LottieBaseBinding) this.getBinding();
      detailBinding.viewModel = this;
      detailBinding.invalidateAll();
      detailBinding.executePendingBindings();
      // A missing extra gives null, which the check below turns into a NullPointerException, so
      // callers must always put the serialized NFT under this key.
      String json = this.getCurrentIntent().getStringExtra("NFT_DETAIL");
      Intrinsics.checkNotNull(json);
      Object parsed;
      try {
         // Gson needs the full generic type from the type token to build the object. Any parse
         // exception is logged and becomes null, so malformed JSON also stops at the not-null
         // check below instead of continuing with partial data.
         Type type = new NftDetailActivityVmInitTypeToken().getType();
         parsed = new Gson().fromJson(json, type);
      } catch (Exception e) {
         AppLogger.logWarning("JsHelper", "");
         parsed = null;
      }
      Intrinsics.checkNotNull(parsed);
      this.bindNft((NftResponse) parsed);
      // The image load casts getBinding() to LottieBaseBinding, so it has to run after the binding
      // is set up above.
      this.loadImage();
      this.descriptionText.set(this.truncatedDescription());
      this.nameText.set(this.nft.getTitle());
      // The header starts on the show-more label, matching the shortened description set just
      // above.
      this.headerText.set(this.getActivity().getString(R.string.show_more));
      BaseActivity activity = this.getActivity();
      com.bumptech.glide.Glide.with(activity)
            .load(this.nft.getCreatorAvatar()).circleCrop()
            .placeholder(AppCompatResources.getDrawable(this.getActivity(), R.drawable.ic_avatar_placeholder))
            .into(((LottieBaseBinding) this.getBinding()).leftIcon);
      this.collectionName.set(this.nft.getCreatedBy());
      BaseActivity host = this.getActivity();
      ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
      // AndroidX only allows registerForActivityResult before the host reaches the STARTED state,
      // and onCreate falls within that window.
      this.launcher = host.registerForActivityResult(contract, new LauncherCallback(this, 6));
      // setAddress calls length() on its argument, so the active wallet passes through
      // AppLogger.orEmpty first to give it a non-null string.
      this.setAddress(AppLogger.orEmpty(AddressStore.currentUser.getActiveWallet()));
   }

   /**
    * Returns true only when the contract, its address and a non-empty address are all present; for
    * example, an address of "" gives false. Testing each step first keeps the not-null checks from
    * throwing on a partial contract.
    */
   public final boolean hasContract() {
      if (this.nft.getContract() != null) {
         ContractResponse contract = this.nft.getContract();
         Intrinsics.checkNotNull(contract);
         if (contract.getAddress() != null) {
            contract = this.nft.getContract();
            Intrinsics.checkNotNull(contract);
            String contractAddressValue = contract.getAddress();
            Intrinsics.checkNotNull(contractAddressValue);
            if (contractAddressValue.length() > 0) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * The "..." is appended in every case: a 40-character description comes back as 43 characters,
    * and a 250-character one as 103. A null description throws at the check.
    */
   public final String truncatedDescription() {
      String description = this.nft.getDescription();
      Intrinsics.checkNotNull(description);
      // Keeps at most the first 100 characters
      return description.subSequence(0, Math.min(100, description.length())) + "...";
   }

   /**
    * Needs a non-null nftId. The result goes to ApiCallbackHandler kind 2, and showProgress is
    * passed through unchanged.
    */
   public final void loadOwnership(boolean showProgress) {
      NftApi api = this.createApi(NftApi.class, "https://api.example/");
      Integer nftId = this.nft.getNftId();
      Intrinsics.checkNotNull(nftId);
      this.subscribeApi(api.getNft(nftId), new ApiCallbackHandler(this, 2), null, showProgress);
   }

   /**
    * True when the current user has an active wallet to mint to.
    */
   public final boolean hasSelectedWallet() {
      return AddressStore.currentUser.getActiveWallet() != null;
   }

   /**
    * True only for a claimed, not yet minted NFT. Both flags must be non-null or the checks throw.
    * bindNft uses this to decide whether to fetch the current user.
    */
   public final boolean canTransfer() {
      Boolean claimed = this.nft.isClaimed();
      Intrinsics.checkNotNull(claimed);
      if (claimed) {
         Boolean minted = this.nft.isMinted();
         Intrinsics.checkNotNull(minted);
         if (!minted) {
            return true;
         }
      }

      return false;
   }

   /**
    * Loads the NFT image into rightIcon; the placeholder shows until it arrives, and centerCrop
    * fills the view.
    */
   public final void loadImage() {
      BaseActivity activity = this.getActivity();
      com.bumptech.glide.Glide.with(activity)
            .load(this.nft.getImageUrl()).placeholder(AppCompatResources.getDrawable(this.getActivity(), R.drawable.ic_image_placeholder)).centerCrop()
            .into(((LottieBaseBinding) this.getBinding()).rightIcon);
   }

   /**
    * Stores value as the current NFT first, because the helpers called below read this.nft rather
    * than the parameter. isClaimed and isMinted must be non-null or the not-null checks throw.
    */
   public final void bindNft(NftResponse value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.nft = value;
      Boolean claimed = value.isClaimed();
      Intrinsics.checkNotNull(claimed);
      // Status outcome: unclaimed gives the unclaimed label; claimed and minted gives minted;
      // claimed, unminted and "available" gives mint; claimed, unminted and "pending" gives
      // pending plus a delayed refresh. Any other status leaves statusText as it was.
      if (claimed) {
         boolean pending;
         if (Intrinsics.areEqual(value.getStatus(), "pending")) {
            Boolean mintedValue = value.isMinted();
            Intrinsics.checkNotNull(mintedValue);
            pending = !mintedValue;
         } else {
            pending = false;
         }

         this.isPending.set(pending);
         Boolean minted = this.nft.isMinted();
         Intrinsics.checkNotNull(minted);
         if (minted) {
            this.statusText.set(this.getActivity().getString(R.string.nft_minted));
         } else {
            Boolean mintedAgain = this.nft.isMinted();
            Intrinsics.checkNotNull(mintedAgain);
            if (!mintedAgain && Intrinsics.areEqual(this.nft.getStatus(), "available")) {
               this.statusText.set(this.getActivity().getString(R.string.nft_mint));
            } else {
               Boolean mintedNow = this.nft.isMinted();
               Intrinsics.checkNotNull(mintedNow);
               if (!mintedNow && Intrinsics.areEqual(this.nft.getStatus(), "pending")) {
                  this.statusText.set(this.getActivity().getString(R.string.nft_pending));
                  // Checks the pending item again after a short delay
                  this.handler.postDelayed(new ScheduledCallback(this.refreshRunnable, 0), 3000L);
               }
            }
         }
      } else {
         this.statusText.set(this.getActivity().getString(R.string.nft_unclaimed));
      }

      // contractAddress is written only when hasContract passes, so without a usable address it
      // keeps its previous value, which is "" on the first bind.
      if (this.hasContract()) {
         ContractResponse contract = this.nft.getContract();
         Intrinsics.checkNotNull(contract);
         this.contractAddress.set(FormatUtils.abbreviate(contract.getAddress()));
      }

      // Null and empty history both give false, so the list setup below runs only when there is at
      // least one entry.
      Boolean hasHistory = value.getHistory() != null && !value.getHistory().isEmpty();
      this.hasAttributes.set(hasHistory);
      // The owner label defaults to the "you" string and is replaced by the wallet label further
      // down when the NFT is minted.
      this.ownerLabel.set(this.getActivity().getString(R.string.nft_owner_you));
      Object attributesValue = this.hasAttributes.get();
      Intrinsics.checkNotNull(attributesValue);
      if ((Boolean) attributesValue) {
         List history = value.getHistory();
         // Sorting is skipped for a single entry. sortWith reorders the list in place before the
         // adapter is given the history.
         if (history.size() > 1) {
            CollectionsKt.sortWith(history, new SortComparator(4));
         }

         LottieBaseBinding binding = (LottieBaseBinding) this.getBinding();
         LinearLayoutManager manager = new LinearLayoutManager(this.getActivity(), RecyclerView.VERTICAL, false);
         binding.recyclerView.setLayoutManager(manager);
         ArrayList entries = value.getHistory();
         MixedAdapter adapter = new MixedAdapter(3, entries);
         binding.recyclerView.setAdapter(adapter);
      }

      // A minted NFT switches to the empty state icon, sets isSold and shows its mint time, so
      // getMintedAt must be non-null in that case.
      Boolean minted = this.nft.isMinted();
      Intrinsics.checkNotNull(minted);
      if (minted) {
         this.defaultIcon.set(R.drawable.ic_state_empty);
         this.ownerLabel.set(this.getActivity().getString(R.string.nft_owner_wallet));
         this.isSold.set(true);
         Date mintedAt = value.getMintedAt();
         Intrinsics.checkNotNull(mintedAt);
         this.expiryDate.set(FormatUtils.formatDate(mintedAt, "yyyy-MM-dd HH:mm:ss"));
      }

      // The claim date is shown only when present; otherwise dateText and hasDate keep their
      // earlier values.
      if (value.getClaimedAt() != null) {
         Date claimedAt = value.getClaimedAt();
         Intrinsics.checkNotNull(claimedAt);
         this.dateText.set(FormatUtils.formatDate(claimedAt, "yyyy-MM-dd HH:mm:ss"));
         this.hasDate.set(true);
      }

      // This works out to "claimed and unminted, or minted", so only an unclaimed, unminted NFT
      // skips the current-user request. The request uses ApiCallbackHandler kind 3 with false as
      // the last argument.
      boolean loadUser;
      if (this.canTransfer()) {
         loadUser = true;
      } else {
         Boolean mintedState = this.nft.isMinted();
         Intrinsics.checkNotNull(mintedState);
         loadUser = mintedState;
      }

      if (loadUser) {
         UserApi api = this.createApi(UserApi.class, "https://api.example/");
         this.subscribeApi(api.getCurrentUser(), new ApiCallbackHandler(this, 3), null, false);
      }

      String hash = value.getTxHash();
      // The shortened hash is the first 10 characters, then "...", then the 10 characters before
      // the last one; a 66-character hash keeps indices 0 to 9 and 55 to 64. A hash shorter than
      // 11 characters makes substring throw.
      if (hash != null && hash.length() != 0) {
         String fullHash = value.getTxHash();
         Intrinsics.checkNotNull(fullHash);
         String head = fullHash.substring(0, 10);
         Intrinsics.checkNotNullExpressionValue(head, "substring(...)");
         String source = value.getTxHash();
         Intrinsics.checkNotNull(source);
         String startHash = value.getTxHash();
         Intrinsics.checkNotNull(startHash);
         int start = startHash.length() - 11;
         String endHash = value.getTxHash();
         Intrinsics.checkNotNull(endHash);
         String tail = source.substring(start, endHash.length() - 1);
         Intrinsics.checkNotNullExpressionValue(tail, "substring(...)");
         this.txHash.set(head + "..." + tail);
         this.txHashVisible.set(true);
      }

      // tokenIdVisible is true only for a non-null, non-empty token id.
      this.tokenId.set(value.getTokenId());
      String token = value.getTokenId();
      Boolean tokenPresent = !(token == null || token.length() == 0);
      this.tokenIdVisible.set(tokenPresent);
      // These three views are written directly as well as through the bound fields, so they show
      // the new values at once instead of waiting for the next binding pass.
      TextView contractAddressView = ((LottieBaseBinding) this.getBinding()).titleText;
      Intrinsics.checkNotNullExpressionValue(contractAddressView, "tvContractAddress");
      TextViewBindingAdapter.setText(contractAddressView, (String) this.contractAddress.get());
      TextView tokenIdView = ((LottieBaseBinding) this.getBinding()).subtitleText;
      Intrinsics.checkNotNullExpressionValue(tokenIdView, "tvTokenId");
      TextViewBindingAdapter.setText(tokenIdView, (String) this.tokenId.get());
      TextView txHashView = ((LottieBaseBinding) this.getBinding()).valueText;
      Intrinsics.checkNotNullExpressionValue(txHashView, "tvTxHash");
      TextViewBindingAdapter.setText(txHashView, (String) this.txHash.get());
   }

   /**
    * Keeps the raw address in address and shows either an abbreviated form or, for an empty
    * address, the no-wallet string. newAddress must be non-null because its length is read.
    */
   public final void setAddress(String newAddress) {
      this.address = newAddress;
      int length = newAddress.length();
      ObservableField addressField = this.addressText;
      String text;
      if (length > 0) {
         text = FormatUtils.abbreviate(this.address);
      } else {
         text = this.getActivity().getString(R.string.nft_no_wallet);
      }

      addressField.set(text);
   }

   @Override
   public final NestedScrollView getScrollView() {
      return ((LottieBaseBinding) this.getBinding()).scrollView;
   }
}
