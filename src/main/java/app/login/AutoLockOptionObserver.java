package app.login;

// Stores the auto-lock time of whichever option became selected.
public final class AutoLockOptionObserver extends X.g_2 {
    public final int id;
    public final AutoLockSettingsActivity owner;

    public AutoLockOptionObserver(AutoLockSettingsActivity owner, int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final void b(int value, X.a_2 observable) {

        Object newValue;
        switch (this.id) {
            case 0:

                newValue = this.owner.fiveMinuteLock.b;
                if ((Boolean)newValue) {
                    AutoLockSettingsActivity.setAutoLockTime(this.owner, 5);
                }

                break;
            case 1:

                newValue = this.owner.immediateLock.b;
                if ((Boolean)newValue) {
                    AutoLockSettingsActivity.setAutoLockTime(this.owner, 0);
                }

                break;
            case 2:

                newValue = this.owner.neverLock.b;
                if ((Boolean)newValue) {
                    AutoLockSettingsActivity.setAutoLockTime(this.owner, 2147483647);
                }

                break;
            case 3:

                newValue = this.owner.oneMinuteLock.b;
                if ((Boolean)newValue) {
                    AutoLockSettingsActivity.setAutoLockTime(this.owner, 1);
                }

                break;
            default:

                newValue = this.owner.tenMinuteLock.b;
                if ((Boolean)newValue) {
                    AutoLockSettingsActivity.setAutoLockTime(this.owner, 10);
                }
        }
    }

}
