package app.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import app.binding.SettingsRowsBindingImpl;
import app.logging.AppLogger;
import app.ui.BooleanSource;

public final class SecurityViewModel extends BindingScreen {

    public final BooleanSource turnOnClick = new BooleanSource(new SecurityClickLambda(this,0),  15);
    public final BooleanSource turnOffClick = new BooleanSource(new SecurityClickLambda(this,3),  15);
    public final X.j_2 passcodeEnabled;
    public final X.j_2 fingerprintEnabled;
    public final X.j_2 biometricAvailable;
    public final X.j_2 autoLockLabel;
    public final BooleanSource autoLockClick;
    public final BooleanSource changePasscodeClick;
    public final X.j_2 requireAuthOpening;
    public final X.j_2 passcodeVisible;
    public d.f_2 turnOnLauncher;
    public d.f_2 turnOffLauncher;
    public final String tag = "SecurityActivityVm";

    public SecurityViewModel() {
        this.passcodeEnabled = new X.j_2(Boolean.FALSE);
        this.fingerprintEnabled = new X.j_2(Boolean.FALSE);
        this.biometricAvailable = new X.j_2(Boolean.FALSE);
        this.autoLockLabel = new X.j_2("");
        this.autoLockClick = new BooleanSource(new SecurityClickLambda(this,1), 15);
        this.changePasscodeClick = new BooleanSource(new SecurityClickLambda(this,2), 15);
        this.requireAuthOpening = new X.j_2(Boolean.FALSE);
        this.passcodeVisible = new X.j_2(Boolean.FALSE);
    }

    @Override
    public final void onWalletDisconnected() {
        int autoLockTime = ((Number)this.getSharedPrefs().getPref(0, "TIME_AUTO_LOCK")).intValue();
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
        String authLocal = (String)this.getSharedPrefs().getPref("", "AUTH_LOCAL");

        this.fingerprintEnabled.f(x4.s_2.d(authLocal, "FINGERPRINT"));
        X.j_2 passcodeField = this.passcodeEnabled;
        passcodeField.f(x4.s_2.d(authLocal, "PASSCODE"));
        Object passcodeValue = passcodeField.b;
        this.passcodeVisible.f(passcodeValue);
        X.j_2 requireField = this.requireAuthOpening;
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
        authLocal = (String)this.getSharedPrefs().getPref("", "AUTH_LOCAL");
        AppLogger.info(this.tag, authLocal);
    }

    @Override
    public final void onCreate(X.s_2 binding, Intent intent, Bundle bundle) {
        super.onCreate(binding, intent, bundle);
        // bind this screen as the layout's view model
        SettingsRowsBindingImpl rowsBinding = (SettingsRowsBindingImpl) getBinding();
        rowsBinding.viewModel = this;
        synchronized (rowsBinding) {
            rowsBinding.dirtyFlags |= 0x400L;
        }
        rowsBinding.d(20);
        rowsBinding.o();
        String authLocal = (String)this.getSharedPrefs().getPref("", "AUTH_LOCAL");

        X.j_2 passcodeEnabledVar = this.passcodeEnabled;
        passcodeEnabledVar.f(x4.s_2.d(authLocal, "PASSCODE"));
        this.fingerprintEnabled.f(x4.s_2.d(authLocal, "FINGERPRINT"));
        this.requireAuthOpening.f(this.getSharedPrefs().getPref(Boolean.FALSE, "REQUIRE_AUTH_LOCAL_OPENING"));
        this.passcodeVisible.f(passcodeEnabledVar.b);

        this.turnOffLauncher = this.getActivity().k(new AuthResultCallback(this, 0), new e.b_2());
        this.turnOnLauncher = this.getActivity().k(new AuthResultCallback(this, 1), new e.b_2());
    }

    public final void disableAppLock() {

            this.requireAuthOpening.f(Boolean.FALSE);
            this.getSharedPrefs().putPref(Boolean.FALSE, "REQUIRE_AUTH_LOCAL_OPENING");
            this.getSharedPrefs().removePref("AUTH_LOCAL");
            this.getSharedPrefs().removePref("PASSCODE");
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
            X.j_2 passcodeField = this.passcodeEnabled;
            passcodeField.f(x4.s_2.d(s, "PASSCODE"));

            this.fingerprintEnabled.f(x4.s_2.d(s, "FINGERPRINT"));
            this.passcodeVisible.f(passcodeField.b);
            X.j_2 requireField = this.requireAuthOpening;
            requireField.f(s.length() > 0);
            boolean biometricOk;
            if ((Boolean) requireField.b) {
                o.r_2 permChecker = o.r_2.c(getActivity());
                biometricOk = Build.VERSION.SDK_INT >= 30 ? permChecker.a(32783) == 0 : permChecker.a(15) == 0;
            } else {
                biometricOk = false;
            }

            this.biometricAvailable.f(biometricOk);
            this.getSharedPrefs().putPref(s.length() > 0, "REQUIRE_AUTH_LOCAL_OPENING");
            updateSecurityMethod(s, s2);
        }
    }
}
