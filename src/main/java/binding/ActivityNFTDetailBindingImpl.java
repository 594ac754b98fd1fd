/*
 * Binds the NFT detail screen's views, and the toast include inside it, to the observable fields
 * of an NftDetailActivity2. Each field is registered under a local id when it is read. A change
 * then calls onFieldChange, which sets bit 1 << id, and the next executeBindings pass takes and
 * clears those bits and rewrites only the matching views. The viewModel bit and the full-pass bit
 * are added to every test, so either one rewrites every view, listeners included. The toast
 * include is invalidated, checked for pending work and executed together with this binding.
 */
package binding;

import com.quarovia.depoc.R;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.adapter.ViewBindingAdapters;
import app.binding.LottieBaseBinding;
import app.binding.TextToggleBinding;
import app.binding.WalletActionListener;
import app.login.NftDetailActivity2;

/**
 * Binding of activity_nft_detail_b to an NftDetailActivity2. Local field ids: 0 the toast include,
 * 1 showRetry, 2 messageText, 3 isLoading, 4 blurHeight, 5 paddingBottom, 6 defaultIcon, 7 title,
 * 8 statusText, 9 ownerLabel, 10 tokenId, 11 tokenIdVisible, 12 txHash, 13 txHashVisible,
 * 14 headerText, 15 descriptionText, 16 nameText, 17 statusIcon, 18 collectionName,
 * 19 contractAddress, 20 hasAttributes, 21 dateText, 22 hasDate, 23 isSold, 24 expiryDate,
 * 25 isPending, 26 addressText. Bit 1 << id marks a field; 0x8000000 marks viewModel and
 * 0x10000000 a full pass.
 */
public class ActivityNFTDetailBindingImpl extends LottieBaseBinding {
    /**
     * Sized for the 31 slots, 0 to 30, that mapBindings fills; the constructor casts bindings by
     * these same indexes, so the size, the include slot and every cast must change together.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(31);

    static {
        // The toast include sits under the root (slot 0) and takes slot 30.
        sIncludes.setIncludes(0, new String[]{"toast_view"}, new int[]{30}, new int[]{R.layout.toast_view});
    }

    /**
     * VM is 1 << 27, one past the highest field id 26, and ALL is 1 << 28, so neither overlaps a
     * field bit.
     */
    private static final long VM = 0x8000000L;
    private static final long ALL = 0x10000000L;

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with ALL before
     * any pass; it is read and written only under the lock on this.
     */
    public long dirtyFlags = -1L;

    public final TextView headerTitle;
    public final TextView nameView;
    public final TextView collectionView;
    public final TextView descriptionView;
    public final LinearLayout expandRow;
    public final TextView expandLabel;
    public final ImageView expandIcon;
    public final TextView actionButton;
    public final LinearLayout walletRow;
    public final ImageView walletIcon;
    public final TextView ownerLabelView;
    public final TextView addressView;
    public final LinearLayout tokenIdRow;
    public final LinearLayout contractRow;
    public final LinearLayout txHashRow;
    public final TextView explorerLink;
    public final LinearLayout claimedRow;
    public final TextView claimedDate;
    public final LinearLayout mintedRow;
    public final TextView mintedDate;
    public final LinearLayout historySection;

    /**
     * One listener per WalletActionListener kind, built on the first pass that has a viewModel and
     * repointed at the current viewModel afterwards.
     */
    private WalletActionListener copyTokenIdListener;
    private WalletActionListener pickWalletListener;
    private WalletActionListener copyTxHashListener;
    private WalletActionListener openExplorerListener;
    private WalletActionListener expandListener;
    private WalletActionListener claimMintListener;
    private WalletActionListener openImageListener;
    private WalletActionListener copyContractListener;

    public ActivityNFTDetailBindingImpl(View root) {
        // mapBindings fills all 31 slots, including the toast include at slot 30, before the
        // private constructor casts them.
        this(root, mapBindings(null, root, 31, sIncludes, null));
    }

