/*
 * Stateless helpers that route through a few cores: the log methods go through orEmpty and
 * android.util.Log, the many aliases call their namesakes, and the preference getters build a new
 * TypedHolder on each call. Wallet name and icon come from a case-insensitive substring test on
 * the url, and any other url, null included, gets the second wallet app. randomIndexes shuffles 0
 * to 11 and takes count of them, so a count above 12 yields 12 and a negative count throws.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import app.base.BaseActivity
import app.resources.TypedHolder
import com.auth0.android.authentication.ParameterBuilder
import com.quarovia.depoc.R
import com.quarovia.depoc.views.activities.SetPasscodeActivity

/**
 * The app's small helpers: logging, null-safe text, the wallet names and icons, the preferences, and the app lock.
 */
object AppLogger {
    @JvmStatic
    fun log(tag: String?, msg: String?) {
        // The message goes through orEmpty because android.util.Log rejects a null message.
        Log.d(tag, orEmpty(msg))
    }

    @JvmStatic
    fun v(tag: String?, msg: String?) {
        Log.v(tag, orEmpty(msg))
    }

    /**
     * Aliases like this one add no behaviour; each calls its namesake with the same arguments.
     */
    @JvmStatic
    fun debug(tag: String?, msg: String?) = log(tag, msg)

    @JvmStatic
    fun info(tag: String?, msg: String?) {
        Log.i(tag, orEmpty(msg))
    }

    @JvmStatic
    fun logInfo(tag: String?, msg: String?) = info(tag, msg)

    @JvmStatic
    fun warn(tag: String?, msg: String?) {
        Log.w(tag, orEmpty(msg))
    }

    @JvmStatic
    fun logWarning(tag: String?, msg: String?) = warn(tag, msg)

    @JvmStatic
    fun logError(tag: String?, msg: String?) {
        Log.e(tag, orEmpty(msg))
    }

    /** An analytics event: logged with the screen it came from. */
    @JvmStatic
    fun logEvent(name: String?, value: String?, activity: Activity?) {
        // A null activity shows as "null" inside the parentheses.
        info(name, orEmpty(value) + " (" + activity?.javaClass?.simpleName + ")")
    }

    /** null becomes "". */
    @JvmStatic
    fun orEmpty(text: String?): String = text ?: ""

    @JvmStatic
    fun safeString(text: String?): String = orEmpty(text)

    @JvmStatic
    fun format(text: String?): String = orEmpty(text)

    @JvmStatic
    fun normalize(text: String?): String = orEmpty(text)

    @JvmStatic
    fun textOf(text: String?): String = orEmpty(text)

    /** The error's message, or its name when it has none. */
    @JvmStatic
    fun getErrorMessage(error: Throwable?): String = error?.message ?: error?.toString() ?: ""

    @JvmStatic
    fun messageOf(error: Throwable?): String = getErrorMessage(error)

    /** The icon of the wallet app a WalletConnect url belongs to. */
    @JvmStatic
    fun iconFor(url: String?): Int =
        if (orEmpty(url).contains("metamask", true)) R.drawable.ic_metamask else R.drawable.ic_trust_wallet

    /** The display name of the wallet app a WalletConnect url belongs to. */
    @JvmStatic
    fun shortName(url: String?): String =
        if (orEmpty(url).contains("metamask", true)) "MetaMask" else "Trust Wallet"

    /**
     * As an operator it lets Kotlin callers write AppLogger[context]; every call builds a new
     * TypedHolder.
     */
    @JvmStatic
    operator fun get(context: Context): TypedHolder = TypedHolder(context)

    @JvmStatic
    fun createPrefs(context: Context): TypedHolder = get(context)

    @JvmStatic
    fun prefsFor(context: Context): TypedHolder = get(context)

    @JvmStatic
    fun getPreferences(context: Context): TypedHolder = get(context)

    /**
     * With an app lock stored (AUTH_LOCAL), opens the passcode screen for action; without one, runs onDone.
     */
    @JvmStatic
    fun runOnce(activity: BaseActivity?, action: String, onDone: (() -> Unit)?) {
        // A null activity does nothing, and onDone does not run.
        if (activity == null) return
        val prefs = get(activity)
        // The lock counts as stored whenever the AUTH_LOCAL value read is non-empty.
        if (prefs.getPref("", "AUTH_LOCAL").isNotEmpty()) {
            val intent = Intent(activity, SetPasscodeActivity::class.java)
            intent.putExtra("INPUT_PASSCODE_ACTION", action)
            // The stored passcode goes to the passcode screen as an extra. onDone is not run on
            // this path; what follows is left to that screen and the action string.
            intent.putExtra("PASSCODE_VALUE", prefs.getPref("", "PASSCODE"))
            activity.startActivity(intent)
        } else {
            onDone?.invoke()
        }
    }

    @JvmStatic
    fun lock(activity: BaseActivity?, action: String, onDone: (() -> Unit)?) = runOnce(activity, action, onDone)

    @JvmStatic
    fun newParameterBuilder(): ParameterBuilder = ParameterBuilder.newBuilder()

    /** count different indexes out of the 12 words of a recovery phrase, in random order. */
    @JvmStatic
    fun randomIndexes(count: Int): ArrayList<Int> = ArrayList((0 until 12).shuffled().take(count))
}
