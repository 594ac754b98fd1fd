/*
 * Holds the state of the security settings screen: observable flags for the passcode and
 * fingerprint switches, whether lock is required on opening, whether biometrics are offered, and
 * the auto-lock label. onCreate binds the layout, loads the flags from AUTH_LOCAL and
 * REQUIRE_AUTH_LOCAL_OPENING, and registers the two result launchers that the click and action
 * lambdas use. onWalletDisconnected refreshes the same flags and the label from storage.
 * enableAppLock and disableAppLock are where the result callback and the lambdas change the lock
 * state.
 */
package app.login;

import com.quarovia.depoc.R;
import androidx.biometric.BiometricManager;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import app.binding.SettingsRowsBinding;
import app.util.AppLogger;
import app.items.BooleanSource;

public final class SecurityViewModel extends BaseFragment {

    /**
     * Built in field initialisers, so these handlers hold this instance before the constructor
     * body runs.
     */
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
    /**
     * Both launchers stay null until onCreate; the lambdas throw
     * UninitializedPropertyAccessException if they are used before then.
     */
    public ActivityResultLauncher turnOnLauncher;
    public ActivityResultLauncher turnOffLauncher;
    /**
     * Log tag for the AUTH_LOCAL value printed at the end of onWalletDisconnected.
     */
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
        // For example, 5 gives the five-minute label. Any value other than 0, 1, 5 or 10,
        // including Integer.MAX_VALUE from the never option, gives the never label.
        int autoLockTime = ((Number)this.getSharedPrefs().getPref(0, "TIME_AUTO_LOCK")).intValue();
        String autoLockTimeLabel;
        if (autoLockTime == 0) {
            autoLockTimeLabel = this.getActivity().getString(R.string.auto_lock_immediately);
        } else if (autoLockTime == 1) {
            autoLockTimeLabel = this.getActivity().getString(R.string.auto_lock_1_minute);
        } else if (autoLockTime == 5) {
            autoLockTimeLabel = this.getActivity().getString(R.string.auto_lock_5_minutes);
        } else if (autoLockTime == 10) {
            autoLockTimeLabel = this.getActivity().getString(R.string.auto_lock_10_minutes);
        } else {
            autoLockTimeLabel = this.getActivity().getString(R.string.auto_lock_never);
        }

        this.autoLockLabel.set(autoLockTimeLabel);
        String authLocal = (String)this.getSharedPrefs().getPref("", "AUTH_LOCAL");

        this.fingerprintEnabled.set(Intrinsics.areEqual(authLocal, "FINGERPRINT"));
        ObservableField passcodeField = this.passcodeEnabled;
        passcodeField.set(Intrinsics.areEqual(authLocal, "PASSCODE"));
        // passcodeVisible copies the value just set on the passcode switch, so it is true only for
        // the PASSCODE method.
        Object passcodeValue = passcodeField.get();
        this.passcodeVisible.set(passcodeValue);
        ObservableField requireField = this.requireAuthOpening;
        // Here the opening requirement comes from AUTH_LOCAL being non-empty, whereas onCreate
        // reads REQUIRE_AUTH_LOCAL_OPENING; enableAppLock writes both from the same test.
        requireField.set(authLocal.length() > 0);

