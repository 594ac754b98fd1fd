/*
 * Binds a fragment's observable fields to a refresh layout: executeBindings snapshots the dirty
 * bits, reads only the observables whose bits are set, registers each for change callbacks, then
 * pushes visibility, text, refresh state and click wiring to the views and the included icon.
 * onFieldChange turns each observable's change into its own dirty bit, and invalidateAll sets the
 * bit that forces everything, including the icon's static drawable and padding. The included icon
 * binding is flushed at the end of every pass so both stay in step.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quarovia.depoc.R;

import app.items.BooleanSource;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import app.login.MainFragment;
import kotlin.jvm.internal.Intrinsics;
import app.resources.ViewClickHandler;

/**
 * Binds a MainFragment to a swipe-refresh layout with two alternating content areas, three text
 * views, a clickable settings row and an included icon. Dirty bits: 1 hasContent, 2 isRefreshing, 4
 * dateText, 8 titleText, 16 timeText. Bit 32 appears in every view-model-derived mask, and bit 64
 * is set by invalidateAll and appears in every mask.
 */
public final class SettingsFragmentBinding extends SwipeRefreshBinding {
    /**
     * Slot 1, the first LinearLayout, includes the button_icon layout, whose binding lands in slot
     * 8.
     */
    public static final IncludedLayouts includes;
    public static final SparseIntArray sViewsWithIds;
    public ViewClickHandler clickListener;
    public long dirtyFlags;
    public final ImageBinding iconBinding;
    public final LinearLayout contentLayout;
    public final LinearLayout contentLayout2;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView actionView;
    public final LinearLayout settingsRow;

