/*
 * Binds an NftCollectionItemDetailActivity model to a 24-slot layout with an included header
 * binding. Seventeen observable fields of the model are registered under local ids 0 to 16. A
 * change to one of them sets the matching bit in dirtyFlags through onFieldChange. The next
 * executeBindings then rereads only the fields whose bit, or full-rebind bit 17 or 18, is set, and
 * pushes text, visibility, drawables, scroll offsets and click listeners to the views.
 * invalidateAll sets bit 18 and also invalidates the header, whose pending work is flushed at the
 * end of every executeBindings.
 */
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
import app.state.ItemState;

public final class ProfileContentBinding extends ProfileBindingBase {
    /**
     * Built once in the static block; it tells mapBindings which slot receives the included
     * header.
     */
    public static final IncludedLayouts includedLayouts;
    /**
     * Maps four view ids to slots 20 to 23 so that mapBindings can place those views in the array.
     */
    public static final SparseIntArray viewIdsToIndex = new SparseIntArray();
    /**
     * These listener instances are created on the first full rebind that has a model and are then
     * reused. Later rebinds only repoint their viewModel.
     */
    public ClickListenerImpl cardClickListener;
    public ClickListenerImpl menuClickListener;
    public ClickListenerImpl scanClickListener;
    public ClickListenerImpl backClickListener;
    /**
     * Holds one bit per observable field (bits 0 to 16), plus bits 17 and 18, which force every
     * field to be reread. It starts at -1 (all bits), but the constructor's invalidateAll replaces
     * that with bit 18 alone.
     */
    public long dirtyFlags = -1L;
    /**
     * Used without null checks in executeBindings, hasPendingBindings and invalidateAll, so the
     * layout must include the header.
     */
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
     * Collects the 24 views and the header binding into an array through mapBindings, using the
     * include and id tables from the static block, then hands that array to the private
     * constructor.
     */
    public ProfileContentBinding(View view) {
        this(view, mapBindings(null, view, 24, includedLayouts, viewIdsToIndex));
    }

    private ProfileContentBinding(View view, Object[] bindings) {
        // Slots 20, 22, 21, 16, 18, 1, 9, 3 and 11 go to the base constructor in its parameter
        // order.
        super(null, view, (ImageView) bindings[20], (LinearLayout) bindings[22], (LinearLayout) bindings[21], (LinearLayout) bindings[16], (RecyclerView) bindings[18], (NestedScrollView) bindings[1], (TextView) bindings[9], (TextView) bindings[3], (TextView) bindings[11]);
        // Each bound view's tag is set to null once mapBindings has located it.
        this.cardRow.setTag(null);
        // The root layout sits in slot 0 and only has its tag cleared; it is not kept in a field.
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // The header arrives in slot 19 as an already-created binding, because the static block
        // registered slot 19 as an include.
        BlurBaseBinding header = (BlurBaseBinding) bindings[19];
        this.header = header;
        // Registering the header as a contained binding routes the header's rebind requests
        // through this binding.
        if (header != null) {
            setContainedBinding(header);
        }
        LinearLayout secondInfoRow = (LinearLayout) bindings[10];
        this.secondInfoRow = secondInfoRow;
        secondInfoRow.setTag(null);
        LinearLayout thirdInfoRow = (LinearLayout) bindings[12];
        this.thirdInfoRow = thirdInfoRow;
        thirdInfoRow.setTag(null);
        TextView thirdInfoText = (TextView) bindings[13];
        this.thirdInfoText = thirdInfoText;
        thirdInfoText.setTag(null);
        LinearLayout fourthInfoRow = (LinearLayout) bindings[14];
        this.fourthInfoRow = fourthInfoRow;
        fourthInfoRow.setTag(null);
        TextView fourthInfoText = (TextView) bindings[15];
        this.fourthInfoText = fourthInfoText;
        fourthInfoText.setTag(null);
        ImageView cardIcon = (ImageView) bindings[17];
        this.cardIcon = cardIcon;
        cardIcon.setTag(null);
        ImageView backIcon = (ImageView) bindings[2];
        this.backIcon = backIcon;
        backIcon.setTag(null);
        TextView titleText = (TextView) bindings[4];
        this.titleText = titleText;
        titleText.setTag(null);
        ImageView scanIcon = (ImageView) bindings[5];
        this.scanIcon = scanIcon;
        scanIcon.setTag(null);
        TextView scanLabel = (TextView) bindings[6];
        this.scanLabel = scanLabel;
        scanLabel.setTag(null);
        ImageView menuIcon = (ImageView) bindings[7];
        this.menuIcon = menuIcon;
        menuIcon.setTag(null);
        LinearLayout firstInfoRow = (LinearLayout) bindings[8];
        this.firstInfoRow = firstInfoRow;
        firstInfoRow.setTag(null);
        // These views belong to the base class, which received them from the slots passed above.
        this.recyclerView.setTag(null);
        this.scrollView.setTag(null);
        this.firstInfoText.setTag(null);
        this.headerText.setTag(null);
        this.secondInfoText.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full rebind.
        setRootTag(view);
        invalidateAll();
    }

