/*
 * Listens to one of the auto-lock option flags of AutoLockSettingsActivity. When that flag turns
 * true, it stores the option's lock time through AutoLockSettingsActivity.setAutoLockTime. The id
 * chosen at construction decides which flag is read and which time is written, so one instance is
 * needed per option.
 */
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
    public final void onPropertyChanged(Observable observable, int propertyId) {

        Object selected;
        // The id maps options to times as follows: 0 is five-minute and writes 5, 1 is immediate
        // and writes 0, 2 is never and writes Integer.MAX_VALUE, 3 is one-minute and writes 1, and
        // any other id is ten-minute and writes 10. A flag changing to false writes nothing, so
        // clearing an option leaves the time set by the option that became true.
        switch (this.id) {
            case 0:

                selected = this.owner.fiveMinuteLock.get();
                if ((Boolean)selected) {
                    AutoLockSettingsActivity.setAutoLockTime(this.owner, 5);
                }

                break;
            case 1:

                selected = this.owner.immediateLock.get();
                if ((Boolean)selected) {
                    AutoLockSettingsActivity.setAutoLockTime(this.owner, 0);
                }

                break;
            case 2:

                selected = this.owner.neverLock.get();
                if ((Boolean)selected) {
                    // SecurityViewModel.onWalletDisconnected shows the never label for any value
                    // other than 0, 1, 5 or 10, so this maximum reads as never.
                    AutoLockSettingsActivity.setAutoLockTime(this.owner, Integer.MAX_VALUE);
                }

                break;
            case 3:

                selected = this.owner.oneMinuteLock.get();
                if ((Boolean)selected) {
                    AutoLockSettingsActivity.setAutoLockTime(this.owner, 1);
                }

                break;
            default:

                selected = this.owner.tenMinuteLock.get();
                if ((Boolean)selected) {
                    AutoLockSettingsActivity.setAutoLockTime(this.owner, 10);
                }
        }
    }

}
