/*
 * A stateless singleton, so the same instance can serve as every search field's click action.
 */
package app.login

import android.view.View

/**
 * The click on a collection screen's search field: the field takes the focus, so typing goes there.
 */
object ScopeFactory : (View) -> Unit {
    override fun invoke(view: View) {
        view.requestFocus()
    }
}
