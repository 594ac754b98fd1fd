/*
 * Keeps the settings screen in step with a SettingsFragment. The constructor maps a header include
 * and four row includes, and invalidateAll sets bit 128 for a full bind. onFieldChange turns
 * changes in observable slots 0 to 5 into dirty bits, and executeBindings re-registers only the
 * affected observables and updates the matching row titles and scroll offsets. Fixed labels and
 * icons reach the includes only on the full bind, while the two click listeners are built once and
 * repointed at the current fragment. Every include is invalidated, checked and executed along with
 * this binding.
 */
package app.binding;

import com.quarovia.depoc.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableField;

import app.adapter.ViewBindingAdapters;
import app.nft.SettingsFragment;
import androidx.appcompat.content.res.AppCompatResources;
import app.items.BooleanSource;

/**
 * Binding for the settings screen over 10 view slots, pushing values from a SettingsFragment.
 * executeBindings acts only on the bits set in dirtyFlags.
 */
public final class SettingsBinding extends ScrollBaseBinding {

    /**
     * The root at slot 0 hosts the header include, bound at slot 9. The LinearLayout at slot 2
     * hosts four row_settings includes, bound at slots 5 to 8.
     */
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(10);

    static {
        INCLUDES.setIncludes(0, new String[]{"header"}, new int[]{9}, new int[]{R.layout.header});
        INCLUDES.setIncludes(2, new String[]{"row_settings", "row_settings", "row_settings", "row_settings"}, new int[]{5, 6, 7, 8}, new int[]{R.layout.row_settings, R.layout.row_settings, R.layout.row_settings, R.layout.row_settings});
    }

    /**
     * Mode 1 listener for titleView, built on the first pass that has a fragment and reused after
     * that.
     */
    public WarningClickListener resetClickListener;
    /**
     * Bits 1 to 32 mark observable slots 0 to 5 and 128 marks a full bind. It is changed only
     * under the lock on this.
     */
    public long dirtyFlags;
    /**
     * Mode 0 listener for valueView, reused in the same way as resetClickListener.
     */
    public WarningClickListener warningClickListener;
    public final BlurBaseBinding headerBinding;
    public final TitledItemBinding firstRowBinding;
    public final TitledItemBinding secondRowBinding;
    public final TitledItemBinding thirdRowBinding;
    public final TitledItemBinding fourthRowBinding;
    public final TextView titleView;
    public final TextView valueView;

    public SettingsBinding(View root) {
        // Passes null as the id map, so only tagged views and the includes from INCLUDES are
        // mapped into the 10 slots.
        this(root, mapBindings(null, root, 10, INCLUDES, null));
    }

