/*
 * Binds the settings overview screen: a header, title and subtitle texts and five included setting
 * rows, filled from the SettingsOverviewActivity in viewModel. Four ObservableField summaries are
 * registered as local fields 0 to 3. A change to one sets its bit in dirtyFlags, and returning
 * true lets the base schedule a rebind. executeBindings then reads only the values whose bits are
 * set and pushes them into the rows. invalidateAll sets bit 32, so the next pass binds everything,
 * including fixed icons and strings, and each pass ends by executing every included binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import com.quarovia.depoc.R;
import app.login.SettingsOverviewActivity;
import app.items.BooleanSource;
import app.state.ItemState;

public final class FiveRowSettingsBinding extends RowBaseBinding {
    /**
     * Ten binding slots: 0 and 1 are the two linear layouts, 2 and 3 the title and subtitle, 4 the
     * header include and 5 to 9 the row includes; the static block records which slots are
     * includes.
     */
    public static final ViewDataBinding.IncludedLayouts SETTINGS_INCLUDES = new ViewDataBinding.IncludedLayouts(10);
    public final BlurBaseBinding headerBinding;
    /**
     * Both listeners are created on the first pass that binds the view model and reused
     * afterwards; only their value is repointed.
     */
    public RowClickListener subtitleClickListener;
    public RowClickListener titleClickListener;
    public final TitledItemBinding rowBinding0;
    public final TitledItemBinding rowBinding1;
    public final TitledItemBinding rowBinding2;
    public final TitledItemBinding rowBinding3;
    public final TitledItemBinding rowBinding4;
    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 32. The bits
     * are 1 language, 2 theme, 4 version, 8 auth summary and 32 full pass; bit 16 joins 32 in the
     * masks 48 to 56.
     */
    public long dirtyFlags = -1;

    public FiveRowSettingsBinding(View root) {
        // The views are mapped before the base constructor runs.
        this(root, ViewDataBinding.mapBindings(null, root, 10, SETTINGS_INCLUDES, null));
    }

    private FiveRowSettingsBinding(View root, Object[] bindings) {
        super(4, root, null);
        // Each included binding is passed to setContainedBinding so it has this binding as its
        // container; the null check skips slots that mapBindings left empty.
        this.headerBinding = (BlurBaseBinding) bindings[4];
        BlurBaseBinding headerBinding = this.headerBinding;
        if (headerBinding != null) {
            setContainedBinding(headerBinding);
        }
        LinearLayout rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to locate this view.
        rootLayout.setTag(null);
        LinearLayout contentLayout = (LinearLayout) bindings[1];
        contentLayout.setTag(null);
        this.rowBinding0 = (TitledItemBinding) bindings[5];
        TitledItemBinding rowBinding0 = this.rowBinding0;
        if (rowBinding0 != null) {
            setContainedBinding(rowBinding0);
        }
        this.rowBinding1 = (TitledItemBinding) bindings[6];
        TitledItemBinding rowBinding1 = this.rowBinding1;
        if (rowBinding1 != null) {
            setContainedBinding(rowBinding1);
        }
        this.rowBinding2 = (TitledItemBinding) bindings[7];
        TitledItemBinding rowBinding2 = this.rowBinding2;
        if (rowBinding2 != null) {
            setContainedBinding(rowBinding2);
        }
        this.rowBinding3 = (TitledItemBinding) bindings[8];
        TitledItemBinding rowBinding3 = this.rowBinding3;
        if (rowBinding3 != null) {
            setContainedBinding(rowBinding3);
        }
        this.rowBinding4 = (TitledItemBinding) bindings[9];
        TitledItemBinding rowBinding4 = this.rowBinding4;
        if (rowBinding4 != null) {
            setContainedBinding(rowBinding4);
        }
        TextView titleText = (TextView) bindings[2];
        this.titleText = titleText;
        titleText.setTag(null);
        TextView subtitleText = (TextView) bindings[3];
        this.subtitleText = subtitleText;
        subtitleText.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so every text and row is bound once before any summary
        // changes.
        invalidateAll();
    }

    static {
        // Layout 0, the root, holds the header include in slot 4; layout 1 holds five copies of
        // row_settings in slots 5 to 9.
        SETTINGS_INCLUDES.setIncludes(0, new String[]{"header"}, new int[]{4}, new int[]{R.layout.header});
        SETTINGS_INCLUDES.setIncludes(1, new String[]{"row_settings", "row_settings", "row_settings", "row_settings", "row_settings"}, new int[]{5, 6, 7, 8, 9}, new int[]{R.layout.row_settings, R.layout.row_settings, R.layout.row_settings, R.layout.row_settings, R.layout.row_settings});
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than or-ed, because 32 alone already meets every mask
            // tested in executeBindings. The children are invalidated too, so their own fixed
            // values are also rebound.
            this.dirtyFlags = 32L;
        }
        this.headerBinding.invalidateAll();
        this.rowBinding0.invalidateAll();
        this.rowBinding1.invalidateAll();
        this.rowBinding2.invalidateAll();
        this.rowBinding3.invalidateAll();
        this.rowBinding4.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true if this binding or any included one still has work; the row checks stop
            // at the first pending one.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        if (!this.rowBinding0.hasPendingBindings()) {
            if (this.rowBinding1.hasPendingBindings()) {
                return true;
            }
            if (this.rowBinding2.hasPendingBindings()) {
                return true;
            }
            if (this.rowBinding3.hasPendingBindings()) {
                return true;
            }
            if (this.rowBinding4.hasPendingBindings()) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // These are the ids passed to updateRegistration in executeBindings: 0 language, 1 theme,
        // 2 version and 3 auth summary.
        switch (localFieldId) {
            case 0:
                return onChangeLanguageSummary((ObservableField) observable, fieldId);
            case 1:
                return onChangeThemeSummary((ObservableField) observable, fieldId);
            case 2:
                return onChangeVersionSummary((ObservableField) observable, fieldId);
            case 3:
                return onChangeAuthSummary((ObservableField) observable, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLanguageSummary(ObservableField languageSummary, int fieldId) {
        // Only fieldId 0, the whole-object change that ObservableField.set reports, sets the bit;
        // other property ids are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeThemeSummary(ObservableField themeSummary, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeVersionSummary(ObservableField versionSummary, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeAuthSummary(ObservableField authSummary, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change that lands during binding
            // sets a fresh bit for the next pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SettingsOverviewActivity viewModel = this.viewModel;
        String valueAuthSummary = null;
        String valueLanguageSummary;
        BooleanSource viewModelLanguagesRow;
        RowClickListener titleListener;
        RowClickListener subtitleListener;
        BooleanSource viewModelSecurityRow;
        BooleanSource viewModelExternalLinksRow;
        ItemState viewModelItemState;
        BooleanSource viewModelThemesRow;
        String valueThemeSummary;
        String valueVersionSummary;
        // 63 covers every bit. With none set, all locals stay null and only the children are
        // executed below.
        if ((63 & dirty) != 0) {
            // Example: languageSummary changes, so dirty is 1. 49 & 1 is set, so the field is
            // re-registered and read. 48 & 1 is 0, so the listeners and row items stay null and
            // the 48 block below is skipped, and only rowBinding2's title is updated.
            if ((49 & dirty) != 0) {
                ObservableField languageSummary = viewModel != null ? viewModel.languageSummary : null;
                // Re-registering keeps slot 0 observing the current field; with no view model,
                // null is passed and any earlier registration is dropped.
                updateRegistration(0, languageSummary);
                valueLanguageSummary = languageSummary != null ? (String) languageSummary.get() : null;
            } else {
                valueLanguageSummary = null;
            }
            // With a null view model the else branch leaves both listeners null, and that clears
            // the click handlers on the title and subtitle texts.
            if ((48 & dirty) != 0 && viewModel != null) {
                viewModelLanguagesRow = viewModel.languagesRow;
                titleListener = this.titleClickListener;
                if (titleListener == null) {
                    // Type 1 calls onTitleClick on the view model; type 0, used for the subtitle,
                    // shows the warning dialog.
                    titleListener = new RowClickListener(1);
                    this.titleClickListener = titleListener;
                }
                titleListener.value = viewModel;
                subtitleListener = this.subtitleClickListener;
                if (subtitleListener == null) {
                    subtitleListener = new RowClickListener(0);
                    this.subtitleClickListener = subtitleListener;
                }
                subtitleListener.value = viewModel;
                viewModelSecurityRow = viewModel.securityRow;
                viewModelExternalLinksRow = viewModel.externalLinksRow;
                // getHeaderClicks feeds the header's callback. The four BooleanSource rows go to
                // rows 0 to 3 in this order: security, themes, languages, external links.
                viewModelItemState = viewModel.getHeaderClicks();
                viewModelThemesRow = viewModel.themesRow;
            } else {
                titleListener = null;
                subtitleListener = null;
                viewModelExternalLinksRow = null;
                viewModelItemState = null;
                viewModelThemesRow = null;
                viewModelLanguagesRow = null;
                viewModelSecurityRow = null;
            }
            if ((50 & dirty) != 0) {
                ObservableField themeSummary = viewModel != null ? viewModel.themeSummary : null;
                updateRegistration(1, themeSummary);
                valueThemeSummary = themeSummary != null ? (String) themeSummary.get() : null;
            } else {
                valueThemeSummary = null;
            }
            if ((52 & dirty) != 0) {
                ObservableField versionSummary = viewModel != null ? viewModel.versionSummary : null;
                updateRegistration(2, versionSummary);
                valueVersionSummary = versionSummary != null ? (String) versionSummary.get() : null;
            } else {
                valueVersionSummary = null;
            }
            // valueAuthSummary was already initialised to null, so this branch needs no else.
            if ((dirty & 56) != 0) {
                ObservableField authSummary = viewModel != null ? viewModel.authSummary : null;
                updateRegistration(3, authSummary);
                if (authSummary != null) {
                    valueAuthSummary = (String) authSummary.get();
                }
            }
        } else {
            valueAuthSummary = null;
            valueVersionSummary = null;
            valueLanguageSummary = null;
            titleListener = null;
            subtitleListener = null;
            viewModelExternalLinksRow = null;
            viewModelItemState = null;
            valueThemeSummary = null;
            viewModelSecurityRow = null;
            viewModelThemesRow = null;
            viewModelLanguagesRow = null;
        }
        // This block runs only on a full pass or when bit 16 is set, so a single summary change
        // never resets the listeners or row items.
        if ((dirty & 48) != 0) {
            this.headerBinding.setCallback(viewModelItemState);
            this.rowBinding0.setItem(viewModelSecurityRow);
            this.rowBinding1.setItem(viewModelThemesRow);
            this.rowBinding2.setItem(viewModelLanguagesRow);
            this.rowBinding3.setItem(viewModelExternalLinksRow);
            this.titleText.setOnClickListener(titleListener);
            this.subtitleText.setOnClickListener(subtitleListener);
        }
        // Fixed icons and label strings are resolved from the root's context and resources only on
        // the full pass after invalidateAll.
        if ((32 & dirty) != 0) {
            this.headerBinding.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_back));
            this.headerBinding.setLabel(this.getRoot().getResources().getString(R.string.settings_title));
            this.rowBinding0.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_settings_security));
            this.rowBinding0.setSubtitle(this.getRoot().getResources().getString(R.string.settings_security));
            this.rowBinding1.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_settings_theme));
            this.rowBinding1.setSubtitle(this.getRoot().getResources().getString(R.string.settings_theme));
            this.rowBinding2.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_settings_language));
            this.rowBinding2.setSubtitle(this.getRoot().getResources().getString(R.string.settings_language));
            this.rowBinding3.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_settings_links));
            this.rowBinding3.setSubtitle(this.getRoot().getResources().getString(R.string.settings_external_links));
            // Row 4 gets no BooleanSource item; it receives only setChecked, its icon and
            // subtitle, and a title from versionSummary.
            this.rowBinding4.setChecked();
            this.rowBinding4.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_settings_version));
            this.rowBinding4.setSubtitle(this.getRoot().getResources().getString(R.string.settings_version));
        }
        // Each row title follows its own summary: auth goes to row 0, theme to row 1, language to
        // row 2 and version to row 4; row 3 gets no title here.
        if ((56 & dirty) != 0) {
            this.rowBinding0.setTitle(valueAuthSummary);
        }
        if ((50 & dirty) != 0) {
            this.rowBinding1.setTitle(valueThemeSummary);
        }
        if ((49 & dirty) != 0) {
            this.rowBinding2.setTitle(valueLanguageSummary);
        }
        if ((dirty & 52) != 0) {
            this.rowBinding4.setTitle(valueVersionSummary);
        }
        // Executing the children now pushes the values set above into their views within this same
        // pass.
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.rowBinding0);
        executeBindingsOn(this.rowBinding1);
        executeBindingsOn(this.rowBinding2);
        executeBindingsOn(this.rowBinding3);
        executeBindingsOn(this.rowBinding4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted; the view model is read from the viewModel field instead.
        return false;
    }
}
