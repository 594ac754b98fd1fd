/*
 * Wraps one security-settings action as a Kotlin no-argument function, so the biometric prompt and
 * the dialogs can call it as a callback. The id fixed at construction picks the action: enabling
 * the lock, relaunching a passcode screen through one of the view model's launchers, or disabling
 * the lock. The launchers are created in SecurityViewModel.onCreate, so ids 1, 2, 4 and 5 only
 * work after that has run.
 */
package app.login;

import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Actions run by the biometric prompt and the app lock dialogs of the security settings.
public final class SecurityActionLambda extends Lambda implements Function0 {
    public final int id;
    public final SecurityViewModel viewModel;

    public SecurityActionLambda(SecurityViewModel securityViewModel, int id) {
        super(0);
        this.id = id;
        this.viewModel = securityViewModel;
    }

    /**
     * SecurityClickLambda builds ids 0, 1 and 2 as the three callbacks of its biometric prompt.
     */
    public final void runAction()
    {
        switch (id) {
            case 0: {
                // Id 0 enables the passcode method with the stored passcode. The method is fixed
                // even when AUTH_LOCAL held FINGERPRINT.
                String passcode = (String) this.viewModel.getSharedPrefs().getPref("", "PASSCODE");
                this.viewModel.enableAppLock("PASSCODE", passcode);
                return;
            }
            case 1: {
                ActivityResultLauncher launcher = this.viewModel.turnOnLauncher;
                if (launcher == null) {
                    // A null launcher means onCreate has not run yet. This call throws
                    // UninitializedPropertyAccessException, so the throw null after it is never
                    // reached.
                    Intrinsics.throwUninitializedPropertyAccessException("actLauncherAuthPasscode4TurnOnAppLock");
                    throw null;
                }
                // The result arrives at AuthResultCallback with id 1, the turn-on branch.
                launcher.launch(this.viewModel.createPasscodeIntent());
                return;
            }
            case 2: {
                ActivityResultLauncher launcher = this.viewModel.turnOnLauncher;
                if (launcher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("actLauncherAuthPasscode4TurnOnAppLock");
                    throw null;
                }
                launcher.launch(this.viewModel.createPasscodeIntent());
                return;
            }
            case 3:
                this.viewModel.disableAppLock();
                return;
            case 4: {
                ActivityResultLauncher launcher = this.viewModel.turnOffLauncher;
                if (launcher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("actLauncherAuthPasscode4TurnOffAppLock");
                    throw null;
                }
                // The result arrives at AuthResultCallback with id 0, which disables the lock on
                // RESULT_OK.
                launcher.launch(this.viewModel.createPasscodeIntent());
                return;
            }
            case 5: {
                ActivityResultLauncher launcher = this.viewModel.turnOffLauncher;
                if (launcher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("actLauncherAuthPasscode4TurnOffAppLock");
                    throw null;
                }
                launcher.launch(this.viewModel.createPasscodeIntent());
                return;
            }
            default:
                // Any other id re-applies whatever method and passcode are stored. For example,
                // FINGERPRINT with 1234 keeps fingerprint on with that passcode.
                String authLocal = (String) this.viewModel.getSharedPrefs().getPref("", "AUTH_LOCAL");
                String passcode = (String) this.viewModel.getSharedPrefs().getPref("", "PASSCODE");
                this.viewModel.enableAppLock(authLocal, passcode);
                return;
        }
    }

    @Override
    public final Object invoke() {
        runAction();
        return Unit.INSTANCE;
    }
}
