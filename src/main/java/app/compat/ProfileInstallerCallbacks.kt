/*
 * Holds static helpers together with callbacks for four interfaces. The companion rebuilds a
 * SavedStateHandle from a restored Bundle, builds objects around a fresh random id or a given
 * owner, and deletes text around a collapsed cursor. That deletion counts either UTF-16 chars or
 * whole code points through orDefault (walking backward) and andThen (walking forward), then
 * widens the range to cover overlapping e0.C_2 spans. On the instance side, s and k write install
 * results to the log under the ProfileInstaller tag, a and c allocate bitmaps, and b recycles one.
 */
package app.compat

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.method.TransformationMethod
import android.util.Log
import android.view.inputmethod.InputConnection
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import java.io.InputStreamReader
import java.util.UUID

class ProfileInstallerCallbacks : k.B_2, y0.e_2, C1.d_2, u1.e_2 {

    companion object {
        /**
         * Mutable static slot exposed to Java as a field; it starts null and no code in this class
         * assigns it.
         */
        @JvmField
        var instance: ProfileInstallerCallbacks? = null

        @JvmStatic
        fun createSavedStateController(owner: B0.f_2): B0.e_2 {
            return B0.e_2(owner)
        }

        /**
         * Each call passes a fresh UUID.randomUUID() string and a trailing null, so two calls with
         * identical arguments still differ in that string.
         */
        @JvmStatic
        fun createBackStackEntry(
            context: Context?,
            destination: r0.C_2?,
            bundle: Bundle?,
            hostLifecycleState: Lifecycle.State,
            viewModelStoreProvider: r0.w_2?
        ): r0.k_2 = r0.k_2(
            context, destination, bundle,
            hostLifecycleState,
            viewModelStoreProvider,
            UUID.randomUUID().toString(),
            null
        )

        /**
         * With no bundle, defaultState's entries are copied into a HashMap, or an empty handle is
         * made when both are null. With a bundle, its parallel "keys" and "values" lists are
         * zipped, and any other bundle shape throws IllegalStateException.
         */
        @JvmStatic
        fun restoreSavedStateHandle(bundle: Bundle?, defaultState: Bundle?): SavedStateHandle {
            val map: MutableMap<String, Any?>
            if (bundle == null) {
                if (defaultState == null) {
                    return SavedStateHandle()
                } else {
                    map = HashMap()
                    for (key in defaultState.keySet()) {
                        map[key] = defaultState.get(key)
                    }
                }
                return SavedStateHandle(map)
            }
            // The class loader is set before the lists are read so that their Parcelable elements
            // are unmarshalled with the class loader that loaded SavedStateHandle.
            bundle.setClassLoader(SavedStateHandle::class.java.getClassLoader()!!)
            val keys: ArrayList<*>? = bundle.getParcelableArrayList<Parcelable>("keys")
            val values: ArrayList<*>? = bundle.getParcelableArrayList<Parcelable>("values")
            if (keys != null && values != null && keys.size == values.size) {
                // LinkedHashMap keeps the stored order, so keys [a, b] with values [1, 2] give a=1
                // then b=2. A key that is not a String makes the cast throw ClassCastException.
                map = LinkedHashMap<String, Any?>()
                val size = keys.size
                var i = 0
                while (i < size) {
                    map.put(keys.get(i) as String, values.get(i))
                    i++
                }
                return SavedStateHandle(map)
            }
            throw IllegalStateException("Invalid bundle passed as restored state".toString())

        }

        /**
         * The result is cast to a nullable r0.C_2, so a null from P0 comes back as null, while a
         * value of another type throws ClassCastException.
         */
        @JvmStatic
        fun getFirstEntry(holder: r0.E_2): r0.C_2? =
            d7.m_2.P0(d7.o_2.K0(holder.s(holder.t, true), r0.b_2.r)) as r0.C_2?

        @JvmStatic
        fun deleteSurroundingCodePoints(connection: InputConnection?, editable: Editable?, beforeLength: Int, afterLength: Int, codePoints: Boolean): Boolean {
            // reads a static field of e0.l_2, which makes sure that class is initialized
            val classInit: Any? = e0.l_2.j
            val handled: Boolean = false
            if (editable == null || connection == null || beforeLength < 0 || afterLength < 0) {
                return handled
            }
            var start: Int = Selection.getSelectionStart(editable)
            var end: Int = Selection.getSelectionEnd(editable)
            // Only a collapsed cursor is handled: a missing selection (-1) or a selected range
            // such as 2..5 returns false.
            if (start == -1 || end == -1 || start != end) {
                return handled
            }
            // Code-point mode counts a surrogate pair as one unit. For "a" + pair + "b" with the
            // cursor at 3 and beforeLength 1, orDefault steps back over both halves to 1. A broken
            // pair on either side yields -1, and nothing is deleted.
            if (codePoints) {
                val newStart: Int = orDefault(editable, start, Math.max(beforeLength, 0))
                val newEnd: Int = andThen(editable, end, Math.max(afterLength, 0))
                if (newStart == -1 || newEnd == -1) {
                    return handled
                }
                start = newStart
                end = newEnd
            } else {
                // Char mode clamps to the text: cursor 5, beforeLength 2, afterLength 10 and
                // length 8 give the range 3..8.
                start = Math.max(start - beforeLength, 0)
                end = Math.min(end + afterLength, editable.length)
            }
            // Nothing is deleted unless the range overlaps at least one e0.C_2 span, so plain text
            // around the cursor makes this return false.
            val spans: Array<e0.C_2>? = editable.getSpans(start, end, e0.C_2::class.java)
            if (spans == null || spans.isEmpty()) {
                return handled
            }
            // The range grows to cover every overlapping span whole; for example, range 4..5 with
            // a span at 2..6 becomes 2..6.
            for (span in spans) {
                val spanStart: Int = editable.getSpanStart(span)
                val spanEnd: Int = editable.getSpanEnd(span)
                start = Math.min(spanStart, start)
                end = Math.max(spanEnd, end)
            }
            val deleteStart: Int = Math.max(start, 0)
            val deleteEnd: Int = Math.min(end, editable.length)
            // Wrapping the delete in a batch edit lets the connection treat it as one change, and
            // true is returned only after the delete has run.
            connection.beginBatchEdit()
            editable.delete(deleteStart, deleteEnd)
            connection.endBatchEdit()
            return true
        }

        // Walks back from index over count code points; returns the new index, or -1 on a broken surrogate pair
        private fun orDefault(text: CharSequence, index: Int, count: Int): Int {
            var result: Int = 0
            if (index >= 0 && text.length >= index && count >= 0) {
                var inPair: Boolean = false
                var remaining: Int = count
                var position: Int = index
                while (true) {
                    if (remaining != 0) {
                        position--
                        if (position < 0) {
                            // Reaching the start of the text clamps the result to 0, so asking for
                            // more code points than exist deletes back to the beginning. The
                            // exception is a walk that stopped halfway through a pair, which
                            // returns -1.
                            return (if (inPair) -1 else 0)
                        }
                        val charAt: Char = text.get(position)
                        if (inPair) {
                            if (!Character.isHighSurrogate(charAt)) {
                                return -1
                            }
                            remaining--
                            inPair = false
                        } else if (Character.isSurrogate(charAt)) {
                            if (Character.isHighSurrogate(charAt)) {
                                return -1
                            }
                            inPair = true
                        } else {
                            remaining--
                        }
                    } else {
                        result = position
                        break
                    }
                }
            } else {
                // An index outside 0..length or a negative count is rejected with -1.
                return -1
            }
            return result
        }

        // Walks forward from index over count code points; returns the new index, or -1 on a broken surrogate pair
        private fun andThen(text: CharSequence, index: Int, count: Int): Int {
            val length: Int = text.length
            var inPair: Boolean
            var position: Int = index
            if (position >= 0 && length >= position) {
                var remaining: Int = count
                if (remaining < 0) {
                    return -1
                }
                inPair = false
                while (remaining != 0) {
                    if (position >= length) {
                        // Reaching the end clamps to length; for example, cursor 2 with
                        // afterLength 9 in a 4-char text gives 4. A text that ends right after a
                        // lone high surrogate gives -1 instead.
                        return (if (inPair) -1 else length)
                    }
                    val charAt: Char = text.get(position)
                    if (inPair) {
                        if (!Character.isLowSurrogate(charAt)) {
                            return -1
                        }
                        position++
                        remaining--
                        inPair = false
                    } else if (Character.isSurrogate(charAt)) {
                        if (Character.isLowSurrogate(charAt)) {
                            return -1
                        }
                        position++
                        inPair = true
                    } else {
                        position++
                        remaining--
                    }
                }
            } else {
                return -1
            }
            return position
        }

    }

