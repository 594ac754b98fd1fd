/*
 * Binds the Collection tab's recycler layout and its included search bar to an
 * NftCollectionFragment. executeBindings first reads every dirty field into locals, using defaults
 * when there is no model, then writes them to the views, so one bit decides both a field's read
 * and its write. Text typed in the search bar flows back into the model's searchQuery through an
 * inverse listener attached on the first full pass. The include is invalidated, checked for
 * pending work and executed together with this binding.
 */
package binding;

import com.quarovia.depoc.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ViewBindingAdapters;
import app.binding.InputFieldBinding;
import app.binding.RecyclerLayoutBinding;
import app.items.BooleanSource;
import app.nft.NftCollectionFragment;

/**
 * Binding of recycler_layout (the Collection tab) to an NftCollectionFragment. It drives the
 * search_bar_home_view include the way HomeBinding does for the Home tab. Local field ids:
 * 0 paddingBottom, 1 blurHeight, 2 the search bar include, 3 gridToggle, 4 searchQuery,
 * 5 hasSelection. 0x40 marks the model and 0x80 a full pass.
 */
public class FragmentCollectionBindingImpl extends RecyclerLayoutBinding {
    /**
     * Six slots, 0 to 5, with the search bar include in slot 5; the constructor casts by these
     * same indexes.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);

    static {
        // The search bar sits under the header container (slot 3) and takes slot 5.
        sIncludes.setIncludes(3, new String[]{"search_bar_home_view"}, new int[]{5}, new int[]{R.layout.search_bar_home_view});
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x80 before
     * the first pass.
     */
    public long dirtyFlags = -1L;

    /**
     * Copies the search bar's labelText (property 15) into the model's searchQuery.
     */
    private final ViewDataBinding.PropertyChangedInverseListener headerViewLabelTextAttrChanged =
            new ViewDataBinding.PropertyChangedInverseListener(15) {
                @Override
                public void onChange() {
                    String labelText = headerView.labelText;
                    NftCollectionFragment model = FragmentCollectionBindingImpl.this.model;
                    // With no model or no searchQuery field, the typed text is dropped. Setting
                    // searchQuery marks field id 4, so the next pass writes the same text back to
                    // the search bar.
                    if (model != null && model.searchQuery != null) {
                        model.searchQuery.set(labelText);
                    }
                }
            };

    /**
     * The listener attached on the previous full pass, handed back to setBindingInverseListener.
     */
    private ViewDataBinding.PropertyChangedInverseListener oldHeaderViewLabelText;

    public FragmentCollectionBindingImpl(View root) {
        this(root, mapBindings(null, root, 6, sIncludes, null));
    }

    private FragmentCollectionBindingImpl(View root, Object[] bindings) {
        // Slot 0 is the root layout, which gets no field; its tag is only cleared.
        super(null, root, (LinearLayout) bindings[3], (RecyclerView) bindings[2],
                (RecyclerView) bindings[4], (NestedScrollView) bindings[1], (InputFieldBinding) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.container.setTag(null);
        this.listView.setTag(null);
        this.innerList.setTag(null);
        this.scrollView.setTag(null);
        setContainedBinding(this.headerView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x80 alone, dropping pending field bits, since a full pass rewrites every
            // view.
            dirtyFlags = 0x80L;
        }
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the model is never assigned here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 5 each set their own bit. For example, a hasSelection change at id 5 sets 1L <<
        // 5 = 0x20, which the 0xE0 tests pick up.
        if (localFieldId >= 0 && localFieldId <= 5 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        NftCollectionFragment model = this.model;
        // These defaults apply when a block is skipped or there is no model: zero offsets, a null
        // icon and text, no selection and null actions.
        int paddingBottom = 0;
        int blurHeight = 0;
        Integer gridIcon = null;
        String searchText = null;
        boolean hasSelection = false;
        BooleanSource layoutToggle = null;
        BooleanSource filterPopup = null;

        // 0xC0 is the model bit 0x40 plus the full-pass bit 0x80. Each mask below adds one field
        // bit, for example 0xC1 for paddingBottom at id 0 and 0xD0 for searchQuery at id 4.
        if ((dirty & 0xC0L) != 0L && model != null) {
            // layoutToggleClick toggles grid and list (the layout icon), filterPopupClick opens the
            // currency filter popup (the filter icon), as the same two actions do on the Home tab.
            layoutToggle = model.layoutToggleClick;
            filterPopup = model.filterPopupClick;
        }
        if ((dirty & 0xC1L) != 0L) {
            ObservableField field = model != null ? model.getPaddingBottom() : null;
            // Registers before reading, so a later paddingBottom change reaches onFieldChange as
            // id 0; a null field or value unboxes to 0.
            updateRegistration(0, field);
            paddingBottom = safeUnbox(field != null ? (Integer) field.get() : null);
        }
        if ((dirty & 0xC2L) != 0L) {
            ObservableField field = model != null ? model.getBlurHeight() : null;
            updateRegistration(1, field);
            blurHeight = safeUnbox(field != null ? (Integer) field.get() : null);
        }
        if ((dirty & 0xC8L) != 0L) {
            ObservableField field = model != null ? model.gridToggle : null;
            updateRegistration(3, field);
            gridIcon = field != null ? (Integer) field.get() : null;
        }
        if ((dirty & 0xD0L) != 0L) {
            ObservableField field = model != null ? model.searchQuery : null;
            updateRegistration(4, field);
            searchText = field != null ? (String) field.get() : null;
        }
        if ((dirty & 0xE0L) != 0L) {
            ObservableBoolean field = model != null ? model.hasSelection : null;
            updateRegistration(5, field);
            // A missing model or field counts as no selection.
            hasSelection = field != null && field.get();
        }

        if ((dirty & 0xC0L) != 0L) {
            // Null actions are passed when there is no model.
            this.headerView.setLayoutToggleAction(layoutToggle);
            this.headerView.setFilterAction(filterPopup);
        }
        if ((dirty & 0xC2L) != 0L) {
            ViewBindingAdapters.bindTopOffset(this.scrollView, blurHeight);
        }
        if ((dirty & 0xC1L) != 0L) {
            ViewBindingAdapters.bindBottomOffset(this.scrollView, paddingBottom);
        }
        if ((dirty & 0xD0L) != 0L) {
            // Reads and writes share mask 0xD0, so the search bar gets text only on a pass where
            // searchQuery, the model or a full pass is dirty.
            this.headerView.setLabelText(searchText);
        }
        if ((dirty & 0xC8L) != 0L) {
            this.headerView.setIconResId(gridIcon);
        }
        if ((dirty & 0xE0L) != 0L) {
            // The chips of the selected filters show only while there is a selection.
            this.innerList.setVisibility(hasSelection ? View.VISIBLE : View.GONE);
        }
        long fullPass = dirty & 0x80L;
        if (fullPass != 0L) {
            // The inverse listener is attached only on a full pass, and the previous one is handed
            // back so setBindingInverseListener can swap it. Because it is the same final
            // instance, later full passes pass it as both old and new.
            setBindingInverseListener(this.headerView, this.oldHeaderViewLabelText, this.headerViewLabelTextAttrChanged);
            // Shows the search bar, as HomeBinding does for its first tab.
            this.headerView.setFocusable(Boolean.TRUE);
            this.oldHeaderViewLabelText = this.headerViewLabelTextAttrChanged;
        }
        // Runs last, so the search bar's own pass uses the actions, text and icon set above.
        executeBindingsOn(this.headerView);
    }
}
