package app.auth;

import app.biometric.BiometricPromptBuilder;
import app.logging.AppLogger;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps prompt outcomes to actions: O runs onError, P runs onFailed and Q runs onSuccess. Each logs
 * under the owner's tag before running its action.
 */
public final class BiometricCallback extends H4.g_2 {
    public final BiometricPromptBuilder owner;
    public final Q5.a_2 onError;
    public final Q5.a_2 onSuccess;
    public final Q5.a_2 onFailed;

    public BiometricCallback(BiometricPromptBuilder owner, Q5.a_2 onError, Q5.a_2 onSuccess, Q5.a_2 onFailed) {
        this.owner = owner;
        this.onError = onError;
        this.onSuccess = onSuccess;
        this.onFailed = onFailed;
    }

    @Override
    public final void O(CharSequence errString) {
        Intrinsics.checkNotNullParameter(errString, "errString");
        AppLogger.logInfo((String) owner.logTag, "onAuthenticationError");
        onError.d();
    }

    @Override
    public final void P() {
        AppLogger.logInfo((String) owner.logTag, "onAuthenticationFailed");
        onFailed.d();
    }

    @Override
    public final void Q(o.s_2 result) {
        Intrinsics.checkNotNullParameter(result, "result");
        AppLogger.logInfo((String) owner.logTag, "onAuthenticationSucceeded");
        onSuccess.d();
    }
}
