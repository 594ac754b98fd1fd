package app.login;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import app.biometric.BiometricPromptBuilder;
import datastore.DispatchTask;

// Handles the results of the passcode screens launched to switch app lock off (0) or on (1).
public final class AuthResultCallback implements ActivityResultCallback {
	public final int id;
	public final SecurityViewModel owner;

	public AuthResultCallback(SecurityViewModel owner, int id) {
		this.id = id;
		this.owner = owner;
	}

	@Override
	public final void onActivityResult(Object object) {
		int o = id;
		SecurityViewModel r = owner;
        ActivityResult act = (ActivityResult) object;
        switch (o) {
            case 0:
                if (act.getResultCode() == Activity.RESULT_OK) {
                    r.disableAppLock();
                }
                return;
            default:
                if (act.getResultCode() == Activity.RESULT_OK) {
                    String authLocal = (String) r.getSharedPrefs().getPref("", "AUTH_LOCAL");
                    String passcodeValue = (String) r.getSharedPrefs().getPref("", "PASSCODE");

                    if (Intrinsics.areEqual(authLocal, "PASSCODE")) {
                        BiometricPromptBuilder biometricPromptBuilder = new BiometricPromptBuilder(r.getActivity());
                        biometricPromptBuilder.show(new DispatchTask(2, r, passcodeValue),
                                NoOpAction.third,
                                NoOpAction.fourth,
                                true);
                    } else if (Intrinsics.areEqual(authLocal, "FINGERPRINT")) {
                        r.enableAppLock("PASSCODE", passcodeValue);
                    }
                }
                return;
        }
	}
}
