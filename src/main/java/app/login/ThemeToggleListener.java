/*
 * Keeps the three theme flags mutually exclusive and persists the chosen theme. Position 0 watches
 * dark, 1 watches light and any other value watches system. When the watched flag becomes true,
 * the listener clears the other two, stores its name under DEFAULT_THEME and calls applyTheme on
 * the activity. A change to false does nothing.
 */
package app.login;

import androidx.databinding.Observable;

public final class ThemeToggleListener extends Observable.OnPropertyChangedCallback {
    public final int position;
    public final ThemeSettingsActivity owner;

    public ThemeToggleListener(ThemeSettingsActivity owner, int position) {
        this.position = position;
        this.owner = owner;
    }

    @Override
    public final void onPropertyChanged(Observable observable, int propertyId) {
        int position = this.position;
        ThemeSettingsActivity owner = this.owner;
        switch (position) {
            case 0:
                Object darkValue = owner.darkSelected.get();
                if (((Boolean) darkValue).booleanValue()) {
                    // Clearing the other flags can notify their listeners, which see false and
                    // return, so no second write or applyTheme call follows.
                    owner.lightSelected.set(Boolean.FALSE);
                    owner.systemSelected.set(Boolean.FALSE);
                    owner.getSharedPrefs().putPref("dark", "DEFAULT_THEME");
                    owner.getActivity().applyTheme();
                    break;
                }
                break;
            case 1:
                Object lightValue = owner.lightSelected.get();
                if (((Boolean) lightValue).booleanValue()) {
                    owner.darkSelected.set(Boolean.FALSE);
                    owner.systemSelected.set(Boolean.FALSE);
                    owner.getSharedPrefs().putPref("light", "DEFAULT_THEME");
                    owner.getActivity().applyTheme();
                    break;
                }
                break;
            default:
                Object systemValue = owner.systemSelected.get();
                if (((Boolean) systemValue).booleanValue()) {
                    // The system branch clears light before dark. The order does not change the
                    // result, since both end up false.
                    owner.lightSelected.set(Boolean.FALSE);
                    owner.darkSelected.set(Boolean.FALSE);
                    owner.getSharedPrefs().putPref("system", "DEFAULT_THEME");
                    owner.getActivity().applyTheme();
                    break;
                }
                break;
        }
    }
}