    constructor() {}

    constructor(level: Int) {
        initLevel(level)
    }

    constructor(level: Int, version: Int) {
        this.initLevelForVersion(level, version)
    }

    constructor(level: Int, version: Int, variant: Int) {}

    override fun f(value: Int) {

    }

    override fun g() {

    }

    fun onReset() {
    }

    private fun initLevel(level: Int) {

    }

    /**
     * Levels 2, 14–26, 28 and 29 go to initLevel unchanged, and any other level, such as 27 or 30,
     * is passed as 1.
     */
    private fun initLevelForVersion(level: Int, version: Int) {
        when (level) {
            2 -> {
                this.initLevel(2)
            }

            28 -> {
                this.initLevel(28)
            }

            29 -> {
                this.initLevel(29)
            }

            14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26 -> {
                this.initLevel(level)
            }

            else -> {
                this.initLevel(1)
            }
        }
    }

    override fun d(target: k.o_2?, flag: Boolean) {

    }

    fun onEnabledChanged(enabled: Boolean) {

    }

    fun onSkipChanged(skip: Boolean) {

    }

    fun onDesiredFormatChanged(supported: Boolean) {

    }

    /**
     * Reports only through a debug log line under the ProfileInstaller tag; nothing else changes.
     */
    override fun k() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun e(reader: InputStreamReader?): Any? {
        return null
    }