        BiometricManager biometricManager = BiometricManager.from(getActivity());
        boolean canUseBiometric = false;
        // biometric unlock is offered only when the device can authenticate and app lock is on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG | BiometricManager.Authenticators.DEVICE_CREDENTIAL) == BiometricManager.BIOMETRIC_SUCCESS : biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS) {
            Object requireValue = requireField.get();
            if ((Boolean) requireValue) {
                canUseBiometric = true;
            }
        }
        this.biometricAvailable.set(canUseBiometric);
        // Re-read after the flags are set, only for the log line below.
        authLocal = (String)this.getSharedPrefs().getPref("", "AUTH_LOCAL");
        AppLogger.info(this.tag, authLocal);
    }

    @Override
    public final void onCreate(ViewDataBinding binding, Intent intent, Bundle savedInstanceState) {
        super.onCreate(binding, intent, savedInstanceState);
        // bind this screen as the layout's view model
        SettingsRowsBinding rowsBinding = (SettingsRowsBinding) getBinding();
        rowsBinding.viewModel = this;
        synchronized (rowsBinding) {
            // Sets a dirty bit under the binding's lock, then notifies and flushes so the rows
            // bind to this view model straight away.
            rowsBinding.uiDirtyFlags |= 0x400L;
        }
        rowsBinding.notifyPropertyChanged(20);
        rowsBinding.executePendingBindings();
        String authLocal = (String)this.getSharedPrefs().getPref("", "AUTH_LOCAL");

        ObservableField passcodeField = this.passcodeEnabled;
        passcodeField.set(Intrinsics.areEqual(authLocal, "PASSCODE"));
        this.fingerprintEnabled.set(Intrinsics.areEqual(authLocal, "FINGERPRINT"));
        // Unlike onWalletDisconnected, this takes the opening requirement from its own stored
        // flag.
        this.requireAuthOpening.set(this.getSharedPrefs().getPref(Boolean.FALSE, "REQUIRE_AUTH_LOCAL_OPENING"));
        this.passcodeVisible.set(passcodeField.get());

        // registerForActivityResult has to be called before the activity reaches STARTED, which is
        // why it is done in onCreate. The turn-off launcher gets callback id 0 and the turn-on
        // launcher gets id 1.
        this.turnOffLauncher = this.getActivity().registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AuthResultCallback(this, 0));
        this.turnOnLauncher = this.getActivity().registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AuthResultCallback(this, 1));
    }

    /** The lock switch's dialog: the passcode alone (true), or the passcode confirmed by a fingerprint (false). */
    @Override
    public final void onDialogResult(boolean usePasscode) {
        openSetPasscode(!usePasscode);
    }

    public final void disableAppLock() {

            // Clears the opening requirement and removes the stored method and passcode, then
            // resets every switch, so a later AUTH_LOCAL read finds no method.
            this.requireAuthOpening.set(Boolean.FALSE);
            this.getSharedPrefs().putPref(Boolean.FALSE, "REQUIRE_AUTH_LOCAL_OPENING");
            this.getSharedPrefs().removePref("AUTH_LOCAL");
            this.getSharedPrefs().removePref("PASSCODE");
            this.passcodeEnabled.set(Boolean.FALSE);
            this.fingerprintEnabled.set(Boolean.FALSE);
            this.passcodeVisible.set(Boolean.FALSE);
            this.requireAuthOpening.set(Boolean.FALSE);
            this.biometricAvailable.set(Boolean.FALSE);

            String message = this.getActivity().getString(R.string.security_lock_off);
            this.startLoading(message, true);
    }

    public final void enableAppLock(String method, String passcode) {
        {
            ObservableField passcodeField = this.passcodeEnabled;
            // For example, PASSCODE turns the passcode switch and passcodeVisible on and
            // fingerprint off, and FINGERPRINT does the reverse. An empty method turns both off
            // and clears the opening requirement.
            passcodeField.set(Intrinsics.areEqual(method, "PASSCODE"));

            this.fingerprintEnabled.set(Intrinsics.areEqual(method, "FINGERPRINT"));
            this.passcodeVisible.set(passcodeField.get());
            ObservableField requireField = this.requireAuthOpening;
            requireField.set(method.length() > 0);
            boolean biometricOk;
            // Biometrics are checked only when a method is set, using the same API split as
            // onWalletDisconnected.
            if ((Boolean) requireField.get()) {
                BiometricManager biometricManager = BiometricManager.from(getActivity());
                biometricOk = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG | BiometricManager.Authenticators.DEVICE_CREDENTIAL) == BiometricManager.BIOMETRIC_SUCCESS : biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS;
            } else {
                biometricOk = false;
            }

            this.biometricAvailable.set(biometricOk);
            // Stores the requirement from the same non-empty test, then passes method and passcode
            // on to updateSecurityMethod.
            this.getSharedPrefs().putPref(method.length() > 0, "REQUIRE_AUTH_LOCAL_OPENING");
            updateSecurityMethod(method, passcode);
        }
    }
}
