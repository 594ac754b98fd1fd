/*
 * Backs a five-option auto-lock screen. Each lock delay has a Boolean observable field, and these
 * fields are derived from the stored TIME_AUTO_LOCK value. Each field also has its own
 * AutoLockOptionObserver built with a distinct code. onCreate binds the screen to its layout,
 * loads the flags, and only then attaches the observers. setAutoLockTime writes a new delay and
 * re-derives all five flags.
 */
package app.login;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import android.content.Intent;
import android.os.Bundle;

import app.binding.RadioSettingsFiveBinding;

public final class AutoLockSettingsActivity extends BaseFragment {

    public final ObservableField immediateLock;
    public final ObservableField oneMinuteLock;
    public final ObservableField fiveMinuteLock;
    public final ObservableField tenMinuteLock;
    public final ObservableField neverLock;
    public final AutoLockOptionObserver immediateObserver;
    public final AutoLockOptionObserver oneMinuteObserver;
    public final AutoLockOptionObserver fiveMinuteObserver;
    public final AutoLockOptionObserver tenMinuteObserver;
    public final AutoLockOptionObserver neverObserver;

    public AutoLockSettingsActivity() {
        this.immediateLock = new ObservableField(Boolean.FALSE);
        this.oneMinuteLock = new ObservableField(Boolean.FALSE);
        this.fiveMinuteLock = new ObservableField(Boolean.FALSE);
        this.tenMinuteLock = new ObservableField(Boolean.FALSE);
        this.neverLock = new ObservableField(Boolean.FALSE);
        // The codes handed to the observers run 1, 3, 0, 4, 2 in field order, not in sequence, so
        // change them only together with AutoLockOptionObserver.
        this.immediateObserver = new AutoLockOptionObserver(this, 1);
        this.oneMinuteObserver = new AutoLockOptionObserver(this, 3);
        this.fiveMinuteObserver = new AutoLockOptionObserver(this, 0);
        this.tenMinuteObserver = new AutoLockOptionObserver(this, 4);
        this.neverObserver = new AutoLockOptionObserver(this, 2);
    }

    /**
     * Stores minutes under TIME_AUTO_LOCK and then refreshes, so the selected option matches the
     * stored value. A value other than 0, 1, 5, 10 or Integer.MAX_VALUE leaves every option
     * cleared.
     */
    public static final void setAutoLockTime(AutoLockSettingsActivity screen, int minutes) {
        screen.getSharedPrefs().putPref(minutes, "TIME_AUTO_LOCK");
        screen.updateLockOptions();
    }

    @Override
    public final void onCreate(ViewDataBinding binding, Intent intent, Bundle savedInstanceState) {
        super.onCreate(binding, intent, savedInstanceState);
        // bind this screen as the layout's view model
        RadioSettingsFiveBinding radioBinding = (RadioSettingsFiveBinding) getBinding();
        radioBinding.viewModel = this;
        synchronized (radioBinding) {
            radioBinding.dirtyFlags |= 0x20L;
        }
        radioBinding.notifyPropertyChanged(20);
        radioBinding.executePendingBindings();
        // The flags are loaded before the callbacks are added, so setting them from storage does
        // not notify the observers.
        updateLockOptions();
        this.immediateLock.addOnPropertyChangedCallback(this.immediateObserver);
        this.oneMinuteLock.addOnPropertyChangedCallback(this.oneMinuteObserver);
        this.fiveMinuteLock.addOnPropertyChangedCallback(this.fiveMinuteObserver);
        this.tenMinuteLock.addOnPropertyChangedCallback(this.tenMinuteObserver);
        this.neverLock.addOnPropertyChangedCallback(this.neverObserver);
    }

    public final void updateLockOptions() {
        // A missing preference reads as 0, which selects the immediate option. Each flag is true
        // only on an exact match: stored 5 sets fiveMinuteLock true and the other four false, and
        // stored 7 sets all five false.
        int minutes = ((Number) getSharedPrefs().getPref(0, "TIME_AUTO_LOCK")).intValue();
        this.immediateLock.set(minutes == 0);
        this.oneMinuteLock.set(minutes == 1);
        this.fiveMinuteLock.set(minutes == 5);
        this.tenMinuteLock.set(minutes == 10);
        this.neverLock.set(minutes == Integer.MAX_VALUE);
    }
}
