/*
 * Keeps the home search screen in step with an NftSearchFragment. The constructor maps the views
 * and two included search bars, and invalidateAll then marks a full bind and asks for a rebind.
 * onFieldChange turns a change in one of the fragment's observables into a dirty bit.
 * executeBindings reads those bits, re-registers only the affected observables, recomputes the
 * values and pushes them to the views. Click listeners are built once and repointed at the current
 * fragment, and the two tab title includes are invalidated, checked and executed together with
 * this binding.
 */
package app.binding;

import com.quarovia.depoc.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.adapter.ViewBindingAdapters;
import app.nft.NftSearchFragment;
import app.items.BooleanSource;
import eightbitlab.com.blurview.BlurView;

/**
 * Binding for the home search layout over 14 view slots. executeBindings pushes state from an
 * NftSearchFragment view model and acts only on the bits set in dirtyFlags.
 */
public final class HomeBinding extends PagerBindingBase {

    /**
     * The views at indexes 2 and 4 each host one search_bar_home_view include, whose bindings land
     * at indexes 8 and 9 of the mapped array.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(14);
    /**
     * Views found by id rather than by layout tag, each pinned to a fixed slot from 10 to 13 in
     * the bindings array.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES.setIncludes(2, new String[]{"search_bar_home_view"}, new int[]{8}, new int[]{R.layout.search_bar_home_view});
        INCLUDES.setIncludes(4, new String[]{"search_bar_home_view"}, new int[]{9}, new int[]{R.layout.search_bar_home_view});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.viewPagerReward, 10);
        VIEW_IDS.put(R.id.dotsIndicator, 11);
        VIEW_IDS.put(R.id.rvNfts, 12);
        VIEW_IDS.put(R.id.blurView, 13);
    }

    /**
     * Built on the first pass that has a fragment and then kept; later passes only repoint its
     * viewModel.
     */
    public NavigationClickListener backClickListener;
    /**
     * Changed only under the lock on this. onFieldChange sets bit 1<<k for observable index k (0
     * to 7), and invalidateAll sets 512 for a full bind.
     */
    public long dirtyFlags;
    /**
     * Reused across passes in the same way as backClickListener, but built with mode 0.
     */
    public NavigationClickListener clearClickListener;
    /**
     * Built once in the constructor with index 1, where searchTextListener uses index 0. Each full
     * bind hands both to the tab titles as inverse listeners.
     */
    public final PagerTitleUpdater filterTextListener;
    public final PagerTitleUpdater searchTextListener;
    /**
     * The listener handed over on the previous full bind. It is null until the first full bind
     * finishes, which is the value setBindingInverseListener receives the first time.
     */
    public PagerTitleUpdater oldSearchUpdater;
    public PagerTitleUpdater oldFilterUpdater;
    public final ImageView clearButton;
    public final ImageView backButton;

    public HomeBinding(View root) {
        // mapBindings walks root and fills a 14-slot array using INCLUDES and VIEW_IDS. The
        // private constructor then casts each slot to its view type.
        this(root, ViewDataBinding.mapBindings(null, root, 14, INCLUDES, VIEW_IDS));
    }

