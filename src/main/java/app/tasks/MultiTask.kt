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
    /* Out of the build: the first commit's lines here are a library's internals that no job reaches.
    // Building the certificate chain.
    @Suppress("UNCHECKED_CAST")
    fun buildCertChain(): List<Certificate> =
        when(kind) {
            // With no b, the payload list is returned as is, and every element must be an
            // X509Certificate or the cast throws ClassCastException.
            0x4 -> {
                val cleaner = (target as p7.g_2).b
                val trustAnchors =
                    if (cleaner != null) cleaner.j(extra as String, payload as List<Certificate>)
                    else payload as List<Certificate>
                trustAnchors.map { it as X509Certificate }
            }
            else -> {
                // b must be non-null on this path; the !! throws NullPointerException otherwise.
                val cleaner = (target as p7.g_2).b!!
                val chain = (payload as p7.q_2).a()
                cleaner.j((extra as p7.a_2).i.d, chain)
            }
        }

    */
) : Lambda<Any?>(0), Function0<Any?> {
    // Runs the tasks that return nothing.
    @Suppress("UNCHECKED_CAST")
    fun execute() {
        when(kind) {
            /* Out of the build: the first commit's lines here are a library's internals that no job reaches.
            0x0 -> {
                val state = payload as r0.o_2
                val fragment = extra as j0.y_2
                for (entry in state.f.a.value as Iterable<r0.k_2>) {
                    if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                        Log.v(
                            "FragmentNavigator",
                            "Marking transition complete for entry $entry due to fragment $fragment viewmodel being cleared"
                        )
                    }
                    state.b(entry)
                }
            }
            */
            0x1 -> {
                AppLogger.v("updateSecurityMethod SET", "FINGERPRINT")
                (target as BaseFragment).let {
                /* Out of the build: the first commit's lines here are a library's internals that no job reaches.
                }
            }
            else -> {
                // Send the message as a text frame over the web socket.
                val connection = payload as p7.M_2
                val envelope = (extra as Envelope)
                val message = target as Message2
                val text = envelope.a.d(mapOf(
                    "topic" to message.a,
                    "type" to message.b,
                    "payload" to message.c,
                ))
                val socket = connection as D7.f_2
                val frame = t7.b_2.i(text)
                synchronized(socket) {
                    // Once u or r is set, frames are dropped without any error.
                    if (!socket.u && !socket.r) {
                        val queueSize = socket.q
                        val data = frame.a
                        // Queue limit of 16 MiB.
                        if (data.size + queueSize > 16777216L) {
                            socket.b(1001, null)
                        } else {
                            // The size is counted before the frame is queued, under the same lock,
                            // so concurrent senders cannot both pass the limit check.
                            socket.q = queueSize + data.size
                            socket.p.add(D7.d_2(frame))
                            socket.e()
                        }
                    }
                */
                    it.sharedPrefs.putPref("FINGERPRINT", "AUTH_LOCAL")
                    it.sharedPrefs.putPref((payload as PasscodeStatusEvent).passcode, "PASSCODE")
                    AppLogger.v("updateSecurityMethod GET", it.sharedPrefs.getPref("", "AUTH_LOCAL"))
                    (extra as Function0<*>?)?.invoke()
                }
            }
        }
    }

    override fun invoke(): Any? =
        when(kind) {
            /* Out of the build: the first commit's lines here are a library's internals that no job reaches.
            0x2 -> {
                // Find the Java generic type of the supertype.
                val self = target as V6.B_2
                val supertype = self.L0().t()
                // Only class types are accepted; any other supertype throws.
                if (supertype !is g6.f_2) {
                    throw E5.g_2(
                        "Supertype not a class: $supertype",
                        2
                    )
                }
                val superclass = a6.B0_2.j(supertype)
                    ?: throw E5.g_2(
                        "Unsupported superclass of ${payload as a6.y_2}: $supertype",
                        2
                    )
                val ext = (extra as a6.B_2)
                with (ext) {
                    // Reflection returns interfaces and genericInterfaces in the same order, so
                    // the index found in one selects the matching generic type.
                    if (b.superclass == superclass) {
                        b.genericSuperclass
                    } else {
                        val ti = F5.m_2.F0(superclass, b.interfaces)
                        // A negative index means the class is not a direct supertype.
                        if (ti >= 0) {
                            b.genericInterfaces[ti]
                        } else {
                            throw E5.g_2(
                                "No superclass of ${payload as a6.y_2} in Java reflection for $supertype",
                                2
                            )
                        }
                    }
                }
            }
            0x3 -> {
                val self = target as F6.z_2
                val stream = payload as ByteArrayInputStream
                val registry = ((extra as T6.o_2).b.a as R6.l_2).p
                (self as F6.c_2).a(stream, registry)
            }
            // Both certificate kinds go through buildCertChain, which treats 4 specially and sends
            // every other kind to its second branch.
            0x4 -> buildCertChain()
            0x5 -> buildCertChain()
            */
            else -> {
                // Kind 1, and any unlisted kind, run execute and yield Unit.
                execute()
                Unit
            }
        }
}