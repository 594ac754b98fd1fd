/*
 * Builds a fresh BiometricPrompt on each call and shows it at once, with its callbacks delivered
 * on the main thread. Only the title depends on confirmNewPasscode.
 */
package app.biometric

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.auth.BiometricCallback

/**
 * Asks for a fingerprint. confirmNewPasscode is true when the fingerprint confirms a passcode just set.
 */
class BiometricPromptBuilder(val activity: FragmentActivity) {
    @JvmField
    val logTag: String = "BiometricPromptBuilder"

    fun authenticate(onSuccess: () -> Unit, onError: () -> Unit, onFailed: () -> Unit, confirmNewPasscode: Boolean) {
        // Note the order here: onError comes before onSuccess, unlike this method's parameters.
        val callback = BiometricCallback(this, onError, onSuccess, onFailed)
        val prompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback)
        // PromptInfo requires a negative button text when device credentials are not allowed, so
        // the Cancel label cannot be dropped.
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle(if (confirmNewPasscode) "Use your fingerprint too" else "Unlock with your fingerprint")
            .setNegativeButtonText("Cancel")
            .build()
        prompt.authenticate(info)
    }

    fun show(onSuccess: () -> Unit, onError: () -> Unit, onFailed: () -> Unit, confirmNewPasscode: Boolean) =
        authenticate(onSuccess, onError, onFailed, confirmNewPasscode)
}
