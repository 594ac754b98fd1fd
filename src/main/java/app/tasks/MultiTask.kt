package app.tasks

import app.util.AppLogger
import app.events.PasscodeStatusEvent
import app.login.BaseFragment
import kotlin.jvm.internal.Lambda

/**
 * Bundle of tasks.
 *
 * @param[kind] Selects the task to run.
 * @param[target] The task target.
 * @param[payload] The task payload.
 * @param[extra] Extra data for the task.
 */
class MultiTask(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?
) : Lambda<Any?>(0), Function0<Any?> {
    // Runs the tasks that return nothing.
    @Suppress("UNCHECKED_CAST")
    fun execute() {
        when(kind) {
            0x1 -> {
                AppLogger.v("updateSecurityMethod SET", "FINGERPRINT")
                (target as BaseFragment).let {
                    it.SharePresfs.putPref("FINGERPRINT", "AUTH_LOCAL")
                    it.SharePresfs.putPref((payload as PasscodeStatusEvent).passcode, "PASSCODE")
                    AppLogger.v("updateSecurityMethod GET", it.SharePresfs.getPref("", "AUTH_LOCAL") as String)
                    (extra as Function0<*>?)?.invoke()
                }
            }
        }
    }

    override fun invoke(): Any? =
        when(kind) {
            else -> {
                // Kind 1, and any unlisted kind, run execute and yield Unit.
                execute()
                Unit
            }
        }
}