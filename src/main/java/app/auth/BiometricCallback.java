/*
 * Adapts BiometricPrompt's callback to three zero-argument actions. The prompt's error code,
 * message and result object are dropped, so each action learns only which outcome happened.
 */
package app.auth;

import app.biometric.BiometricPromptBuilder;
import app.util.AppLogger;

import androidx.biometric.BiometricPrompt;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps prompt outcomes to actions: an error runs onError, a failed try onFailed and a match onSuccess. Each logs
 * under the owner's tag before running its action.
 */
public final class BiometricCallback extends BiometricPrompt.AuthenticationCallback {
    /**
     * Read only for its log tag.
     */
    public final BiometricPromptBuilder owner;
    public final Function0 onError;
    public final Function0 onSuccess;
    public final Function0 onFailed;

    public BiometricCallback(BiometricPromptBuilder owner, Function0 onError, Function0 onSuccess, Function0 onFailed) {
        this.owner = owner;
        this.onError = onError;
        this.onSuccess = onSuccess;
        this.onFailed = onFailed;
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        // A non-null message is required, though neither it nor errorCode reaches onError.
        Intrinsics.checkNotNullParameter(errString, "errString");
        AppLogger.logInfo(owner.logTag, "onAuthenticationError");
        onError.invoke();
    }

    /**
     * The prompt reports this when a biometric was read but not recognised. The prompt stays open,
     * so this can fire several times before a success or an error.
     */
    @Override
    public final void onAuthenticationFailed() {
        AppLogger.logInfo(owner.logTag, "onAuthenticationFailed");
        onFailed.invoke();
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        AppLogger.logInfo(owner.logTag, "onAuthenticationSucceeded");
        onSuccess.invoke();
    }
}