    fun onStatus(status: Boolean) {

    }

    override fun q(target: k.o_2?): Boolean {
        return false
    }

    fun wrapTransformation(transformationMethod: TransformationMethod?): TransformationMethod? {
        return transformationMethod
    }

    /**
     * Maps each known result code to its label and logs it. A code outside 1–8, 10 and 11, such as
     * 9, logs an empty message at debug level.
     */
    override fun s(code: Int, data: Any?) {
        var message = ""
        when (code) {
            1 -> message = "RESULT_INSTALL_SUCCESS"
            2 -> message = "RESULT_ALREADY_INSTALLED"
            3 -> message = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> message = "RESULT_NOT_WRITABLE"
            5 -> message = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> message = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> message = "RESULT_IO_EXCEPTION"
            8 -> message = "RESULT_PARSE_EXCEPTION"
            10 -> message = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> message = "RESULT_DELETE_SKIP_FILE_SUCCESS"
        }
        // Codes 6, 7 and 8 log at error level with data attached as the throwable, so for these
        // codes data must be a Throwable or null, or the cast throws ClassCastException.
        if (code == 6 || code == 7 || code == 8) {
            Log.e(
                "ProfileInstaller",
                message,
                data as Throwable?
            )
        } else {
            Log.d("ProfileInstaller", message)
        }
    }

    /**
     * Allocates a new bitmap on every call with no reuse, and c below behaves the same way. A null
     * config makes the !! throw NullPointerException.
     */
    override fun a(width: Int, height: Int, config: Bitmap.Config?): Bitmap {
        return Bitmap.createBitmap(width, height, config!!)
    }

    /**
     * Frees the bitmap's pixel memory at once, so the caller must not draw or read it after this
     * call.
     */
    override fun b(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun c(
        width: Int,
        height: Int,
        config: Bitmap.Config?
    ): Bitmap {
        return Bitmap.createBitmap(width, height, config!!)
    }

    fun isAvailable(): Boolean {
        return false
    }

    fun filterInputs(inputFilters: Array<InputFilter>?): Array<InputFilter>? {
        return inputFilters
    }

    /**
     * Throws NameNotFoundException when packageName is not installed; the signatures come from the
     * PackageInfo that is filled because of the PackageManager.GET_SIGNATURES flag.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageSignatures(pm: PackageManager, packageName: String): Array<Signature?>? {
        return pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }
}
