/*
 * Handles clicks on the phrase confirmation screen: action 0 delegates to `onBackClick`, and any
 * other value finishes the activity taken from the clicked view's context.
 */
package app.binding

import android.app.Activity
import android.content.Context
import android.view.View

import app.login.PhraseConfirmScreen

class PhraseDoneActionListener(val action: Int): View.OnClickListener  {
    lateinit var target: PhraseConfirmScreen
    override fun onClick(v: android.view.View) {
        when (action) {

            0 -> { target.onBackClick(v) }
            else -> {
                // The cast below throws ClassCastException if the view's context is not itself an
                // Activity.
                val context: Context = v.context
                (context as Activity).finish()
            }
        }
    }
}
