/*
 * Runs the block on these prefs, then marks the returned prefs committed.
 */
package app.prefs.flow

suspend fun Prefs.editPrefs(block: suspend (Prefs) -> Prefs): Prefs {
    return block(this).apply { (this as MutablePrefs).committed.set(true) }
}
