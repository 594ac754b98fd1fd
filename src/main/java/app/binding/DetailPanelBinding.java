/*
 * Drives a wallet detail panel from a WalletDetailVm. Each observable field that changes sets a
 * bit in dirtyFlags, and executeBindings reads only the fields whose bits are set, then pushes
 * text, visibility, drawables and click listeners onto the views. onFieldChange is the entry point
 * for field changes and invalidateAll the entry point for a full refresh; both only set bits, and
 * the library later calls executeBindings, which consumes them. The included header binding is
 * invalidated together with this one and flushed at the end of every pass. The view model comes
 * from the inherited viewModel field, because setVariable accepts no variables.
 */
package app.binding;

import com.quarovia.depoc.R;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.login.WalletDetailVm;
import app.state.ItemState;

/**
 * Binds a WalletDetailVm to an edit field, title and subtitle views, action rows and an included
 * header. Dirty bits 0x1 to 0x20 follow the six registered fields: connectedData, editMode,
 * subtitleData, editIcon, iconData, nameData. 0x40 and 0x80 force every group, so each mask
 * is one field bit plus 0xC0; for example 0xC1 = 193. The one exception is the block tested by
 * 0x80 alone.
 */
public final class DetailPanelBinding extends InputFieldBinding2 {
    /**
     * Created with this binding and the number 2, then passed in the last slot of setTextWatcher,
     * where the library calls it on each text change of editText; it is installed only on full
     * refreshes.
     */
    public final BindingCallback callback;
    public final BlurBaseBinding headerBinding;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView actionIcon;
    public final LinearLayout firstActionLayout;
    public final LinearLayout secondActionLayout;
    /**
     * These three listeners are created once, on the first forced pass that has a view model, and
     * afterwards are only re-pointed at the current view model, so the views keep the same
     * listener objects.
     */
    public AddressActionListener fetchClickListener;
    public AddressActionListener copyClickListener;
    public AddressActionListener disconnectClickListener;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x80 before any pass
     * runs; every read and write of it happens inside synchronized (this).
     */
    public long dirtyFlags = -1L;