    private HomeBinding(View root, Object[] bindings) {
        // The super constructor receives slots by type: 11 the dots indicator, 4 a LinearLayout,
        // 3, 7 and 12 recyclers, 1 the scroll view, 8 and 9 the included search bars, and 10 the
        // pager.
        super(null, root, (DotsIndicator) bindings[11], (LinearLayout) bindings[4], (RecyclerView) bindings[3], (RecyclerView) bindings[7], (RecyclerView) bindings[12], (NestedScrollView) bindings[1], (InputFieldBinding) bindings[8], (InputFieldBinding) bindings[9], (ViewPager2) bindings[10]);
        // Both text listeners must exist before invalidateAll runs, because the full bind it
        // schedules passes them to the tab titles.
        this.searchTextListener = new PagerTitleUpdater(this, 0);
        this.filterTextListener = new PagerTitleUpdater(this, 1);
        // invalidateAll at the end of the constructor replaces this with 512, so the first pass
        // is a full bind.
        this.dirtyFlags = -1L;
        // mapBindings found these views through their layout tags. Each tag is cleared once its
        // view has taken its slot.
        this.bottomRow.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        BlurView blurView = (BlurView) bindings[13];
        this.clearButton = (ImageView) bindings[5];
        this.clearButton.setTag(null);
        this.backButton = (ImageView) bindings[6];
        this.backButton.setTag(null);
        this.firstRecycler.setTag(null);
        this.secondRecycler.setTag(null);
        this.scrollContainer.setTag(null);
        // Include slots can be null, so a tab title is contained only when its include is present.
        if (this.firstTabTitle != null) {
            setContainedBinding(this.firstTabTitle);
        }
        if (this.secondTabTitle != null) {
            setContainedBinding(this.secondTabTitle);
        }
        // Tags the root view with this binding, so the binding can be looked up from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 512 is a full bind and bits 1 to 128 are observable changes. In this class only those
     * bits are ever written to dirtyFlags, so a mask such as 768 (512|256) matches only on a full
     * bind. The bits 1024 to 32768 are derived during the pass and are ORed only into the local
     * copy.
     */
    @Override
    public final void executeBindings() {
        long flags;
        // Flags are taken and cleared in one step under the lock. A bit that onFieldChange sets
        // after this survives to the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NftSearchFragment searchFragment = this.viewModel;
        ObservableField headerStuck = null;
        NavigationClickListener back;
        BooleanSource selectedFilters;
        BooleanSource searchQuery;
        NavigationClickListener clear;
        int bottomOffset;
        int topOffset;
        Integer iconResId;
        String searchText;
        boolean filtersSelected;
        int firstRecyclerVisibility;
        Boolean isHeaderStuck;
        // 987 adds the bits for observable slots 0, 1, 3, 4, 6 and 7 to 768. Any of these bits, or
        // a full bind, starts the reread of values.
        if ((flags & 987) != 0) {
            // Listeners and the two BooleanSource actions are fetched only on a full bind that has
            // a fragment. Otherwise they stay null, and the views below then receive null
            // listeners and actions.
            if ((flags & 768) != 0 && searchFragment != null) {
                back = this.backClickListener;
                if (back == null) {
                    // Mode 1 is used for back and mode 0 for clear.
                    back = new NavigationClickListener(1);
                    this.backClickListener = back;
                }
                back.viewModel = searchFragment;
                selectedFilters = searchFragment.layoutToggleClick;
                searchQuery = searchFragment.filterPopupClick;
                clear = this.clearClickListener;
                if (clear == null) {
                    clear = new NavigationClickListener(0);
                    this.clearClickListener = clear;
                }
                clear.viewModel = searchFragment;
            } else {
                back = null;
                selectedFilters = null;
                searchQuery = null;
                clear = null;
            }
            if ((flags & 769) != 0) {
                ObservableField paddingBottomField = searchFragment != null ? searchFragment.getPaddingBottom() : null;
                // updateRegistration takes the same index that onFieldChange turns into a dirty bit.
                // Index 0 sets bit 1, which matches mask 769 = 768|1. Index 4 sets bit 16, which
                // matches 784.
                updateRegistration(0, paddingBottomField);
                // safeUnbox turns a null Integer into 0, so a missing fragment or an unset field
                // gives an offset of 0.
                bottomOffset = ViewDataBinding.safeUnbox(paddingBottomField != null ? (Integer) paddingBottomField.get() : null);
            } else {
                bottomOffset = 0;
            }
            if ((flags & 770) != 0) {
                ObservableField blurHeightField = searchFragment != null ? searchFragment.getBlurHeight() : null;
                updateRegistration(1, blurHeightField);
                topOffset = ViewDataBinding.safeUnbox(blurHeightField != null ? (Integer) blurHeightField.get() : null);
            } else {
                topOffset = 0;
            }
            if ((flags & 776) != 0) {
                ObservableField iconResIdField = searchFragment != null ? searchFragment.iconResId : null;
                updateRegistration(3, iconResIdField);
                // iconResId stays a possibly null Integer and is passed on unboxed to both tab
                // titles.
                iconResId = iconResIdField != null ? (Integer) iconResIdField.get() : null;
            } else {
                iconResId = null;
            }
            if ((flags & 784) != 0) {
                ObservableField storedSearchQuery = searchFragment != null ? searchFragment.searchQuery : null;
                updateRegistration(4, storedSearchQuery);
                searchText = storedSearchQuery != null ? (String) storedSearchQuery.get() : null;
            } else {
                searchText = null;
            }
            // 960 is 768 plus bits 64 and 128. filtersSelected is also read when only header-stuck
            // changes, because the second recycler's visibility combines both values.
            if ((flags & 960) != 0) {
                ObservableBoolean hasFilters = searchFragment != null ? searchFragment.hasSelectedFilters : null;
                updateRegistration(6, hasFilters);
                filtersSelected = hasFilters != null ? hasFilters.get() : false;
                // 2048/1024 and 32768/16384 record which way filtersSelected went. 32768 is read
                // below to decide whether the header-stuck value matters.
                if ((flags & 832) != 0) {
                    flags |= filtersSelected ? 2048 : 1024;
                }
                if ((flags & 960) != 0) {
                    flags |= filtersSelected ? 32768 : 16384;
                }
                // The first recycler shows only when filters are selected. When 832 is unset, this
                // value is never applied.
                if ((flags & 832) != 0 && !filtersSelected) {
                    firstRecyclerVisibility = View.GONE;
                } else {
                    firstRecyclerVisibility = View.VISIBLE;
                }
            } else {
                filtersSelected = false;
                firstRecyclerVisibility = 0;
            }
            if ((flags & 896) != 0) {
                // Kept in the outer variable so the 32768 block below can register the same field
                // again.
                headerStuck = searchFragment != null ? searchFragment.headerStuck : null;
                updateRegistration(7, headerStuck);
                isHeaderStuck = headerStuck != null ? (Boolean) headerStuck.get() : null;
            } else {
                isHeaderStuck = null;
            }
        } else {
            isHeaderStuck = null;
            back = null;
            selectedFilters = null;
            searchQuery = null;
            iconResId = null;
            clear = null;
            searchText = null;
            topOffset = 0;
            bottomOffset = 0;
            filtersSelected = false;
            firstRecyclerVisibility = 0;
        }
        boolean showSecondRecycler;
        // Header-stuck is read again here because 32768 can be set while 896 is not, for example
        // on bit 64 alone. Index 7 is then registered again on the same field.
        if ((flags & 32768) != 0) {
            if (searchFragment != null) {
                headerStuck = searchFragment.headerStuck;
            }
            updateRegistration(7, headerStuck);
            if (headerStuck != null) {
                isHeaderStuck = (Boolean) headerStuck.get();
            }
            // A null Boolean unboxes to false, so an unset header-stuck field hides the second
            // recycler.
            showSecondRecycler = ViewDataBinding.safeUnbox(isHeaderStuck);
        } else {
            showSecondRecycler = false;
        }
        long filtersDirty = flags & 960;
        int secondRecyclerVisibility;
        // Example: with filters selected and header-stuck true the result is VISIBLE. With no
        // filters selected it is GONE, whatever header-stuck holds.
        if (filtersDirty != 0) {
            if (!filtersSelected) {
                showSecondRecycler = false;
            }
            if (filtersDirty != 0) {
                flags |= showSecondRecycler ? 8192 : 4096;
            }
            secondRecyclerVisibility = showSecondRecycler ? View.VISIBLE : View.GONE;
        } else {
            secondRecyclerVisibility = 0;
        }
        // Both tab titles receive the same two actions, so the two search bars behave alike.
        if ((768 & flags) != 0) {
            this.clearButton.setOnClickListener(clear);
            this.backButton.setOnClickListener(back);
            this.firstTabTitle.setLayoutToggleAction(selectedFilters);
            this.firstTabTitle.setFilterAction(searchQuery);
            this.secondTabTitle.setLayoutToggleAction(selectedFilters);
            this.secondTabTitle.setFilterAction(searchQuery);
        }
        if ((832 & flags) != 0) {
            this.firstRecycler.setVisibility(firstRecyclerVisibility);
        }
        if ((960 & flags) != 0) {
            this.secondRecycler.setVisibility(secondRecyclerVisibility);
        }
        // The blur height becomes the top offset and the bottom padding the bottom offset, both
        // on scrollContainer.
        if ((770 & flags) != 0) {
            // Example: a blur height of 120 becomes a top offset of 120, and a null height becomes
            // 0.
            ViewBindingAdapters.bindTopOffset(this.scrollContainer, topOffset);
        }
        if ((769 & flags) != 0) {
            ViewBindingAdapters.bindBottomOffset(this.scrollContainer, bottomOffset);
        }
        if ((784 & flags) != 0) {
            // The same search text goes to both search bars.
            this.firstTabTitle.setLabelText(searchText);
            this.secondTabTitle.setLabelText(searchText);
        }
        long initialBind = 512 & flags;
        if (initialBind != 0) {
            // On a full bind, the text listeners are handed to setBindingInverseListener together
            // with those from the previous full bind, which are null the first time.
            ViewDataBinding.setBindingInverseListener(this.firstTabTitle, this.oldSearchUpdater, this.searchTextListener);
            // The first tab title is made focusable only on a full bind. The second follows the
            // header-stuck value whenever bit 896 is set.
            this.firstTabTitle.setFocusable(Boolean.TRUE);
            ViewDataBinding.setBindingInverseListener(this.secondTabTitle, this.oldFilterUpdater, this.filterTextListener);
        }
        if ((776 & flags) != 0) {
            this.firstTabTitle.setIconResId(iconResId);
            this.secondTabTitle.setIconResId(iconResId);
        }
        if ((896 & flags) != 0) {
            // A null header-stuck value is passed on as null, not as false.
            this.secondTabTitle.setFocusable(isHeaderStuck);
        }
        // Recorded after the setBindingInverseListener calls, so that the next full bind passes
        // these as the previous listeners.
        if (initialBind != 0) {
            this.oldSearchUpdater = this.searchTextListener;
            this.oldFilterUpdater = this.filterTextListener;
        }
        // Both includes get executeBindingsOn on every pass, whatever bits were set here.
        executeBindingsOn(this.firstTabTitle);
        executeBindingsOn(this.secondTabTitle);
    }

    /**
     * Reports pending work if this binding has dirty bits or either tab title does. The lock
     * covers only the read of dirtyFlags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.firstTabTitle.hasPendingBindings()) {
            return true;
        }
        if (this.secondTabTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Overwrites, rather than ORs, any pending field bits with 512. Every field mask used in
     * executeBindings includes 512, so the full bind rereads all of them anyway. The includes are
     * invalidated too, and requestRebind then schedules the pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 512L;
        }
        this.firstTabTitle.invalidateAll();
        this.secondTabTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Only fieldId 0, a change to the whole value, marks the slot. It sets bit 1<<localFieldId and
     * returns true. Any other property id, or a slot outside 0 to 7, returns false and leaves the
     * flags alone. Example: slot 6 with fieldId 0 sets 64, which mask 960 picks up.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean changed = true;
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
                        this.dirtyFlags |= 16L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 128L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            default:
                return false;
        }
    }

    /**
     * This binding has no variable ids; its inputs are assigned directly as fields.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
