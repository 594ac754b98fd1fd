package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovia.depoc.R;

import app.adapter.ViewBindingAdapters;
import app.login.NftCollectionItemDetailActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.appcompat.content.res.AppCompatResources;
import app.state.ItemState;

/**
 * Binds the profile content layout to an NftCollectionItemDetailActivity held in viewModel. Each
 * observable field the model exposes gets its own dirty bit, its own registration id and its own
 * case in onFieldChange. All three must keep the same number.
 */
public final class ProfileContentBinding extends ProfileBindingBase {
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdsToIndex = new SparseIntArray();
    public ClickListenerImpl cardClickListener;
    public ClickListenerImpl menuClickListener;
    public ClickListenerImpl scanClickListener;
    public ClickListenerImpl backClickListener;
    /**
     * Bits 0 to 16 flag single observed fields. Bit 18 (0x40000) is the full-rebind bit set by
     * invalidateAll. Masks such as 0x60001 also include bit 17. The value starts at -1 (every bit
     * set) until the constructor's invalidateAll replaces it with 0x40000.
     */
    public long dirtyFlags = -1L;
    public final BlurBaseBinding header;
    public final LinearLayout secondInfoRow;
    public final LinearLayout thirdInfoRow;
    public final TextView thirdInfoText;
    public final LinearLayout fourthInfoRow;
    public final TextView fourthInfoText;
    public final ImageView cardIcon;
    public final ImageView backIcon;
    public final TextView titleText;
    public final ImageView scanIcon;
    public final TextView scanLabel;
    public final ImageView menuIcon;
    public final LinearLayout firstInfoRow;

    /**
     * The layout is mapped into 24 slots, 0 to 23. Slot numbers used in the constructor must match
     * includedLayouts and viewIdsToIndex.
     */
    public ProfileContentBinding(View view) {
        this(view, mapBindings(null, view, 24, includedLayouts, viewIdsToIndex));
    }

    private ProfileContentBinding(View view, Object[] objArr) {
        // Views shared with ProfileBindingBase are passed up by slot. Changing a slot here without
        // changing the layout mapping casts the wrong view.
        super(null, view, (ImageView) objArr[20], (LinearLayout) objArr[22], (LinearLayout) objArr[21], (LinearLayout) objArr[16], (RecyclerView) objArr[18], (NestedScrollView) objArr[1], (TextView) objArr[9], (TextView) objArr[3], (TextView) objArr[11]);
        // Each mapped view has its tag cleared once its reference is stored.
        this.cardRow.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        constraintLayout.setTag((Object) null);
        BlurBaseBinding blurBaseBinding = (BlurBaseBinding) objArr[19];
        this.header = blurBaseBinding;
        // The included header binding is linked back to this binding only when it was found.
        if (blurBaseBinding != null) {
            setContainedBinding(blurBaseBinding);
        }
        LinearLayout linearLayout = (LinearLayout) objArr[10];
        this.secondInfoRow = linearLayout;
        linearLayout.setTag((Object) null);
        LinearLayout linearLayout2 = (LinearLayout) objArr[12];
        this.thirdInfoRow = linearLayout2;
        linearLayout2.setTag((Object) null);
        TextView textView2 = (TextView) objArr[13];
        this.thirdInfoText = textView2;
        textView2.setTag((Object) null);
        LinearLayout linearLayout3 = (LinearLayout) objArr[14];
        this.fourthInfoRow = linearLayout3;
        linearLayout3.setTag((Object) null);
        TextView textView3 = (TextView) objArr[15];
        this.fourthInfoText = textView3;
        textView3.setTag((Object) null);
        ImageView imageView = (ImageView) objArr[17];
        this.cardIcon = imageView;
        imageView.setTag((Object) null);
        ImageView imageView2 = (ImageView) objArr[2];
        this.backIcon = imageView2;
        imageView2.setTag((Object) null);
        TextView textView4 = (TextView) objArr[4];
        this.titleText = textView4;
        textView4.setTag((Object) null);
        ImageView imageView3 = (ImageView) objArr[5];
        this.scanIcon = imageView3;
        imageView3.setTag((Object) null);
        TextView textView5 = (TextView) objArr[6];
        this.scanLabel = textView5;
        textView5.setTag((Object) null);
        ImageView imageView4 = (ImageView) objArr[7];
        this.menuIcon = imageView4;
        imageView4.setTag((Object) null);
        LinearLayout linearLayout4 = (LinearLayout) objArr[8];
        this.firstInfoRow = linearLayout4;
        linearLayout4.setTag((Object) null);
        this.recyclerView.setTag((Object) null);
        this.scrollView.setTag((Object) null);
        this.firstInfoText.setTag((Object) null);
        this.headerText.setTag((Object) null);
        this.secondInfoText.setTag((Object) null);
        // The root is tagged before invalidateAll, so the first executeBindings pass fills every
        // view.
        setRootTag(view);
        invalidateAll();
    }

