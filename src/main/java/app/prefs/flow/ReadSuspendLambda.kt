/*
 * Runs the block on a new MutablePrefs built from a copy of this map, then returns that new
 * instance.
 */
package app.prefs.flow

import java.util.Collections

suspend fun Prefs.readPrefs(block: suspend (MutablePrefs) -> Unit): MutablePrefs {
    return MutablePrefs(Collections.unmodifiableMap((this as MutablePrefs).map).toMutableMap(), false)
        .apply { block(this) }
}
