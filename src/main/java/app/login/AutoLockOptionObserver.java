package app.login;

import androidx.databinding.Observable;

// Stores the auto-lock time of whichever option became selected.
public final class AutoLockOptionObserver extends Observable.OnPropertyChangedCallback {
    public final int id;
    public final AutoLockSettingsActivity owner;

    public AutoLockOptionObserver(AutoLockSettingsActivity owner, int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final void onPropertyChanged(Observable observable, int value) {

        Object newValue;
        switch (this.id) {
            case 0:

                newValue = this.owner.fiveMinuteLock.get();
                if ((Boolean)newValue) {
                    AutoLockSettingsActivity.setAutoLockTime(this.owner, 5);
                }

                break;
            case 1:

                newValue = this.owner.immediateLock.get();
                if ((Boolean)newValue) {
                    AutoLockSettingsActivity.setAutoLockTime(this.owner, 0);
                }

                break;
            case 2:

                newValue = this.owner.neverLock.get();
                if ((Boolean)newValue) {
                    AutoLockSettingsActivity.setAutoLockTime(this.owner, Integer.MAX_VALUE);
                }

                break;
            case 3:

                newValue = this.owner.oneMinuteLock.get();
                if ((Boolean)newValue) {
                    AutoLockSettingsActivity.setAutoLockTime(this.owner, 1);
                }

                break;
            default:

                newValue = this.owner.tenMinuteLock.get();
                if ((Boolean)newValue) {
                    AutoLockSettingsActivity.setAutoLockTime(this.owner, 10);
                }
        }
    }

}
