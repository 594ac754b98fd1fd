/*
 * Reacts to the result of a passcode screen started through an activity result launcher. The id
 * picks the branch: 0 turns app lock off, and any other value runs the turn-on path. Only a
 * RESULT_OK result does anything, so a cancelled or back-pressed screen leaves the settings
 * untouched. The work is handed to the owning SecurityViewModel, which supplies the stored lock
 * method and passcode.
 */
package app.login;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import app.biometric.BiometricPromptBuilder;
import datastore.DispatchTask;

// Handles the results of the passcode screens launched to switch app lock off (0) or on (1).
public final class AuthResultCallback implements ActivityResultCallback {
	/**
	 * Branch selector fixed at construction; SecurityViewModel.onCreate registers one instance
	 * with 0 for its turn-off launcher and one with 1 for its turn-on launcher.
	 */
	public final int id;
	public final SecurityViewModel owner;

	public AuthResultCallback(SecurityViewModel owner, int id) {
		this.id = id;
		this.owner = owner;
	}

	@Override
	public final void onActivityResult(Object arg) {
		int kind = id;
		SecurityViewModel viewModel = owner;
        ActivityResult result = (ActivityResult) arg;
        switch (kind) {
            case 0:
                if (result.getResultCode() == Activity.RESULT_OK) {
                    viewModel.disableAppLock();
                }
                return;
            // Any id other than 0 lands here. With AUTH_LOCAL holding PASSCODE, a biometric prompt
            // is shown and given the stored passcode. With FINGERPRINT, the lock switches straight
            // to the passcode method with that passcode. Any other stored value does nothing.
            default:
                if (result.getResultCode() == Activity.RESULT_OK) {
                    String authLocal = (String) viewModel.getSharedPrefs().getPref("", "AUTH_LOCAL");
                    String passcodeValue = (String) viewModel.getSharedPrefs().getPref("", "PASSCODE");

                    if (Intrinsics.areEqual(authLocal, "PASSCODE")) {
                        BiometricPromptBuilder biometricPromptBuilder = new BiometricPromptBuilder(viewModel.getActivity());
                        biometricPromptBuilder.show(new DispatchTask(2, viewModel, passcodeValue),
                                NoOpAction.third,
                                NoOpAction.fourth,
                                true);
                    } else if (Intrinsics.areEqual(authLocal, "FINGERPRINT")) {
                        viewModel.enableAppLock("PASSCODE", passcodeValue);
                    }
                }
                return;
        }
	}
}
