/*
 * Keeps the two language flags mutually exclusive and persists the chosen language. When the
 * watched field becomes true, the listener clears the other field, stores "en" or "vi" under
 * DEFAULT_LANGUAGE and recreates the activity. A change to false does nothing.
 */
package app.login;

import androidx.databinding.Observable;

public final class LanguageToggleListener extends Observable.OnPropertyChangedCallback {
    public final int position;
    public final LanguageSettingsActivity owner;

    public LanguageToggleListener(LanguageSettingsActivity owner, int position) {
        this.position = position;
        this.owner = owner;
    }

    @Override
    public final void onPropertyChanged(Observable observable, int propertyId) {
        int position = this.position;
        LanguageSettingsActivity owner = this.owner;
        switch (position) {
            case 0: {
                Object value = owner.englishSelected.get();
                if (((Boolean) value).booleanValue()) {
                    // Clearing the other flag can notify that flag's listener, which sees false
                    // and returns without writing, so the toggle does not loop.
                    owner.vietnameseSelected.set(Boolean.FALSE);
                    owner.getSharedPrefs().putPref("en", "DEFAULT_LANGUAGE");
                    owner.getActivity().recreate();
                }
                return;
            }
            default: {
                Object value = owner.vietnameseSelected.get();
                if (((Boolean) value).booleanValue()) {
                    owner.englishSelected.set(Boolean.FALSE);
                    owner.getSharedPrefs().putPref("vi", "DEFAULT_LANGUAGE");
                    owner.getActivity().recreate();
                }
                return;
            }
        }
    }
}