    private SettingsBinding(View root, Object[] bindings) {
        super(null, root, (NestedScrollView) bindings[1]);
        // Overwritten to 128 by invalidateAll() at the end of the constructor.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // An include slot can be null. Each include that is present is registered as a child
        // binding so it is rebound with this one.
        this.headerBinding = (BlurBaseBinding) bindings[9];
        if (this.headerBinding != null) {
            setContainedBinding(this.headerBinding);
        }
        ((LinearLayout) bindings[2]).setTag(null);
        this.firstRowBinding = (TitledItemBinding) bindings[5];
        if (this.firstRowBinding != null) {
            setContainedBinding(this.firstRowBinding);
        }
        this.secondRowBinding = (TitledItemBinding) bindings[6];
        if (this.secondRowBinding != null) {
            setContainedBinding(this.secondRowBinding);
        }
        this.thirdRowBinding = (TitledItemBinding) bindings[7];
        if (this.thirdRowBinding != null) {
            setContainedBinding(this.thirdRowBinding);
        }
        this.fourthRowBinding = (TitledItemBinding) bindings[8];
        if (this.fourthRowBinding != null) {
            setContainedBinding(this.fourthRowBinding);
        }
        this.titleView = (TextView) bindings[3];
        // Tags left by mapBindings are cleared once each view has its slot.
        this.titleView.setTag(null);
        this.valueView = (TextView) bindings[4];
        this.valueView.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Flags are swapped out under the lock, so a bit that onFieldChange sets during this pass waits for
        // the next pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SettingsFragment settings = this.viewModel;
        int blurHeight = 0;
        String secondRowValue;
        BooleanSource secondRowAction;
        WarningClickListener resetListener;
        BooleanSource thirdRowAction;
        String thirdRowValue;
        String fourthRowValue;
        String firstRowValue;
        WarningClickListener warningListener;
        BooleanSource firstRowAction;
        int paddingBottom;
        // 255 covers bits 0 to 7. Each field mask is 192 plus that field's bit: 193 bottom padding,
        // 194 second row, 196 blur height, 200 third row, 208 fourth row, 224 first row.
        if ((255 & dirty) != 0) {
            if ((dirty & 193) != 0) {
                ObservableField paddingBottomField = settings != null ? settings.getPaddingBottom() : null;
                // Observable indices do not follow row order: 0 bottom padding, 1 second row, 2
                // blur height, 3 third row, 4 fourth row, 5 first row. onFieldChange turns index k into
                // bit 1<<k.
                updateRegistration(0, paddingBottomField);
                // safeUnbox turns a null Integer into 0, so a missing fragment gives a bottom
                // offset of 0.
                paddingBottom = safeUnbox(paddingBottomField != null ? (Integer) paddingBottomField.get() : null);
            } else {
                paddingBottom = 0;
            }
            if ((dirty & 194) != 0) {
                ObservableField secondRowField = settings != null ? settings.languageText : null;
                updateRegistration(1, secondRowField);
                secondRowValue = secondRowField != null ? (String) secondRowField.get() : null;
            } else {
                secondRowValue = null;
            }
            if ((dirty & 196) != 0) {
                ObservableField blurHeightField = settings != null ? settings.getBlurHeight() : null;
                updateRegistration(2, blurHeightField);
                blurHeight = safeUnbox(blurHeightField != null ? (Integer) blurHeightField.get() : null);
            } else {
                blurHeight = 0;
            }
            // 192 is 128|64, and this class never sets 64, so this block runs only on a full bind.
            // Without a fragment, the row actions and both listeners stay null and are pushed to
            // the views as null below.
            if ((dirty & 192) != 0 && settings != null) {
                secondRowAction = settings.languageClick;
                resetListener = this.resetClickListener;
                if (resetListener == null) {
                    // Mode 1 runs the fragment's onTitleClick, and mode 0 shows the confirmation
                    // dialog.
                    resetListener = new WarningClickListener(1);
                    this.resetClickListener = resetListener;
                }
                // Repointed on every full bind so the listener follows the current viewModel.
                resetListener.viewModel = settings;
                warningListener = this.warningClickListener;
                if (warningListener == null) {
                    warningListener = new WarningClickListener(0);
                    this.warningClickListener = warningListener;
                }
                warningListener.viewModel = settings;
                firstRowAction = settings.securityClick;
                thirdRowAction = settings.themeClick;
            } else {
                firstRowAction = null;
                warningListener = null;
                resetListener = null;
                thirdRowAction = null;
                secondRowAction = null;
            }
            if ((dirty & 200) != 0) {
                ObservableField thirdRowField = settings != null ? settings.themeText : null;
                updateRegistration(3, thirdRowField);
                thirdRowValue = thirdRowField != null ? (String) thirdRowField.get() : null;
            } else {
                thirdRowValue = null;
            }
            if ((dirty & 208) != 0) {
                ObservableField fourthRowField = settings != null ? settings.versionText : null;
                updateRegistration(4, fourthRowField);
                fourthRowValue = fourthRowField != null ? (String) fourthRowField.get() : null;
            } else {
                fourthRowValue = null;
            }
            if ((dirty & 224) != 0) {
                ObservableField firstRowField = settings != null ? settings.authMethodText : null;
                updateRegistration(5, firstRowField);
                firstRowValue = firstRowField != null ? (String) firstRowField.get() : null;
            } else {
                firstRowValue = null;
            }
        } else {
            paddingBottom = 0;
            warningListener = null;
            firstRowValue = null;
            fourthRowValue = null;
            firstRowAction = null;
            secondRowValue = null;
            thirdRowValue = null;
            resetListener = null;
            thirdRowAction = null;
            secondRowAction = null;
        }
        // Labels, icons and the last-item mark do not depend on the fragment, so they are set only
        // on the full bind from invalidateAll().
        if ((128 & dirty) != 0) {
            // Strings and drawables are resolved through the root view's resources and context.
            this.headerBinding.setLabel(getRoot().getResources().getString(R.string.settings_title));
            this.firstRowBinding.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_settings_security));
            this.firstRowBinding.setSubtitle(getRoot().getResources().getString(R.string.settings_security));
            this.secondRowBinding.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_settings_language));
            this.secondRowBinding.setSubtitle(getRoot().getResources().getString(R.string.settings_language));
            this.thirdRowBinding.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_settings_theme));
            this.thirdRowBinding.setSubtitle(getRoot().getResources().getString(R.string.settings_theme));
            this.fourthRowBinding.setChecked();
            this.fourthRowBinding.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_settings_version));
            this.fourthRowBinding.setSubtitle(getRoot().getResources().getString(R.string.settings_version));
        }
        if ((dirty & 192) != 0) {
            // Only the first three rows receive an action; the fourth row gets none.
            this.firstRowBinding.setItem(firstRowAction);
            this.secondRowBinding.setItem(secondRowAction);
            this.thirdRowBinding.setItem(thirdRowAction);
            // titleView is wired to the mode 1 listener and valueView to the mode 0 listener.
            this.titleView.setOnClickListener(resetListener);
            this.valueView.setOnClickListener(warningListener);
        }
        if ((224 & dirty) != 0) {
            // A null fragment or field gives a null title, which is passed on unchanged.
            this.firstRowBinding.setTitle(firstRowValue);
        }
        if ((dirty & 194) != 0) {
            this.secondRowBinding.setTitle(secondRowValue);
        }
        if ((200 & dirty) != 0) {
            this.thirdRowBinding.setTitle(thirdRowValue);
        }
        if ((208 & dirty) != 0) {
            this.fourthRowBinding.setTitle(fourthRowValue);
        }
        if ((196 & dirty) != 0) {
            // Example: a blur height of 120 becomes the scroll view's top offset, and a null
            // height becomes 0.
            ViewBindingAdapters.bindTopOffset(this.scrollView, blurHeight);
        }
        if ((dirty & 193) != 0) {
            ViewBindingAdapters.bindBottomOffset(this.scrollView, paddingBottom);
        }
        // Every include is executed on each pass, with the header last.
        executeBindingsOn(this.firstRowBinding);
        executeBindingsOn(this.secondRowBinding);
        executeBindingsOn(this.thirdRowBinding);
        executeBindingsOn(this.fourthRowBinding);
        executeBindingsOn(this.headerBinding);
    }

    /**
     * True if this binding has dirty bits or any of the five includes has pending work. They are
     * checked in the same order they are executed.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.firstRowBinding.hasPendingBindings()) {
            return true;
        }
        if (this.secondRowBinding.hasPendingBindings()) {
            return true;
        }
        if (this.thirdRowBinding.hasPendingBindings()) {
            return true;
        }
        if (this.fourthRowBinding.hasPendingBindings()) {
            return true;
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces pending field bits with 128. Every field mask (193, 194, 196, 200, 208, 224)
     * contains 128, so the full bind rereads all six observables. Each include is invalidated as
     * well before requestRebind schedules the pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 128L;
        }
        this.firstRowBinding.invalidateAll();
        this.secondRowBinding.invalidateAll();
        this.thirdRowBinding.invalidateAll();
        this.fourthRowBinding.invalidateAll();
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Only slots 0 to 5 exist here. fieldId 0 sets bit 1<<localFieldId and returns true; any other
     * fieldId or slot returns false and leaves the flags unchanged. Example: slot 5, the first
     * row's text, sets 32, which mask 224 picks up.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object sender, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        changed = true;
                    }
                }
                return changed;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                        changed = true;
                    }
                }
                return changed;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16L;
                        changed = true;
                    }
                }
                return changed;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32L;
                        changed = true;
                    }
                }
                return changed;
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
