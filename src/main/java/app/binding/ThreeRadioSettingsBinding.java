/*
 * Binds the theme settings screen: a header and three included radio rows for dark, light and
 * system. The rows are checked from three ObservableField<Boolean> values on a
 * ThemeSettingsActivity, registered as local fields 0 to 2. A change sets bit 1, 2 or 4, and the
 * next executeBindings updates just that row. A full pass, bit 16 from invalidateAll, also sets
 * the header, icons, subtitles and visibility, attaches one RadioTripleListener per row through
 * setBindingInverseListener, and executes each included binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ObservableField;
import androidx.appcompat.content.res.AppCompatResources;
import app.login.ThemeSettingsActivity;
import com.quarovia.depoc.R;
import app.state.ItemState;

public final class ThreeRadioSettingsBinding extends TripleBindingBase {
    /**
     * Six slots: 0 and 1 are layouts, 2 is the header include and 3 to 5 are the radio row
     * includes.
     */
    public static final IncludedLayouts SETTINGS_INCLUDES = new IncludedLayouts(6);
    public RadioTripleListener cachedListener0;
    public RadioTripleListener cachedListener1;
    public RadioTripleListener cachedListener2;
    public final BlurBaseBinding headerBinding;
    public final CheckItemBinding rowRadio0;
    public final CheckItemBinding rowRadio1;
    public final CheckItemBinding rowRadio2;
    /**
     * Each listener is made once per binding with its row index; a full pass attaches these, while
     * the cachedListener fields hold what was attached last.
     */
    public final RadioTripleListener listener0 = new RadioTripleListener(this, 0);
    public final RadioTripleListener listener1 = new RadioTripleListener(this, 1);
    public final RadioTripleListener listener2 = new RadioTripleListener(this, 2);
    /**
     * invalidateAll replaces this with 16. The bits are 1 system, 2 light, 4 dark selected and 16
     * full pass; bit 8 joins 16 in the masks 24 to 28.
     */
    public long dirtyFlags = -1;

    static {
        SETTINGS_INCLUDES.setIncludes(0, new String[]{"header"}, new int[]{2}, new int[]{R.layout.header});
        SETTINGS_INCLUDES.setIncludes(1, new String[]{"row_settings_radio", "row_settings_radio", "row_settings_radio"}, new int[]{3, 4, 5}, new int[]{R.layout.row_settings_radio, R.layout.row_settings_radio, R.layout.row_settings_radio});
    }

    public ThreeRadioSettingsBinding(View root) {
        // The views are mapped before the base constructor runs.
        this(root, mapBindings(null, root, 6, SETTINGS_INCLUDES, null));
    }

    private ThreeRadioSettingsBinding(View root, Object[] bindings) {
        super(3, root, null);
        this.headerBinding = (BlurBaseBinding) bindings[2];
        // Null slots are skipped; each included binding that is present gets this binding as its
        // container.
        if (headerBinding != null) {
            setContainedBinding(this.headerBinding);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.rowRadio0 = (CheckItemBinding) bindings[3];
        if (rowRadio0 != null) {
            setContainedBinding(rowRadio0);
        }
        this.rowRadio1 = (CheckItemBinding) bindings[4];
        if (rowRadio1 != null) {
            setContainedBinding(rowRadio1);
        }
        this.rowRadio2 = (CheckItemBinding) bindings[5];
        if (rowRadio2 != null) {
            setContainedBinding(rowRadio2);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 alone meets every mask tested in executeBindings; the children are invalidated as
            // well, so their own fixed values are rebound.
            this.dirtyFlags = 16L;
        }
        this.headerBinding.invalidateAll();
        this.rowRadio0.invalidateAll();
        this.rowRadio1.invalidateAll();
        this.rowRadio2.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        // The checks stop at the first pending binding; the result is false only when this binding
        // and all four included ones are clean.
        if (!this.rowRadio0.hasPendingBindings()) {
            if (this.rowRadio1.hasPendingBindings()) {
                return true;
            }
            if (this.rowRadio2.hasPendingBindings()) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object localFieldObj, int state) {
        // The local ids run opposite to the rows: 0 system feeds rowRadio2, 1 light feeds
        // rowRadio1 and 2 dark feeds rowRadio0.
        switch (fieldId) {
            case 0:
                return onChangeSystemSelected((ObservableField) localFieldObj, state);
            case 1:
                return onChangeLightSelected((ObservableField) localFieldObj, state);
            case 2:
                return onChangeDarkSelected((ObservableField) localFieldObj, state);
            default:
                return false;
        }
    }

    private boolean onChangeSystemSelected(ObservableField systemSelected, int fieldId) {
        // Only the whole-object change id 0 counts; returning true makes the base schedule a
        // rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeLightSelected(ObservableField lightSelected, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeDarkSelected(ObservableField darkSelected, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change arriving mid-pass sets a
            // bit for the next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ThemeSettingsActivity viewModel = this.viewModel;
        Boolean valueDark = null;
        Boolean valueLight;
        Boolean valueSystem;
        ItemState viewModelItemState;
        // Example: darkSelected is set, so dirty is 4. 25 & 4 and 26 & 4 are 0, so system and
        // light stay null and are not applied. 24 & 4 is 0, so the header is untouched. 28 & 4 is
        // set, so only rowRadio0.setChecked runs.
        if ((31 & dirty) != 0) {
            if ((25 & dirty) != 0) {
                ObservableField systemSelected = viewModel != null ? viewModel.systemSelected : null;
                // With no view model, a null field is passed and the earlier registration in slot
                // 0 is dropped.
                updateRegistration(0, systemSelected);
                valueSystem = systemSelected != null ? (Boolean) systemSelected.get() : null;
            } else {
                valueSystem = null;
            }
            // The header callback comes from getHeaderClicks and is read only on a full pass or
            // when bit 8 is set.
            viewModelItemState = (24 & dirty) != 0 && viewModel != null ? viewModel.getHeaderClicks() : null;
            if ((26 & dirty) != 0) {
                ObservableField lightSelected = viewModel != null ? viewModel.lightSelected : null;
                updateRegistration(1, lightSelected);
                valueLight = lightSelected != null ? (Boolean) lightSelected.get() : null;
            } else {
                valueLight = null;
            }
            if ((28 & dirty) != 0) {
                ObservableField darkSelected = viewModel != null ? viewModel.darkSelected : null;
                updateRegistration(2, darkSelected);
                // valueDark starts as null, so a missing field leaves the row with a null checked
                // value.
                if (darkSelected != null) {
                    valueDark = (Boolean) darkSelected.get();
                }
            }
        } else {
            viewModelItemState = null;
            valueDark = null;
            valueLight = null;
            valueSystem = null;
        }
        if ((24 & dirty) != 0) {
            this.headerBinding.setCallback(viewModelItemState);
        }
        if ((dirty & 16) != 0) {
            this.headerBinding.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_back));
            this.headerBinding.setLabel(getRoot().getResources().getString(R.string.settings_theme));
            // Rows are made visible and given their inverse listeners only on a full pass; dark
            // gets ic_theme_dark, light ic_theme_light and system ic_theme_system.
            this.rowRadio0.getRoot().setVisibility(View.VISIBLE);
            // The cached listener is the one handed out last time, null on the first pass, so
            // setBindingInverseListener sees both the old and the new one.
            setBindingInverseListener(this.rowRadio0, this.cachedListener0, this.listener0);
            this.rowRadio0.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_theme_dark));
            this.rowRadio0.setSubtitle(getRoot().getResources().getString(R.string.theme_dark));
            this.rowRadio1.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_theme_light));
            this.rowRadio1.getRoot().setVisibility(View.VISIBLE);
            setBindingInverseListener(this.rowRadio1, this.cachedListener1, this.listener1);
            this.rowRadio1.setSubtitle(getRoot().getResources().getString(R.string.theme_light));
            this.rowRadio2.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_theme_system));
            this.rowRadio2.getRoot().setVisibility(View.VISIBLE);
            setBindingInverseListener(this.rowRadio2, this.cachedListener2, this.listener2);
            this.rowRadio2.setSubtitle(getRoot().getResources().getString(R.string.theme_system));
        }
        if ((28 & dirty) != 0) {
            // The value can be null when the field or the view model is missing; it goes to
            // setChecked unchanged.
            this.rowRadio0.setChecked(valueDark);
        }
        if ((26 & dirty) != 0) {
            this.rowRadio1.setChecked(valueLight);
        }
        if ((25 & dirty) != 0) {
            this.rowRadio2.setChecked(valueSystem);
        }
        if ((dirty & 16) != 0) {
            // The listeners are recorded after all three rows are wired, so the next full pass
            // hands these over as the old listeners.
            this.cachedListener0 = this.listener0;
            this.cachedListener1 = this.listener1;
            this.cachedListener2 = this.listener2;
        }
        // Runs the included bindings now, so the values set above reach their views in this pass.
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.rowRadio0);
        executeBindingsOn(this.rowRadio1);
        executeBindingsOn(this.rowRadio2);
    }

    // No BR variable ids: the view model and values are set through the fields and setters.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted; the view model is read from the viewModel field instead.
        return false;
    }
}
