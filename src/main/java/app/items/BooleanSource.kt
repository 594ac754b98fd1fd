/*
 * A null onClick makes handleClick a no-op; flags is stored but not read by this class.
 */
package app.items

import android.view.View

/**
 * A click action that a binding hands its view's clicks to. flags is the type of the row it serves.
 */
class BooleanSource(@JvmField val onClick: ((View) -> Unit)?, val flags: Int = 15) {
    fun handleClick(view: View) {
        onClick?.invoke(view)
    }
}