    static {
        // The header layout is included at slot 19 under the name "header", inside the root
        // container at slot 0.
        int[] includeIndexes = {19};
        int[] includeLayouts = {R.layout.header};
        String[] includeNames = {"header"};
        IncludedLayouts includes = new IncludedLayouts(24);
        includedLayouts = includes;
        includes.setIncludes(0, includeNames, includeIndexes, includeLayouts);
        // These four entries fill slots 20 to 23. The array size of 24 matches the count given to
        // mapBindings and IncludedLayouts.
        viewIdsToIndex.put(R.id.activity_profile_card_image, 20);
        viewIdsToIndex.put(R.id.activity_profile_card_text_container, 21);
        viewIdsToIndex.put(R.id.activity_profile_card_buttons_container, 22);
        viewIdsToIndex.put(R.id.more, 23);
    }

    @Override
    public final void executeBindings() {
        long flags;
        // The flags are copied and cleared under the lock. A field change that arrives while the
        // views are being written therefore sets a bit for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The model is read once, so every value in this pass comes from the same instance.
        NftCollectionItemDetailActivity model = this.viewModel;
        ClickListenerImpl menuListener;
        ClickListenerImpl scanListener;
        ClickListenerImpl backListener;
        ItemState headerHandler;
        int listVisibility;
        String headerInfoValue;
        Drawable menuIconDrawable;
        String firstInfoValue;
        int topOffset;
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
        int bottomOffset;
        Drawable scanIconDrawable;
        // 0x7ffff covers bits 0 to 18. When none of them is set, every local keeps its default,
        // and because each later write is guarded by a mask inside the same range, no view is
        // touched.
        if ((0x7ffffL & flags) != 0L) {
            // Listeners and the header callback are rebuilt only on a full rebind (bit 17 or 18).
            // With a null model they all stay null, and the later setOnClickListener(null) calls
            // clear any listener left on the views.
            if ((flags & 0x60000L) != 0L && model != null) {
                cardListener = this.cardClickListener;
                // Indices 3, 0, 1 and 2 go to the card, menu, scan and back listeners, which are
                // set on the views of those names further down.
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
                // getHeaderClicks supplies the handler that is later passed to header.setCallback.
                headerHandler = model.getHeaderClicks();
            } else {
                cardListener = null;
                menuListener = null;
                scanListener = null;
                backListener = null;
                headerHandler = null;
            }
            // Each field follows the same pattern. Mask 0x60001 is bit 0 (blurHeight changed)
            // or bits 17/18. For example, invalidateAll sets 0x40000, and 0x40000 & 0x60001 is
            // non-zero, so the value is reread.
            if ((flags & 0x60001L) != 0L) {
                ObservableField field;
                if (model != null) {
                    field = model.getBlurHeight();
                } else {
                    field = null;
                }
                // Local id 0 ties this field to bit 0: a later change calls onFieldChange(0,
                // field, 0), which sets 0x1, so only topOffset is reread. Registering null drops
                // any earlier observer for that id.
                updateRegistration(0, field);
                // With no model the field is null, and null is what gets passed to safeUnbox.
                topOffset = safeUnbox(field != null ? (Integer) field.get() : null);
            } else {
                topOffset = 0;
            }
            if ((flags & 0x60002L) != 0L) {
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
            // Worked case for a visibility field: isFavorite holding true gives VISIBLE for
            // cardRow. False, or no model at all (a null field that safeUnbox turns into false),
            // gives GONE.
            long cardRowFlags = flags & 0x60004L;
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
                    flags |= visible ? 16777216L : 8388608L;
                }
                if (!visible) {
                    cardRowVisibility = View.GONE;
                } else {
                    cardRowVisibility = View.VISIBLE;
                }
            } else {
                cardRowVisibility = 0;
            }
            long listFlags = flags & 0x60008L;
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
                    flags |= visible ? 67108864L : 33554432L;
                }
                if (!visible) {
                    listVisibility = View.GONE;
                } else {
                    listVisibility = View.VISIBLE;
                }
            } else {
                listVisibility = 0;
            }
            if ((flags & 0x60010L) != 0L) {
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
            if ((flags & 0x60020L) != 0L) {
                ObservableField field;
                if (model != null) {
                    field = model.placeholderIconRes;
                } else {
                    field = null;
                }
                updateRegistration(5, field);
                int resId = safeUnbox(field != null ? (Integer) field.get() : null);
                // The drawable is resolved against the root view's context through
                // AppCompatResources, so vector drawables can load on older API levels.
                scanIconDrawable = AppCompatResources.getDrawable(getRoot().getContext(), resId);
            } else {
                scanIconDrawable = null;
            }
            if ((flags & 0x60040L) != 0L) {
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
            if ((flags & 0x60080L) != 0L) {
                ObservableField field;
                if (model != null) {
                    field = model.getPaddingBottom();
                } else {
                    field = null;
                }
                updateRegistration(7, field);
                bottomOffset = safeUnbox(field != null ? (Integer) field.get() : null);
            } else {
                bottomOffset = 0;
            }
            if ((flags & 0x60100L) != 0L) {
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
            long infoRowsFlags = flags & 0x60200L;
            if (infoRowsFlags != 0L) {
                ObservableField field;
                if (model != null) {
                    field = model.infoRowsVisible;
                } else {
                    field = null;
                }
                updateRegistration(9, field);
                boolean visible = safeUnbox(field != null ? (Boolean) field.get() : null);
                if (infoRowsFlags != 0L) {
                    flags |= visible ? 1048576L : 524288L;
                }
                if (!visible) {
                    infoRowsVisibility = View.GONE;
                } else {
                    infoRowsVisibility = View.VISIBLE;
                }
            } else {
                infoRowsVisibility = 0;
            }
            long backFlags = flags & 0x60400L;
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
                    flags |= visible ? 268435456L : 134217728L;
                }
                if (!visible) {
                    backVisibility = View.GONE;
                } else {
                    backVisibility = View.VISIBLE;
                }
            } else {
                backVisibility = 0;
            }
            if ((flags & 0x60800L) != 0L) {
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
            if ((flags & 0x61000L) != 0L) {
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
            // hasLink true makes scanLabel VISIBLE; a false or missing value hides it with GONE.
            long scanLabelFlags = flags & 0x62000L;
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
                    flags |= visible ? 4194304L : 2097152L;
                }
                scanLabelVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                scanLabelVisibility = 0;
            }
            if ((flags & 0x64000L) != 0L) {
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
            if ((flags & 0x68000L) != 0L) {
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
            // itemName (bit 16) is checked with 0x70000, which is 0x10000 plus the two full-rebind
            // bits.
            if ((flags & 0x70000L) != 0L) {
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
            bottomOffset = 0;
            topOffset = 0;
            listVisibility = 0;
            scanLabelVisibility = 0;
            scanLabelValue = null;
            menuIconDrawable = null;
            firstInfoValue = null;
            headerInfoValue = null;
            secondInfoValue = null;
        }
        // In this phase each view is written only when its source bit or a full-rebind bit is set,
        // so a single field change touches only the views fed by that field.
        if ((flags & 0x60004L) != 0L) {
            this.cardRow.setVisibility(cardRowVisibility);
        }
        if ((flags & 0x60000L) != 0L) {
            // The header callback and the four click listeners are replaced only on a full rebind.
            // A change to one observable field leaves them as they were.
            this.header.setCallback(headerHandler);
            this.cardIcon.setOnClickListener(cardListener);
            this.backIcon.setOnClickListener(backListener);
            this.scanIcon.setOnClickListener(scanListener);
            this.menuIcon.setOnClickListener(menuListener);
        }
        // Only bit 18 sets the header icon, so invalidateAll applies it, but a pass triggered by
        // bit 17 alone does not.
        if ((0x40000L & flags) != 0L) {
            this.header.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_back));
        }
        // collectionTitle feeds both the header label and titleText. For example, setting it fires
        // onFieldChange(6), which sets 0x40, and the next pass updates both.
        if ((flags & 0x60040L) != 0L) {
            this.header.setLabel(titleValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        // infoRowsVisible sets the same visibility on all four info rows at once.
        if ((flags & 0x60200L) != 0L) {
            this.secondInfoRow.setVisibility(infoRowsVisibility);
            this.thirdInfoRow.setVisibility(infoRowsVisibility);
            this.fourthInfoRow.setVisibility(infoRowsVisibility);
            this.firstInfoRow.setVisibility(infoRowsVisibility);
        }
        if ((flags & 0x60100L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdInfoText, thirdInfoValue);
        }
        if ((flags & 0x60002L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthInfoText, fourthInfoValue);
        }
        // Drawables from iconRes, placeholderIconRes and sizeRes go to cardIcon, scanIcon and
        // menuIcon respectively.
        if ((flags & 0x60800L) != 0L) {
            this.cardIcon.setImageDrawable(cardIconDrawable);
        }
        // backIcon's visibility follows hasImage, while its click listener only changes on a full
        // rebind.
        if ((flags & 0x60400L) != 0L) {
            this.backIcon.setVisibility(backVisibility);
        }
        if ((flags & 0x60020L) != 0L) {
            this.scanIcon.setImageDrawable(scanIconDrawable);
        }
        // scanLabel gets its text from collectionDescription (bit 12) and its visibility from
        // hasLink (bit 13), each written under its own mask.
        if ((0x61000L & flags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scanLabel, scanLabelValue);
        }
        if ((0x62000L & flags) != 0L) {
            this.scanLabel.setVisibility(scanLabelVisibility);
        }
        if ((0x64000L & flags) != 0L) {
            this.menuIcon.setImageDrawable(menuIconDrawable);
        }
        // recyclerView's visibility follows hasTraits and is GONE when that value is false or
        // absent.
        if ((flags & 0x60008L) != 0L) {
            this.recyclerView.setVisibility(listVisibility);
        }
        // topOffset and bottomOffset feed two separate adapters on the same scrollView.
        // Each runs only when its own bit (0x1 or 0x80) or a full rebind is set.
        if ((flags & 0x60001L) != 0L) {
            ViewBindingAdapters.bindTopOffset(this.scrollView, topOffset);
        }
        if ((flags & 0x60080L) != 0L) {
            ViewBindingAdapters.bindBottomOffset(this.scrollView, bottomOffset);
        }
        // firstInfoText shows tokenId (bit 15) and headerText shows itemName (bit 16).
        if ((0x68000L & flags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInfoText, firstInfoValue);
        }
        if ((0x70000L & flags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, headerInfoValue);
        }
        if ((flags & 0x60010L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInfoText, secondInfoValue);
        }
        // Runs last, so the header has its callback, icon and label before it flushes its own
        // pending bindings.
        executeBindingsOn(this.header);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit, or else if the included header
        // does. Only the check of this binding's own flags is under the lock.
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
        // Resets the flags to bit 18 alone instead of OR-ing, so bits set earlier are dropped; bit
        // 18 already forces every field to be reread.
        synchronized (this) {
            this.dirtyFlags = 262144;
        }
        // The header is invalidated too before scheduling, so both bindings rebind fully on the
        // next pass.
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Each local id from 0 to 16 maps to bit 1 << id; for example, id 12 sets 0x1000. Only
        // fieldId 0 marks the bit. Any other fieldId returns false, so ViewDataBinding schedules
        // no rebind for it.
        boolean changed = true;
        // Local ids follow the updateRegistration calls in executeBindings: 0 blurHeight, 1
        // contractAddress, 2 isFavorite, 3 hasTraits, 4 tokenAddress, 5 placeholderIconRes, 6
        // collectionTitle, 7 paddingBottom, 8 chainName, 9 infoRowsVisible, 10 hasImage, 11
        // iconRes, 12 collectionDescription, 13 hasLink, 14 sizeRes, 15 tokenId, 16 itemName.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x80L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 8:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x100L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 9:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x200L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 10:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x400L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 11:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x800L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 12:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 13:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 14:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 15:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 16:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            // Ids above 16 are not registered anywhere in this binding, so they report no change.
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
