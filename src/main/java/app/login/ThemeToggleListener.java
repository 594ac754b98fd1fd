package app.login;

import androidx.databinding.Observable;

/**
 * Position 0 watches dark, 1 watches light, and any other position watches system.
 */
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
                Object value = owner.darkSelected.get();
                // Acts only when its flag became true. It clears the other two flags, saves the
                // theme name under "DEFAULT_THEME" and applies it. The cleared flags notify their
                // listeners with false, which they ignore.
                if (((Boolean) value).booleanValue()) {
                    Boolean valueOf = Boolean.FALSE;
                    owner.lightSelected.set(valueOf);
                    owner.systemSelected.set(valueOf);
                    owner.getSharedPrefs().putPref("dark", "DEFAULT_THEME");
                    owner.getActivity().applyTheme();
                    break;
                }
                break;
            case 1:
                Object value2 = owner.lightSelected.get();
                if (((Boolean) value2).booleanValue()) {
                    Boolean valueOf2 = Boolean.FALSE;
                    owner.darkSelected.set(valueOf2);
                    owner.systemSelected.set(valueOf2);
                    owner.getSharedPrefs().putPref("light", "DEFAULT_THEME");
                    owner.getActivity().applyTheme();
                    break;
                }
                break;
            default:
                Object value3 = owner.systemSelected.get();
                if (((Boolean) value3).booleanValue()) {
                    Boolean valueOf3 = Boolean.FALSE;
                    owner.lightSelected.set(valueOf3);
                    owner.darkSelected.set(valueOf3);
                    owner.getSharedPrefs().putPref("system", "DEFAULT_THEME");
                    owner.getActivity().applyTheme();
                    break;
                }
                break;
        }
    }
}