    static {
        // The header layout is included at slot 19 under the name "header", inside the root
        // container at slot 0.
        int[] iArr = {19};
        int[] iArr2 = {R.layout.header};
        String[] strArr = {"header"};
        IncludedLayouts typedHolder = new IncludedLayouts(24);
        includedLayouts = typedHolder;
        typedHolder.setIncludes(0, strArr, iArr, iArr2);
        // Views with an id but no bound expression get fixed slots 20 to 23. These are the slots
        // after the include.
        viewIdsToIndex.put(R.id.activity_profile_card_image, 20);
        viewIdsToIndex.put(R.id.activity_profile_card_text_container, 21);
        viewIdsToIndex.put(R.id.activity_profile_card_buttons_container, 22);
        viewIdsToIndex.put(R.id.more, 23);
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock. A field change that arrives while
        // binding runs sets a fresh bit and is handled on the next pass instead of being lost.
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NftCollectionItemDetailActivity model = this.viewModel;
        ClickListenerImpl menuListener;
        ClickListenerImpl scanListener;
        ClickListenerImpl backListener;
        ItemState headerHandler;
        int listVisibility;
        String headerInfoValue;
        Drawable menuIconDrawable;
        String firstInfoValue;
        int primaryValue;
        int infoRowsVisibility;
        String secondInfoValue;
        ClickListenerImpl cardListener;
        int backVisibility;
        String scanLabelValue;
        Drawable cardIconDrawable;
        String fourthInfoValue;
        int cardRowVisibility;
        String thirdInfoValue;
        String titleValue;
        int scanLabelVisibility;
        int secondaryValue;
        Drawable scanIconDrawable;
        // 0x7ffff covers bits 0 to 18. When none is set, every value takes its default in the else
        // branch and no view is touched below.
        if ((0x7ffffL & j) != 0L) {
            // Listeners and the header handler change only on bit 17 or the full-rebind bit. With
            // no model they stay null, so the apply step clears the click listeners.
            if ((j & 0x60000L) != 0L && model != null) {
                // Listener objects are created once and reused. Only their viewModel is updated,
                // so repeated rebinds do not allocate. The constructor argument picks the action:
                // 3 card, 0 menu, 1 scan, 2 back.
                cardListener = this.cardClickListener;
                if (cardListener == null) {
                    cardListener = new ClickListenerImpl(3);
                    this.cardClickListener = cardListener;
                }
                cardListener.viewModel = model;
                menuListener = this.menuClickListener;
                if (menuListener == null) {
                    menuListener = new ClickListenerImpl(0);
                    this.menuClickListener = menuListener;
                }
                menuListener.viewModel = model;
                scanListener = this.scanClickListener;
                if (scanListener == null) {
                    scanListener = new ClickListenerImpl(1);
                    this.scanClickListener = scanListener;
                }
                scanListener.viewModel = model;
                backListener = this.backClickListener;
                if (backListener == null) {
                    backListener = new ClickListenerImpl(2);
                    this.backClickListener = backListener;
                }
                backListener.viewModel = model;
                headerHandler = model.getClickHeaderHandles();
            } else {
                cardListener = null;
                menuListener = null;
                scanListener = null;
                backListener = null;
                headerHandler = null;
            }
            // Each field follows the same pattern. Mask 0x60001 is bit 0 (scrollPrimary changed)
            // or bits 17/18. For example, invalidateAll sets 0x40000, and 0x40000 & 0x60001 is
            // non-zero, so the value is reread.
            if ((j & 0x60001L) != 0L) {
                ObservableField field;
                if (model != null) {
                    field = model.getBlurHeight();
                } else {
                    field = null;
                }
                // The registration id must equal this field's dirty bit index, here id 0 for bit
                // 0x1. onFieldChange uses the same id to set the bit.
                updateRegistration(0, field);
                // With no model the field is null, and null is what gets passed to unboxInt.
                primaryValue = safeUnbox(field != null ? (Integer) field.get() : null);
            } else {
                primaryValue = 0;
            }
            if ((j & 0x60002L) != 0L) {
                ObservableField field;
                if (model != null) {
                    field = model.contractAddress;
                } else {
                    field = null;
                }
                updateRegistration(1, field);
                if (field != null) {
                    fourthInfoValue = (String) field.get();
                } else {
                    fourthInfoValue = null;
                }
            } else {
                fourthInfoValue = null;
            }
            // The mask is kept in a local so the same test can be repeated after reading the
            // field.
            long cardRowFlags = j & 0x60004L;
            if (cardRowFlags != 0L) {
                ObservableField field;
                if (model != null) {
                    field = model.isFavorite;
                } else {
                    field = null;
                }
                updateRegistration(2, field);
                boolean visible = safeUnbox(field != null ? (Boolean) field.get() : null);
                if (cardRowFlags != 0L) {
                    j |= visible ? 16777216L : 8388608L;
                }
                if (!visible) {
                    // 8 and 0 are the View.GONE and View.VISIBLE values passed to setVisibility.
                    cardRowVisibility = 8;
                } else {
                    cardRowVisibility = 0;
                }
            } else {
                cardRowVisibility = 0;
            }
            long listFlags = j & 0x60008L;
            if (listFlags != 0L) {
                ObservableField field;
                if (model != null) {
                    field = model.hasTraits;
                } else {
                    field = null;
                }
                updateRegistration(3, field);
                boolean visible = safeUnbox(field != null ? (Boolean) field.get() : null);
                if (listFlags != 0L) {
                    j |= visible ? 67108864L : 33554432L;
                }
                if (!visible) {
                    listVisibility = 8;
                } else {
                    listVisibility = 0;
                }
            } else {
                listVisibility = 0;
            }
            if ((j & 0x60010L) != 0L) {
                ObservableField field;
                if (model != null) {
                    field = model.tokenAddress;
                } else {
                    field = null;
                }
                updateRegistration(4, field);
                if (field != null) {
                    secondInfoValue = (String) field.get();
                } else {
                    secondInfoValue = null;
                }
            } else {
                secondInfoValue = null;
            }
            if ((j & 0x60020L) != 0L) {
                ObservableField field;
                if (model != null) {
                    field = model.placeholderIconRes;
                } else {
                    field = null;
                }
                updateRegistration(5, field);
                // The field holds a drawable resource id. It is resolved against the root view's
                // context on every change to bit 5 or on a full rebind.
                int resId = safeUnbox(field != null ? (Integer) field.get() : null);
                scanIconDrawable = AppCompatResources.getDrawable(getRoot().getContext(), resId);
            } else {
                scanIconDrawable = null;
            }
            if ((j & 0x60040L) != 0L) {
                ObservableField field;
                if (model != null) {
                    field = model.collectionTitle;
                } else {
                    field = null;
                }
                updateRegistration(6, field);
                if (field != null) {
                    titleValue = (String) field.get();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
            if ((j & 0x60080L) != 0L) {
                ObservableField field;
                if (model != null) {
                    field = model.getPaddingBottom();
                } else {
                    field = null;
                }
                updateRegistration(7, field);
                secondaryValue = safeUnbox(field != null ? (Integer) field.get() : null);
            } else {
                secondaryValue = 0;
            }
            if ((j & 0x60100L) != 0L) {
                ObservableField field;
                if (model != null) {
                    field = model.chainName;
                } else {
                    field = null;
                }
                updateRegistration(8, field);
                if (field != null) {
                    thirdInfoValue = (String) field.get();
                } else {
                    thirdInfoValue = null;
                }
            } else {
                thirdInfoValue = null;
            }
            // One flag drives the visibility of all four info rows together.
            long infoRowsFlags = j & 0x60200L;
            if (infoRowsFlags != 0L) {
                ObservableField field;
                if (model != null) {
                    field = model.isVisibleFlagField;
                } else {
                    field = null;
                }
                updateRegistration(9, field);
                boolean visible = safeUnbox(field != null ? (Boolean) field.get() : null);
                if (infoRowsFlags != 0L) {
                    j |= visible ? 1048576L : 524288L;
                }
                if (!visible) {
                    infoRowsVisibility = 8;
                } else {
                    infoRowsVisibility = 0;
                }
            } else {
                infoRowsVisibility = 0;
            }
            long backFlags = j & 0x60400L;
            if (backFlags != 0L) {
                ObservableField field;
                if (model != null) {
                    field = model.hasImage;
                } else {
                    field = null;
                }
                updateRegistration(10, field);
                boolean visible = safeUnbox(field != null ? (Boolean) field.get() : null);
                if (backFlags != 0L) {
                    j |= visible ? 268435456L : 134217728L;
                }
                if (!visible) {
                    backVisibility = 8;
                } else {
                    backVisibility = 0;
                }
            } else {
                backVisibility = 0;
            }
            if ((j & 0x60800L) != 0L) {
                ObservableField field;
                if (model != null) {
                    field = model.iconRes;
                } else {
                    field = null;
                }
                updateRegistration(11, field);
                int resId = safeUnbox(field != null ? (Integer) field.get() : null);
                cardIconDrawable = AppCompatResources.getDrawable(getRoot().getContext(), resId);
            } else {
                cardIconDrawable = null;
            }
            if ((j & 0x61000L) != 0L) {
                ObservableField field;
                if (model != null) {
                    field = model.collectionDescription;
                } else {
                    field = null;
                }
                updateRegistration(12, field);
                if (field != null) {
                    scanLabelValue = (String) field.get();
                } else {
                    scanLabelValue = null;
                }
            } else {
                scanLabelValue = null;
            }
            long scanLabelFlags = j & 0x62000L;
            if (scanLabelFlags != 0L) {
                ObservableField field;
                if (model != null) {
                    field = model.hasLink;
                } else {
                    field = null;
                }
                updateRegistration(13, field);
                boolean visible = safeUnbox(field != null ? (Boolean) field.get() : null);
                if (scanLabelFlags != 0L) {
                    j |= visible ? 4194304L : 2097152L;
                }
                // Same GONE/VISIBLE mapping as the other visibility flags, written as a
                // conditional.
                scanLabelVisibility = visible ? 0 : 8;
            } else {
                scanLabelVisibility = 0;
            }
            if ((j & 0x64000L) != 0L) {
                ObservableField field;
                if (model != null) {
                    field = model.sizeRes;
                } else {
                    field = null;
                }
                updateRegistration(14, field);
                int resId = safeUnbox(field != null ? (Integer) field.get() : null);
                menuIconDrawable = AppCompatResources.getDrawable(getRoot().getContext(), resId);
            } else {
                menuIconDrawable = null;
            }
            if ((j & 0x68000L) != 0L) {
                ObservableField field;
                if (model != null) {
                    field = model.tokenId;
                } else {
                    field = null;
                }
                updateRegistration(15, field);
                if (field != null) {
                    firstInfoValue = (String) field.get();
                } else {
                    firstInfoValue = null;
                }
            } else {
                firstInfoValue = null;
            }
            if ((j & 0x70000L) != 0L) {
                ObservableField field;
                if (model != null) {
                    field = model.itemName;
                } else {
                    field = null;
                }
                updateRegistration(16, field);
                if (field != null) {
                    headerInfoValue = (String) field.get();
                } else {
                    headerInfoValue = null;
                }
            } else {
                headerInfoValue = null;
            }
        } else {
            infoRowsVisibility = 0;
            backVisibility = 0;
            scanIconDrawable = null;
            cardIconDrawable = null;
            cardRowVisibility = 0;
            thirdInfoValue = null;
            cardListener = null;
            titleValue = null;
            menuListener = null;
            scanListener = null;
            backListener = null;
            headerHandler = null;
            fourthInfoValue = null;
            secondaryValue = 0;
            primaryValue = 0;
            listVisibility = 0;
            scanLabelVisibility = 0;
            scanLabelValue = null;
            menuIconDrawable = null;
            firstInfoValue = null;
            headerInfoValue = null;
            secondInfoValue = null;
        }
        // Each view setter runs only when its own mask matches, so unchanged views are not touched
        // on a partial rebind.
        if ((j & 0x60004L) != 0L) {
            this.cardRow.setVisibility(cardRowVisibility);
        }
        // Handler and listeners are pushed together under the same bits that rebuilt them above.
        if ((j & 0x60000L) != 0L) {
            this.header.setCallback(headerHandler);
            this.cardIcon.setOnClickListener(cardListener);
            this.backIcon.setOnClickListener(backListener);
            this.scanIcon.setOnClickListener(scanListener);
            this.menuIcon.setOnClickListener(menuListener);
        }
        // This icon depends on no model field, so it is set only on the full-rebind bit 0x40000.
        if ((0x40000L & j) != 0L) {
            this.header.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_back));
        }
        // The title goes to both the header binding and the local titleText, both from the same
        // value.
        if ((j & 0x60040L) != 0L) {
            this.header.setLabel(titleValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        // All four rows share infoRowsVisibility, so they are always shown or hidden together.
        if ((j & 0x60200L) != 0L) {
            this.secondInfoRow.setVisibility(infoRowsVisibility);
            this.thirdInfoRow.setVisibility(infoRowsVisibility);
            this.fourthInfoRow.setVisibility(infoRowsVisibility);
            this.firstInfoRow.setVisibility(infoRowsVisibility);
        }
        if ((j & 0x60100L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdInfoText, thirdInfoValue);
        }
        if ((j & 0x60002L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthInfoText, fourthInfoValue);
        }
        if ((j & 0x60800L) != 0L) {
            this.cardIcon.setImageDrawable(cardIconDrawable);
        }
        if ((j & 0x60400L) != 0L) {
            this.backIcon.setVisibility(backVisibility);
        }
        if ((j & 0x60020L) != 0L) {
            this.scanIcon.setImageDrawable(scanIconDrawable);
        }
        if ((0x61000L & j) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scanLabel, scanLabelValue);
        }
        if ((0x62000L & j) != 0L) {
            this.scanLabel.setVisibility(scanLabelVisibility);
        }
        if ((0x64000L & j) != 0L) {
            this.menuIcon.setImageDrawable(menuIconDrawable);
        }
        if ((j & 0x60008L) != 0L) {
            this.recyclerView.setVisibility(listVisibility);
        }
        // scrollPrimary and scrollSecondary feed two separate adapters on the same scrollView.
        // Each runs only when its own bit (0x1 or 0x80) or a full rebind is set.
        if ((j & 0x60001L) != 0L) {
            ViewBindingAdapters.bindTopOffset(this.scrollView, primaryValue);
        }
        if ((j & 0x60080L) != 0L) {
            ViewBindingAdapters.bindBottomOffset(this.scrollView, secondaryValue);
        }
        if ((0x68000L & j) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInfoText, firstInfoValue);
        }
        if ((0x70000L & j) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, headerInfoValue);
        }
        if ((j & 0x60010L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInfoText, secondInfoValue);
        }
        // The included header binding is flushed in the same pass, so its values match this
        // binding's after each execute.
        executeBindingsOn(this.header);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 262144;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean z = true;
        switch (i) {
            case 0:
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                } else {
                    z = false;
                }
                return z;
            case 1:
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                } else {
                    z = false;
                }
                return z;
            case 2:
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                } else {
                    z = false;
                }
                return z;
            case 3:
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                } else {
                    z = false;
                }
                return z;
            case 4:
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                    }
                } else {
                    z = false;
                }
                return z;
            case 5:
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                    }
                } else {
                    z = false;
                }
                return z;
            case 6:
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                    }
                } else {
                    z = false;
                }
                return z;
            case 7:
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x80L;
                    }
                } else {
                    z = false;
                }
                return z;
            case 8:
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x100L;
                    }
                } else {
                    z = false;
                }
                return z;
            case 9:
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x200L;
                    }
                } else {
                    z = false;
                }
                return z;
            case 10:
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x400L;
                    }
                } else {
                    z = false;
                }
                return z;
            case 11:
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x800L;
                    }
                } else {
                    z = false;
                }
                return z;
            case 12:
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1000L;
                    }
                } else {
                    z = false;
                }
                return z;
            case 13:
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2000L;
                    }
                } else {
                    z = false;
                }
                return z;
            case 14:
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4000L;
                    }
                } else {
                    z = false;
                }
                return z;
            case 15:
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8000L;
                    }
                } else {
                    z = false;
                }
                return z;
            case 16:
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10000L;
                    }
                } else {
                    z = false;
                }
                return z;
            // Ids outside 0 to 16 are never registered by executeBindings.
            default:
                return false;
        }
    }

    // No BR variable ids: the view model and values are set through the fields and setters.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