    /**
     * Slot 8 of the 9 holds the included layout tagged "header", and the constructor casts that
     * slot to BlurBaseBinding.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(9);

    static {
        // Index 0 passed to setIncludes is the root view that holds the include; the include
        // tagged header is inflated from R.layout.header and its binding lands in slot 8.
        String[] includeNames = {"header"};
        includedLayouts.setIncludes(0, includeNames, new int[]{8}, new int[]{R.layout.header});
    }

    public DetailPanelBinding(View view) {
        // mapBindings walks the inflated tree and returns 9 slots: 0 is the root LinearLayout, 1
        // to 7 are the tagged views and 8 is the header binding.
        this(view, ViewDataBinding.mapBindings(null, view, 9, includedLayouts, null));
    }

    private DetailPanelBinding(View view, Object[] objects) {
        // The parent stores slot 3 as editText and slot 0 as container; no binding component is
        // passed.
        super(null, view, (EditText) objects[3], (LinearLayout) objects[0]);
        this.callback = new BindingCallback(this, 2);

        // mapBindings has already read the layout tags, so each mapped view's tag is reset to
        // null.
        this.editText.setTag(null);
        this.container.setTag(null);
        this.headerBinding = (BlurBaseBinding) objects[8];
        // The header is linked as a contained binding only when the include was found, which ties
        // it to this binding as its container.
        if (this.headerBinding != null) {
            setContainedBinding(this.headerBinding);
        }
        this.imageView = (ImageView) objects[1];
        this.imageView.setTag(null);
        this.titleView = (TextView) objects[2];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) objects[4];
        this.subtitleView.setTag(null);
        this.actionIcon = (ImageView) objects[5];
        this.actionIcon.setTag(null);
        this.firstActionLayout = (LinearLayout) objects[6];
        this.firstActionLayout.setTag(null);
        this.secondActionLayout = (LinearLayout) objects[7];
        this.secondActionLayout.setTag(null);
        // setRootTag attaches this binding to the root view, and invalidateAll marks every group
        // dirty so the first pass binds all the views.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a field that changes while this pass
        // runs sets a new bit that survives for the next pass instead of being wiped here.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        WalletDetailVm viewModel = this.viewModel;
        String subtitle = null;
        String nameText = null;
        Drawable icon = null;
        Drawable placeholder = null;
        ItemState headerModel = null;
        AddressActionListener fetchListener = null;
        AddressActionListener copyListener = null;
        AddressActionListener disconnectListener = null;
        int connectionVisibility = 0;
        int editVisibility = 0;
        int titleVisibility = 0;
        // 255 covers all six field bits plus 0x40 and 0x80; when none of them is set, nothing is
        // read and every local keeps its null or zero default.
        if ((dirtyFlags & 255L) != 0L) {
            if ((dirtyFlags & 193L) != 0L) {
                // With no view model the field is null, updateRegistration drops the observer held
                // in slot 0, and safeUnbox turns the missing Boolean into false, so
                // firstActionLayout ends up VISIBLE.
                ObservableField connectedField = viewModel != null ? viewModel.connectedData : null;
                this.updateRegistration(0, connectedField);
                boolean connected = ViewDataBinding.safeUnbox(connectedField != null ? (Boolean) connectedField.get() : null);
                if ((dirtyFlags & 193L) != 0L) {
                    dirtyFlags = connected ? dirtyFlags | 8192L : dirtyFlags | 4096L;
                }
                // When connectedData is true, firstActionLayout is hidden; when false, it is shown.
                connectionVisibility = connected ? View.GONE : View.VISIBLE;
            }
            // Mask 0xC0 has no field bit, so listeners and the header callback are refreshed only
            // on forced passes, never when an observable changes; with a null view model all of
            // them stay null and the clicks are removed below.
            if ((dirtyFlags & 192L) != 0L && viewModel != null) {
                disconnectListener = this.disconnectClickListener;
                if (disconnectListener == null) {
                    disconnectListener = new AddressActionListener(2);
                    this.disconnectClickListener = disconnectListener;
                }
                disconnectListener.target = viewModel;
                copyListener = this.copyClickListener;
                if (copyListener == null) {
                    copyListener = new AddressActionListener(0);
                    this.copyClickListener = copyListener;
                }
                copyListener.target = viewModel;
                fetchListener = this.fetchClickListener;
                if (fetchListener == null) {
                    fetchListener = new AddressActionListener(1);
                    this.fetchClickListener = fetchListener;
                }
                fetchListener.target = viewModel;
                // The value from getHeaderClicks is handed to the header binding as its callback
                // in the apply phase.
                headerModel = viewModel.getHeaderClicks();
            }
            if ((dirtyFlags & 194L) != 0L) {
                ObservableField enabledField = viewModel != null ? viewModel.editMode : null;
                this.updateRegistration(1, enabledField);
                // A null editMode unboxes to false, so titleView is shown and editText is hidden.
                boolean enabled = ViewDataBinding.safeUnbox(enabledField != null ? (Boolean) enabledField.get() : null);
                if ((dirtyFlags & 194L) != 0L) {
                    dirtyFlags = enabled ? dirtyFlags | 2560L : dirtyFlags | 1280L;
                }
                // When editMode is true, editText is shown and titleView hidden; when false,
                // the reverse.
                titleVisibility = enabled ? View.GONE : View.VISIBLE;
                editVisibility = enabled ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 196L) != 0L) {
                ObservableField subtitleField = viewModel != null ? viewModel.subtitleData : null;
                this.updateRegistration(2, subtitleField);
                // subtitleData feeds both editText and titleView, and editMode decides which
                // one is visible.
                subtitle = subtitleField != null ? (String) subtitleField.get() : null;
            }
            if ((dirtyFlags & 200L) != 0L) {
                ObservableField placeholderIconField = viewModel != null ? viewModel.editIcon : null;
                this.updateRegistration(3, placeholderIconField);
                // editIcon holds a resource id, which is turned into a Drawable for the
                // header image.
                int iconResId = ViewDataBinding.safeUnbox(placeholderIconField != null ? (Integer) placeholderIconField.get() : null);
                placeholder = AppCompatResources.getDrawable(this.getRoot().getContext(), iconResId);
            }
            if ((dirtyFlags & 208L) != 0L) {
                ObservableField iconField = viewModel != null ? viewModel.iconData : null;
                this.updateRegistration(4, iconField);
                // The stored Drawable is used as is; a null field leaves icon null, which clears
                // imageView later in the pass.
                icon = iconField != null ? (Drawable) iconField.get() : null;
            }
            if ((dirtyFlags & 224L) != 0L) {
                ObservableField nameField = viewModel != null ? viewModel.nameData : null;
                this.updateRegistration(5, nameField);
                // nameData is written to subtitleView, while titleView shows subtitleData.
                nameText = nameField != null ? (String) nameField.get() : null;
            }
        }
        // Each apply block uses the same mask as its read block, so it never pushes a default null
        // or 0 that was not computed in this pass. For example, a subtitleData change sets 0x4,
        // which matches only mask 196, so only the two texts are rewritten.
        if ((dirtyFlags & 196L) != 0L) {
            TextViewBindingAdapter.setText(this.editText, subtitle);
            TextViewBindingAdapter.setText(this.titleView, subtitle);
        }
        if ((dirtyFlags & 194L) != 0L) {
            this.editText.setVisibility(editVisibility);
            this.titleView.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 128L) != 0L) {
            // Only invalidateAll sets 0x80, so the text watcher, back icon and icon padding are
            // installed on each full refresh; no field change reaches this block.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, callback);
            this.headerBinding.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_back));
            this.headerBinding.setIconPadding(this.getRoot().getResources().getDimension(R.dimen.header_icon_padding));
        }
        if ((dirtyFlags & 192L) != 0L) {
            // A null headerModel is passed through as it is, as are null listeners when there is
            // no view model.
            this.headerBinding.setCallback(headerModel);
            // copyListener (type 0) goes on actionIcon, fetchListener (type 1) on
            // firstActionLayout, and disconnectListener (type 2) on secondActionLayout.
            this.actionIcon.setOnClickListener(copyListener);
            this.firstActionLayout.setOnClickListener(fetchListener);
            this.secondActionLayout.setOnClickListener(disconnectListener);
        }
        if ((dirtyFlags & 200L) != 0L) {
            // The Drawable resolved from editIcon becomes the header's background.
            this.headerBinding.setBackground(placeholder);
        }
        if ((dirtyFlags & 208L) != 0L) {
            this.imageView.setImageDrawable(icon);
        }
        if ((dirtyFlags & 224L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, nameText);
        }
        if ((dirtyFlags & 193L) != 0L) {
            this.firstActionLayout.setVisibility(connectionVisibility);
        }
        // Runs on every pass, even when no flag of this binding was set, so pending changes inside
        // the header binding are flushed together with this panel.
        executeBindingsOn(this.headerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work in the included header counts too, so the library does not skip a pass the
        // header still needs.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.headerBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 0x80 instead of OR-ing is enough, because every apply mask includes 0x80
            // and so also covers any earlier bits.
            this.dirtyFlags = 128L;
        }
        // The header is invalidated as well, so its bindings refresh in the same pass through
        // executeBindingsOn.
        this.headerBinding.invalidateAll();
        // requestRebind schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the slot given to updateRegistration (0 connectedData to 5 nameData);
        // fieldId 0 is the data binding id for a change to the whole object, and any other id is
        // ignored. Returning true asks the library to schedule a rebind.
        switch (localFieldId) {
            case 0:
                if (fieldId != 0) return false;
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            case 1:
                // Example: editMode changes, which is slot 1 and gives bit 0x2; that bit matches
                // only the 194 masks, so only editText and titleView visibility are refreshed.
                if (fieldId != 0) return false;
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            case 2:
                if (fieldId != 0) return false;
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            case 3:
                if (fieldId != 0) return false;
                synchronized (this) {
                    this.dirtyFlags |= 0x8L;
                }
                return true;
            case 4:
                if (fieldId != 0) return false;
                synchronized (this) {
                    this.dirtyFlags |= 0x10L;
                }
                return true;
            case 5:
                if (fieldId != 0) return false;
                synchronized (this) {
                    this.dirtyFlags |= 0x20L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted; the view model is assigned through the inherited public
        // field.
        return false;
    }
}