    static {
        // Ten slots: the root, seven tagged views, the include and the id-only view.
        IncludedLayouts includedLayouts = new IncludedLayouts(10);
        includes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"button_icon"}, new int[]{8}, new int[]{R.layout.button_icon});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView12, 9);
    }

    public SettingsFragmentBinding(View view) {
        this(view, mapBindings(null, view, 10, includes, sViewsWithIds));
    }

    private SettingsFragmentBinding(View view, Object[] views) {
        super(null, view, (ImageView) views[9], (SwipeRefreshLayout) views[0]);
        // Starts with every bit set; invalidateAll below overwrites this with 64.
        this.dirtyFlags = -1L;
        ((LinearLayout) views[1]).setTag(null);
        this.iconBinding = (ImageBinding) views[8];
        // Only a present include is attached as a contained binding, so its rebinds are driven
        // from this binding.
        if (iconBinding != null) {
            setContainedBinding(iconBinding);
        }
        this.contentLayout = (LinearLayout) views[2];
        this.contentLayout.setTag(null);
        this.contentLayout2 = (LinearLayout) views[3];
        this.contentLayout2.setTag(null);
        this.titleView = (TextView) views[4];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) views[5];
        this.subtitleView.setTag(null);
        this.actionView = (TextView) views[6];
        this.actionView.setTag(null);
        this.settingsRow = (LinearLayout) views[7];
        this.settingsRow.setTag(null);
        refresh.setTag(null);
        setRootTag(view);
        // Runs last, after every view field is assigned, so the first pass binds everything
        // including the icon's static values.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        int visibility;
        int refreshing;
        BooleanSource clickAction;
        String title;
        String date;
        int visibility2;
        String time;
        ViewClickHandler clickHandler;
        long flags;
        // The bits are read and cleared under the lock, so a change arriving mid-pass marks a new
        // bit for the next pass instead of being lost.
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The view model from the superclass may be null; each observable read below then falls
        // back to null.
        MainFragment viewModel = this.viewModel;
        int loading = 0;
        // 127 covers bits 1 through 64; with none set, every value keeps its default and only the
        // executeBindingsOn call at the end does work.
        if((flags & 127) == 0) {
            visibility = 0;
            visibility2 = 0;
            refreshing = 0;
            clickAction = null;
            title = null;
            clickHandler = null;
            date = null;
            time = null;
        }
        else {
            int hiddenWhenContent;
            int shownWhenContent;
            title = null;
            date = null;
            time = null;
            // 96 is bit 32 plus bit 64; without a view model the click action and handler stay
            // null, and the row's listener is set to null.
            if((flags & 96) == 0 || viewModel == null) {
                clickAction = null;
                clickHandler = null;
            }
            else {
                BooleanSource handleClickSetting = viewModel.handleClickSetting;
                if(handleClickSetting == null) {
                    // handleClickSetting is a late-initialized property, so reading it before
                    // assignment throws here instead of binding a null action.
                    Intrinsics.throwUninitializedPropertyAccessException("handleClickSetting");
                    throw null;
                }
                ViewClickHandler handler = this.clickListener;
                if(handler == null) {
                    // Created once and retargeted on every pass, so the row keeps the same
                    // listener object while the view model changes.
                    handler = new ViewClickHandler(3);
                    this.clickListener = handler;
                }
                handler.target = viewModel;
                clickAction = handleClickSetting;
                clickHandler = handler;
            }
            // 0x61 is bit 1 for hasContent plus bits 32 and 64.
            if((flags & 0x61) != 0) {
                ObservableField hasContent = viewModel != null ? viewModel.hasContent : null;
                // Registering the observable in local slot 0 makes its changes reach onFieldChange
                // with localFieldId 0, which sets bit 1.
                updateRegistration(0, hasContent);
                // safeUnbox turns a missing field or null value into false, so in that case the
                // second content area is the visible one.
                boolean contentShown = safeUnbox(hasContent != null ? (Boolean)hasContent.get() : null);
                if((flags & 0x61) != 0) {
                    flags |= (contentShown ? 1280 : 0x280);
                }
                // contentLayout shows only when hasContent
                // is true, and contentLayout2 only when it is false.
                shownWhenContent = contentShown ? View.VISIBLE : View.GONE;
                hiddenWhenContent = contentShown ? View.GONE : View.VISIBLE;
            }
            else {
                shownWhenContent = 0;
                hiddenWhenContent = 0;
            }
            if((flags & 0x62) != 0) {
                ObservableField isRefreshing = viewModel != null ? viewModel.isRefreshing : null;
                updateRegistration(1, isRefreshing);
                // The same unboxing rule applies: a null view model, field or value leaves loading
                // at 0, so the spinner is turned off.
                if(safeUnbox(isRefreshing != null ? (Boolean)isRefreshing.get() : null)) {
                    loading = 1;
                }
            }
            // 0x64 is bit 4 plus 32 and 64; the title (0x68) and time (0x70) checks below follow
            // the same pattern, and a null view model or field leaves the text null.
            if((flags & 0x64) != 0) {
                ObservableField dateText = viewModel != null ? viewModel.dateText : null;
                updateRegistration(2, dateText);
                if(dateText != null) {
                    date = (String)dateText.get();
                }
            }
            if((flags & 0x68) != 0) {
                ObservableField titleText = viewModel != null ? viewModel.titleText : null;
                updateRegistration(3, titleText);
                if(titleText != null) {
                    title = (String)titleText.get();
                }
            }
            if((flags & 0x70) != 0) {
                ObservableField timeText = viewModel != null ? viewModel.timeText : null;
                updateRegistration(4, timeText);
                if(timeText != null) {
                    time = (String)timeText.get();
                }
            }
            refreshing = loading;
            visibility = shownWhenContent;
            visibility2 = hiddenWhenContent;
        }
        // The click action reaches the include by setting its field, marking its bit 2 and
        // notifying property 4; the include applies it when flushed at the end.
        if((96 & flags) != 0) {
            ImagePaddingBinding clickBinding = (ImagePaddingBinding)this.iconBinding;
            clickBinding.clickAction = clickAction;
            synchronized(clickBinding) {
                clickBinding.mDirtyFlags |= 2L;
            }
            clickBinding.notifyPropertyChanged(4);
            this.settingsRow.setOnClickListener(clickHandler);
        }
        // Static values of the included icon, only bound after invalidateAll()
        if((64 & flags) != 0) {
            Drawable drawable = AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_settings_gear);
            ImagePaddingBinding placeholderBinding = (ImagePaddingBinding)this.iconBinding;
            placeholderBinding.placeholder = drawable;
            synchronized(placeholderBinding) {
                placeholderBinding.mDirtyFlags |= 1L;
            }
            placeholderBinding.notifyPropertyChanged(8);
            // The padding dimension is read in pixels and handed to the include, marking its bit
            // 4.
            Float padding = getRoot().getResources().getDimension(R.dimen.main_settings_icon_padding);
            ImagePaddingBinding paddingBinding = (ImagePaddingBinding)this.iconBinding;
            paddingBinding.mPadding = padding;
            synchronized(paddingBinding) {
                paddingBinding.mDirtyFlags |= 4L;
            }
            paddingBinding.notifyPropertyChanged(11);
        }
        // Both visibilities are written together, and they were computed as opposites, so exactly
        // one content area shows after any hasContent change.
        if((flags & 0x61) != 0) {
            this.contentLayout.setVisibility(visibility);
            this.contentLayout2.setVisibility(visibility2);
        }
        if((flags & 0x68) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if((flags & 0x64) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, date);
        }
        if((0x70 & flags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionView, time);
        }
        if((flags & 0x62) != 0) {
            this.refresh.setRefreshing(refreshing != 0);
        }
        // Flushes the include in the same pass so the icon matches this binding's state; this also
        // runs the include bits set above.
        executeBindingsOn(this.iconBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included icon also counts, since this binding is what flushes it.
        return this.iconBinding.hasPendingBindings();
    }

    /** The view model's setter schedules the rebind (it runs on the next frame, after the screen's handlers exist). */
    @Override
    public final void requestRebind() {
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Only bit 64 is set, but every mask contains it: with flags 64, the tests against
            // 0x61, 0x62, 0x64, 0x68, 0x70 and 96 are all nonzero, so the next pass recomputes
            // every value and rebinds the icon's static drawable and padding.
            this.dirtyFlags = 64L;
        }
        // The include is invalidated too, so its own next pass rebinds everything it holds.
        this.iconBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // localFieldId is the slot passed to updateRegistration, so slots 0 to 4 set bits 1, 2, 4,
        // 8 and 16; fieldId 0 is the data binding id for a whole-object change, and any other
        // property id or slot is ignored. Example: a new hasContent value arrives as slot 0 and
        // sets bit 1, and the next pass then updates only the two visibilities.
        switch(localFieldId) {
            case 0: {
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.dirtyFlags |= 1L;
                    changed = true;
                }
                return changed;
            }
            case 1: {
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.dirtyFlags |= 2L;
                    changed = true;
                }
                return changed;
            }
            case 2: {
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.dirtyFlags |= 4L;
                    changed = true;
                }
                return changed;
            }
            case 3: {
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.dirtyFlags |= 8L;
                    changed = true;
                }
                return changed;
            }
            case 4: {
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.dirtyFlags |= 16L;
                    changed = true;
                }
                return changed;
            }
            default: {
                return false;
            }
        }
    }

    // No BR variable ids: the view model and values are set through the fields and setters.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
