/*
 * Click handlers for the security settings rows, wrapped as Kotlin one-argument functions that
 * SecurityViewModel hands to its BooleanSource items. Id 0 and the default branch switch the lock
 * method through a passcode screen or a biometric prompt. Id 1 opens the auto-lock screen, and id
 * 2 starts the passcode change flow with the stored passcode as the one to confirm.
 */
package app.login;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.content.Intent;
import android.view.View;

import app.biometric.BiometricPromptBuilder;
import com.quarovia.depoc.views.activities.AutoLockActivity;
import com.quarovia.depoc.views.activities.SetPasscodeActivity;

// Click handlers of the security settings rows.
public final class SecurityClickLambda extends Lambda implements Function1 {
	public final int id;
	public final SecurityViewModel owner;

	public SecurityClickLambda(SecurityViewModel securityViewModel, int id) {
		super(1);
		this.id = id;
		this.owner = securityViewModel;
	}

    /**
     * Id 0 is used for turnOnClick. When AUTH_LOCAL is not FINGERPRINT, the fingerprint switch is
     * set back to off and the turn-on passcode screen is launched; AuthResultCallback id 1 then
     * decides the new state. With FINGERPRINT stored, the click does nothing.
     */
    public final void onClick(View view) {
			switch (this.id) {
				case 0: {
					String authLocal = (String) this.owner.getSharedPrefs().getPref("", "AUTH_LOCAL");
					if (!Intrinsics.areEqual(authLocal, "FINGERPRINT")) {
						this.owner.fingerprintEnabled.set(Boolean.FALSE);
						ActivityResultLauncher launcher = this.owner.turnOnLauncher;
						if (launcher == null) {
							Intrinsics.throwUninitializedPropertyAccessException("actLauncherAuthPasscode4TurnOnAppLock");
							throw null;
						}
						launcher.launch(this.owner.createPasscodeIntent());
					}
					return;
				}
				case 1: {
					this.owner.getClass();
					Intent intent = new Intent(this.owner.getActivity(), AutoLockActivity.class);
					this.owner.getActivity().startActivity(intent);
					return;
				}
				case 2: {
					this.owner.getClass();
					Intent intent = new Intent(this.owner.getActivity(), SetPasscodeActivity.class);
					// The change flow starts by checking the current passcode, so the stored one
					// is sent as PASSCODE_VALUE.
					intent.putExtra("INPUT_PASSCODE_ACTION", "CONFIRM_PASSCODE_2_CHANGE");
					intent.putExtra("PASSCODE_VALUE", (String) this.owner.getSharedPrefs().getPref("", "PASSCODE"));
					this.owner.getActivity().startActivity(intent);
					return;
				}
				// Id 3, used for turnOffClick, and any other id land here. When AUTH_LOCAL is not
				// PASSCODE, the passcode switch is reset and a biometric prompt is shown. Its
				// three outcomes map to SecurityActionLambda ids 0, 1 and 2: success sets the
				// passcode method, and the other two relaunch the turn-on passcode screen.
				default: {
					String authLocal = (String) this.owner.getSharedPrefs().getPref("", "AUTH_LOCAL");
					if (!Intrinsics.areEqual(authLocal, "PASSCODE")) {
						this.owner.passcodeEnabled.set(Boolean.FALSE);
						BiometricPromptBuilder builder = new BiometricPromptBuilder(this.owner.getActivity());
						SecurityActionLambda onSuccess = new SecurityActionLambda(this.owner, 0);
						SecurityActionLambda onFailure = new SecurityActionLambda(this.owner, 1);
						SecurityActionLambda onCancel = new SecurityActionLambda(this.owner, 2);
						boolean confirmNewPasscode = false;

						builder.show(onSuccess, onFailure, onCancel, confirmNewPasscode);
					}
					return;
				}
			}
		}

    @Override
    public final Object invoke(Object arg) {
        onClick((View) arg);
        return Unit.INSTANCE;
    }
}