    private ActivityNFTDetailBindingImpl(View root, Object[] bindings) {
        // The base binding takes the views it declares by slot, for example slot 12 for the Lottie
        // view and slot 30 for the toast include; the remaining slots go to this class's own
        // fields below.
        super(null, root, (LottieAnimationView) bindings[12], (ImageView) bindings[5],
                (ImageView) bindings[3], (ConstraintLayout) bindings[0], (RecyclerView) bindings[29],
                (NestedScrollView) bindings[1], (TextToggleBinding) bindings[30],
                (TextView) bindings[20], (TextView) bindings[18], (TextView) bindings[22]);
        this.container.setTag(null);
        this.scrollView.setTag(null);
        this.headerTitle = (TextView) bindings[2];
        this.headerTitle.setTag(null);
        this.rightIcon.setTag(null);
        this.nameView = (TextView) bindings[4];
        this.nameView.setTag(null);
        this.leftIcon.setTag(null);
        this.collectionView = (TextView) bindings[6];
        this.collectionView.setTag(null);
        this.descriptionView = (TextView) bindings[7];
        this.descriptionView.setTag(null);
        this.expandRow = (LinearLayout) bindings[8];
        this.expandRow.setTag(null);
        this.expandLabel = (TextView) bindings[9];
        this.expandLabel.setTag(null);
        this.expandIcon = (ImageView) bindings[10];
        this.expandIcon.setTag(null);
        this.actionButton = (TextView) bindings[11];
        this.actionButton.setTag(null);
        this.lottieView.setTag(null);
        this.walletRow = (LinearLayout) bindings[13];
        this.walletRow.setTag(null);
        this.walletIcon = (ImageView) bindings[14];
        this.walletIcon.setTag(null);
        this.ownerLabelView = (TextView) bindings[15];
        this.ownerLabelView.setTag(null);
        this.addressView = (TextView) bindings[16];
        this.addressView.setTag(null);
        this.tokenIdRow = (LinearLayout) bindings[17];
        this.tokenIdRow.setTag(null);
        this.subtitleText.setTag(null);
        this.contractRow = (LinearLayout) bindings[19];
        this.contractRow.setTag(null);
        this.titleText.setTag(null);
        this.txHashRow = (LinearLayout) bindings[21];
        this.txHashRow.setTag(null);
        this.valueText.setTag(null);
        this.explorerLink = (TextView) bindings[23];
        this.explorerLink.setTag(null);
        this.claimedRow = (LinearLayout) bindings[24];
        this.claimedRow.setTag(null);
        this.claimedDate = (TextView) bindings[25];
        this.claimedDate.setTag(null);
        this.mintedRow = (LinearLayout) bindings[26];
        this.mintedRow.setTag(null);
        this.mintedDate = (TextView) bindings[27];
        this.mintedDate.setTag(null);
        this.historySection = (LinearLayout) bindings[28];
        this.historySection.setTag(null);
        this.recyclerView.setTag(null);
        // The include is registered as contained before invalidateAll runs, and invalidateAll
        // invalidates it along with this binding.
        setContainedBinding(this.toggleBinding);
        setRootTag(root);
        // Runs after every field is assigned, so the first pass finds all views set and rewrites
        // each of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: pending field bits are dropped because a full pass rewrites
            // every view anyway.
            dirtyFlags = ALL;
        }
        // The include is invalidated too, so one call sets up a full pass for both bindings.
        toggleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The include's pending work counts as well, so this returns true while either binding
        // still has bits set.
        if (toggleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable: every id returns false, so the viewModel is never assigned here.
        return false;
    }

    /**
     * Every local field, the include included, marks its own bit when its value (fieldId 0) changes.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only ids 0 to 26 with field id 0 mark anything. For example, statusText at id 8 sets 1L
        // << 8 = 0x100, the bit the statusText block tests. Any other change returns false and
        // leaves the flags alone.
        if (localFieldId >= 0 && localFieldId <= 26 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    /**
     * Registers field id against the viewModel's field and returns its value, or null without a
     * viewModel.
     */
    private Object read(int localFieldId, ObservableField field) {
        // Registers before reading, so later changes of this field reach onFieldChange under the
        // same id; with no viewModel the field is null and null is returned.
        updateRegistration(localFieldId, field);
        return field != null ? field.get() : null;
    }

    private static int visibility(Object flag) {
        // A null flag unboxes to false, so a missing value removes the view with GONE rather than
        // hiding it with INVISIBLE.
        return safeUnbox((Boolean) flag) ? View.VISIBLE : View.GONE;
    }

