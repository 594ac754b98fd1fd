/*
 * Backs a three-option theme screen. Dark, light and system flags mirror the stored DEFAULT_THEME
 * value, and a ThemeToggleListener on each flag persists and applies a new choice when that flag
 * turns true. onCreate binds the layout, seeds the flags and then registers the listeners. Back
 * runs the base handler and then finishes the activity.
 */
package app.login;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.binding.ThreeRadioSettingsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeSettingsActivity extends BaseFragment {

    public final ObservableField darkSelected;
    public final ObservableField lightSelected;
    public final ObservableField systemSelected;
    public final ThemeToggleListener darkListener;
    public final ThemeToggleListener lightListener;
    public final ThemeToggleListener systemListener;

    public ThemeSettingsActivity() {
        this.darkSelected = new ObservableField(Boolean.FALSE);

        this.lightSelected = new ObservableField(Boolean.FALSE);

        this.systemSelected = new ObservableField(Boolean.FALSE);

        // Positions 0, 1 and 2 make the listener watch dark, light and system respectively; any
        // other position would also watch system.
        this.darkListener = new ThemeToggleListener(this, 0);
        this.lightListener = new ThemeToggleListener(this, 1);
        this.systemListener = new ThemeToggleListener(this, 2);
    }

    @Override
    public final void onCreate(ViewDataBinding binding, Intent intent, Bundle savedInstanceState) {
        super.onCreate(binding, intent, savedInstanceState);
        // bind this screen as the layout's view model
        ThreeRadioSettingsBinding radioBinding = (ThreeRadioSettingsBinding) getBinding();
        radioBinding.viewModel = this;
        synchronized (radioBinding) {
            radioBinding.dirtyFlags |= 8L;
        }
        radioBinding.notifyPropertyChanged(20);
        radioBinding.executePendingBindings();
        // A missing preference reads as "dark", so dark starts selected. A value other than the
        // three theme names leaves all flags false.
        this.darkSelected.set(Intrinsics.areEqual(getSharedPrefs().getPref("dark", "DEFAULT_THEME"), "dark"));
        this.lightSelected.set(Intrinsics.areEqual(getSharedPrefs().getPref("dark", "DEFAULT_THEME"), "light"));
        this.systemSelected.set(Intrinsics.areEqual(getSharedPrefs().getPref("dark", "DEFAULT_THEME"), "system"));
        // Registering after seeding keeps the initial values from being written back and from
        // reapplying the theme.
        this.darkSelected.addOnPropertyChangedCallback(this.darkListener);
        this.lightSelected.addOnPropertyChangedCallback(this.lightListener);
        this.systemSelected.addOnPropertyChangedCallback(this.systemListener);
    }

    @Override
    public final void onBackClick(View view) {
        super.onBackClick(view);
        getActivity().finish();
    }
}
