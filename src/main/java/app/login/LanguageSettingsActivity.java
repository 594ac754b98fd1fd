/*
 * Backs a two-option language screen. Two Boolean fields mirror the stored DEFAULT_LANGUAGE value,
 * and a LanguageToggleListener on each field persists a new choice when that field turns true.
 * onCreate binds the layout, seeds the fields and then registers the listeners.
 */
package app.login;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.binding.RadioSettingsTwoBinding;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageSettingsActivity extends BaseFragment {

    public final ObservableField englishSelected;
    public final ObservableField vietnameseSelected;
    public final LanguageToggleListener englishListener;
    public final LanguageToggleListener vietnameseListener;

    public LanguageSettingsActivity() {
        this.englishSelected = new ObservableField(Boolean.FALSE);

        this.vietnameseSelected = new ObservableField(Boolean.FALSE);

        // Position 0 makes the listener watch englishSelected; any other position makes it watch
        // vietnameseSelected.
        this.englishListener = new LanguageToggleListener(this, 0);
        this.vietnameseListener = new LanguageToggleListener(this, 1);
    }

    @Override
    public final void onCreate(ViewDataBinding binding, Intent intent, Bundle savedInstanceState) {
        super.onCreate(binding, intent, savedInstanceState);
        // bind this screen as the layout's view model
        RadioSettingsTwoBinding radioBinding = (RadioSettingsTwoBinding) getBinding();
        radioBinding.viewModel = this;
        synchronized (radioBinding) {
            radioBinding.dirtyFlags |= 4L;
        }
        radioBinding.notifyPropertyChanged(20);
        radioBinding.executePendingBindings();
        // A missing preference reads as "en", so English starts selected. A stored value other
        // than "en" or "vi" leaves both fields false.
        this.englishSelected.set(Intrinsics.areEqual(getSharedPrefs().getPref("en", "DEFAULT_LANGUAGE"), "en"));
        this.vietnameseSelected.set(Intrinsics.areEqual(getSharedPrefs().getPref("en", "DEFAULT_LANGUAGE"), "vi"));

        // Listeners are added after seeding, so the initial values neither store the language
        // again nor recreate the activity.
        this.englishSelected.addOnPropertyChangedCallback(this.englishListener);
        this.vietnameseSelected.addOnPropertyChangedCallback(this.vietnameseListener);
    }

    @Override
    public final void onBackClick(View view) {
        super.onBackClick(view);
        getActivity().finish();
    }
}