    private WalletActionListener listener(WalletActionListener cached, int kind, NftDetailActivity2 viewModel) {
        // Reuses the cached listener so the views keep the same instance across passes; the kind
        // is fixed at creation and only the target changes, here to the current viewModel.
        WalletActionListener listener = cached;
        if (listener == null) {
            listener = new WalletActionListener(kind);
        }
        listener.setTarget(viewModel);
        return listener;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Snapshot and clear under the lock: a field change during the pass sets a fresh bit
            // and leads to another pass instead of being lost.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        NftDetailActivity2 viewModel = this.viewModel;
        boolean hasModel = viewModel != null;
        // Every block below tests its own field bit together with this mask, so a new viewModel or
        // a full pass rewrites every view.
        long model = VM | ALL;

        // Click listeners: kinds 0/2/7 copy, 1 picks a wallet, 3/6 open a URL, 4 expands the
        // description, 5 claims or mints. Without a viewModel the views get null listeners.
        if ((dirty & model) != 0L) {
            // Without a viewModel the cached listeners stay in their fields, but the views below
            // get null and taps do nothing.
            if (hasModel) {
                copyTokenIdListener = listener(copyTokenIdListener, 0, viewModel);
                pickWalletListener = listener(pickWalletListener, 1, viewModel);
                copyTxHashListener = listener(copyTxHashListener, 2, viewModel);
                openExplorerListener = listener(openExplorerListener, 3, viewModel);
                expandListener = listener(expandListener, 4, viewModel);
                claimMintListener = listener(claimMintListener, 5, viewModel);
                openImageListener = listener(openImageListener, 6, viewModel);
                copyContractListener = listener(copyContractListener, 7, viewModel);
            }
            // Each view gets the listener of one kind, for example rightIcon kind 6 and
            // actionButton kind 5; the kind, not the view, decides the action, so moving an action
            // means moving its listener here.
            this.tokenIdRow.setOnClickListener(hasModel ? copyTokenIdListener : null);
            this.walletRow.setOnClickListener(hasModel ? pickWalletListener : null);
            this.txHashRow.setOnClickListener(hasModel ? copyTxHashListener : null);
            this.explorerLink.setOnClickListener(hasModel ? openExplorerListener : null);
            this.expandRow.setOnClickListener(hasModel ? expandListener : null);
            this.actionButton.setOnClickListener(hasModel ? claimMintListener : null);
            this.rightIcon.setOnClickListener(hasModel ? openImageListener : null);
            this.contractRow.setOnClickListener(hasModel ? copyContractListener : null);
        }

        // The toast include: the message, its success/failure icon, and shown while loading.
        if ((dirty & (0x2L | model)) != 0L) {
            // With no viewModel each read returns null, so the include gets null values and its
            // root is removed by visibility(null).
            this.toggleBinding.setChecked((Boolean) read(1, hasModel ? viewModel.getShowRetry() : null));
        }
        if ((dirty & (0x4L | model)) != 0L) {
            this.toggleBinding.setText((String) read(2, hasModel ? viewModel.getMessageText() : null));
        }
        if ((dirty & (0x8L | model)) != 0L) {
            this.toggleBinding.getRoot().setVisibility(visibility(read(3, hasModel ? viewModel.isLoading() : null)));
        }
        // Blur insets of the scroll view, as on the Home tab: blurHeight on top, paddingBottom below.
        if ((dirty & (0x10L | model)) != 0L) {
            // A missing viewModel or a null value unboxes to 0, so both offsets fall back to zero.
            ViewBindingAdapters.bindTopOffset(this.scrollView,
                    safeUnbox((Integer) read(4, hasModel ? viewModel.getBlurHeight() : null)));
        }
        if ((dirty & (0x20L | model)) != 0L) {
            ViewBindingAdapters.bindBottomOffset(this.scrollView,
                    safeUnbox((Integer) read(5, hasModel ? viewModel.getPaddingBottom() : null)));
        }
        if ((dirty & (0x40L | model)) != 0L) {
            Integer icon = (Integer) read(6, hasModel ? viewModel.defaultIcon : null);
            // A null resource id clears the image without calling getDrawable; the status icon
            // block below works the same way.
            Drawable drawable = icon != null ? AppCompatResources.getDrawable(getRoot().getContext(), icon) : null;
            this.walletIcon.setImageDrawable(drawable);
        }
        if ((dirty & (0x80L | model)) != 0L) {
            // Without a viewModel these text blocks pass null, which leaves the views empty.
            TextViewBindingAdapter.setText(this.headerTitle, (String) read(7, hasModel ? viewModel.title : null));
        }
        if ((dirty & (0x100L | model)) != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, (String) read(8, hasModel ? viewModel.statusText : null));
        }
        if ((dirty & (0x200L | model)) != 0L) {
            TextViewBindingAdapter.setText(this.ownerLabelView, (String) read(9, hasModel ? viewModel.ownerLabel : null));
        }
        if ((dirty & (0x400L | model)) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, (String) read(10, hasModel ? viewModel.tokenId : null));
        }
        if ((dirty & (0x800L | model)) != 0L) {
            // Row visibility follows its Boolean field: true shows the row, while false or null
            // removes it from the layout.
            this.tokenIdRow.setVisibility(visibility(read(11, hasModel ? viewModel.tokenIdVisible : null)));
        }
        if ((dirty & (0x1000L | model)) != 0L) {
            TextViewBindingAdapter.setText(this.valueText, (String) read(12, hasModel ? viewModel.txHash : null));
        }
        if ((dirty & (0x2000L | model)) != 0L) {
            this.txHashRow.setVisibility(visibility(read(13, hasModel ? viewModel.txHashVisible : null)));
        }
        if ((dirty & (0x4000L | model)) != 0L) {
            TextViewBindingAdapter.setText(this.expandLabel, (String) read(14, hasModel ? viewModel.headerText : null));
        }
        if ((dirty & (0x8000L | model)) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionView, (String) read(15, hasModel ? viewModel.descriptionText : null));
        }
        if ((dirty & (0x10000L | model)) != 0L) {
            TextViewBindingAdapter.setText(this.nameView, (String) read(16, hasModel ? viewModel.nameText : null));
        }
        if ((dirty & (0x20000L | model)) != 0L) {
            Integer icon = (Integer) read(17, hasModel ? viewModel.statusIcon : null);
            Drawable drawable = icon != null ? AppCompatResources.getDrawable(getRoot().getContext(), icon) : null;
            this.expandIcon.setImageDrawable(drawable);
        }
        if ((dirty & (0x40000L | model)) != 0L) {
            TextViewBindingAdapter.setText(this.collectionView, (String) read(18, hasModel ? viewModel.collectionName : null));
        }
        if ((dirty & (0x80000L | model)) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, (String) read(19, hasModel ? viewModel.contractAddress : null));
        }
        if ((dirty & (0x100000L | model)) != 0L) {
            // The history section shows only while hasAttributes holds true.
            this.historySection.setVisibility(visibility(read(20, hasModel ? viewModel.hasAttributes : null)));
        }
        if ((dirty & (0x200000L | model)) != 0L) {
            TextViewBindingAdapter.setText(this.claimedDate, (String) read(21, hasModel ? viewModel.dateText : null));
        }
        if ((dirty & (0x400000L | model)) != 0L) {
            this.claimedRow.setVisibility(visibility(read(22, hasModel ? viewModel.hasDate : null)));
        }
        if ((dirty & (0x800000L | model)) != 0L) {
            // explorerLink copies this row's visibility, so that copy must stay after this call;
            // it is refreshed only when isSold (0x800000) or the model bits are dirty.
            this.mintedRow.setVisibility(visibility(read(23, hasModel ? viewModel.isSold : null)));
            // "View on explorer" shows with the minted row: only a minted NFT has an explorer URL.
            this.explorerLink.setVisibility(this.mintedRow.getVisibility());
        }
        if ((dirty & (0x1000000L | model)) != 0L) {
            TextViewBindingAdapter.setText(this.mintedDate, (String) read(24, hasModel ? viewModel.expiryDate : null));
        }
        if ((dirty & (0x2000000L | model)) != 0L) {
            // The Lottie view shows while the claimed NFT is still being minted.
            this.lottieView.setVisibility(visibility(read(25, hasModel ? viewModel.isPending : null)));
        }
        if ((dirty & (0x4000000L | model)) != 0L) {
            TextViewBindingAdapter.setText(this.addressView, (String) read(26, hasModel ? viewModel.addressText : null));
        }
        // Runs last, so the include's own pass sees the text, checked state and visibility set
        // above in this same pass.
        executeBindingsOn(this.toggleBinding);
    }
}
