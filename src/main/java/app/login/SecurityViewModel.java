package app.login;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import app.binding.SettingsRowsBinding;
import app.util.AppLogger;
import app.items.BooleanSource;

public final class SecurityViewModel extends BindingScreen {

    public final BooleanSource turnOnClick = new BooleanSource(new SecurityClickLambda(this,0),  15);
    public final BooleanSource turnOffClick = new BooleanSource(new SecurityClickLambda(this,3),  15);
    public final ObservableField passcodeEnabled;
    public final ObservableField fingerprintEnabled;
    public final ObservableField biometricAvailable;
    public final ObservableField autoLockLabel;
    public final BooleanSource autoLockClick;
    public final BooleanSource changePasscodeClick;
    public final ObservableField requireAuthOpening;
    public final ObservableField passcodeVisible;
    public d.f_2 turnOnLauncher;
    public d.f_2 turnOffLauncher;
    public final String tag = "SecurityActivityVm";

    public SecurityViewModel() {
        this.passcodeEnabled = new ObservableField(Boolean.FALSE);
        this.fingerprintEnabled = new ObservableField(Boolean.FALSE);
        this.biometricAvailable = new ObservableField(Boolean.FALSE);
        this.autoLockLabel = new ObservableField("");
        this.autoLockClick = new BooleanSource(new SecurityClickLambda(this,1), 15);
        this.changePasscodeClick = new BooleanSource(new SecurityClickLambda(this,2), 15);
        this.requireAuthOpening = new ObservableField(Boolean.FALSE);
        this.passcodeVisible = new ObservableField(Boolean.FALSE);
    }

    @Override
    public final void onWalletDisconnected() {
        int autoLockTime = ((Number)this.getSharePresfs().getPref(0, "TIME_AUTO_LOCK")).intValue();
        String autoLockTimeLabel;
        if (autoLockTime == 0) {
            autoLockTimeLabel = this.getActivity().getString(2131951658);
        } else if (autoLockTime == 1) {
            autoLockTimeLabel = this.getActivity().getString(2131951661);
        } else if (autoLockTime == 5) {
            autoLockTimeLabel = this.getActivity().getString(2131951657);
        } else if (autoLockTime == 10) {
            autoLockTimeLabel = this.getActivity().getString(2131951662);
        } else {
            autoLockTimeLabel = this.getActivity().getString(2131951660);
        }

        this.autoLockLabel.f(autoLockTimeLabel);
        String authLocal = (String)this.getSharePresfs().getPref("", "AUTH_LOCAL");

        this.fingerprintEnabled.f(Intrinsics.areEqual(authLocal, "FINGERPRINT"));
        ObservableField passcodeField = this.passcodeEnabled;
        passcodeField.f(Intrinsics.areEqual(authLocal, "PASSCODE"));
        Object passcodeValue = passcodeField.b;
        this.passcodeVisible.f(passcodeValue);
        ObservableField requireField = this.requireAuthOpening;
        requireField.f(authLocal.length() > 0);

        o.r_2 permChecker = o.r_2.c(getActivity());
        boolean canUseBiometric = false;
        // biometric unlock is offered only when the device can authenticate and app lock is on
        if (Build.VERSION.SDK_INT >= 30 ? permChecker.a(32783) == 0 : permChecker.a(15) == 0) {
            Object requireValue = requireField.b;
            if ((Boolean) requireValue) {
                canUseBiometric = true;
            }
        }
        this.biometricAvailable.f(canUseBiometric);
        authLocal = (String)this.getSharePresfs().getPref("", "AUTH_LOCAL");
        AppLogger.info(this.tag, authLocal);
    }

    @Override
    public final void onCreate(ViewDataBinding binding, Intent intent, Bundle bundle) {
        super.onCreate(binding, intent, bundle);
        // bind this screen as the layout's view model
        SettingsRowsBinding rowsBinding = (SettingsRowsBinding) getBiding();
        rowsBinding.viewModel = this;
        synchronized (rowsBinding) {
            rowsBinding.dirtyFlags |= 0x400L;
        }
        rowsBinding.notifyPropertyChanged(20);
        rowsBinding.executePendingBindings();
        String authLocal = (String)this.getSharePresfs().getPref("", "AUTH_LOCAL");

        ObservableField passcodeEnabledVar = this.passcodeEnabled;
        passcodeEnabledVar.f(Intrinsics.areEqual(authLocal, "PASSCODE"));
        this.fingerprintEnabled.f(Intrinsics.areEqual(authLocal, "FINGERPRINT"));
        this.requireAuthOpening.f(this.getSharePresfs().getPref(Boolean.FALSE, "REQUIRE_AUTH_LOCAL_OPENING"));
        this.passcodeVisible.f(passcodeEnabledVar.b);

        this.turnOffLauncher = this.getActivity().k(new AuthResultCallback(this, 0), new e.b_2());
        this.turnOnLauncher = this.getActivity().k(new AuthResultCallback(this, 1), new e.b_2());
    }

    public final void disableAppLock() {

            this.requireAuthOpening.f(Boolean.FALSE);
            this.getSharePresfs().putPref(Boolean.FALSE, "REQUIRE_AUTH_LOCAL_OPENING");
            this.getSharePresfs().removePref("AUTH_LOCAL");
            this.getSharePresfs().removePref("PASSCODE");
            this.passcodeEnabled.f(Boolean.FALSE);
            this.fingerprintEnabled.f(Boolean.FALSE);
            this.passcodeVisible.f(Boolean.FALSE);
            this.requireAuthOpening.f(Boolean.FALSE);
            this.biometricAvailable.f(Boolean.FALSE);

            String message = this.getActivity().getString(2131951650);
            this.startLoading(message, true);
            return;
    }

    public final void enableAppLock(String s, String s2) {
        {
            ObservableField passcodeField = this.passcodeEnabled;
            passcodeField.f(Intrinsics.areEqual(s, "PASSCODE"));

            this.fingerprintEnabled.f(Intrinsics.areEqual(s, "FINGERPRINT"));
            this.passcodeVisible.f(passcodeField.b);
            ObservableField requireField = this.requireAuthOpening;
            requireField.f(s.length() > 0);
            boolean biometricOk;
            if ((Boolean) requireField.b) {
                o.r_2 permChecker = o.r_2.c(getActivity());
                biometricOk = Build.VERSION.SDK_INT >= 30 ? permChecker.a(32783) == 0 : permChecker.a(15) == 0;
            } else {
                biometricOk = false;
            }

            this.biometricAvailable.f(biometricOk);
            this.getSharePresfs().putPref(s.length() > 0, "REQUIRE_AUTH_LOCAL_OPENING");
            updateSecurityMethod(s, s2);
        }
    }
}
