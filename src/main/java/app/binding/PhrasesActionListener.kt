/*
 * Handles clicks on the phrase list screen according to `action`: 0 goes back, and 1 copies every
 * phrase to the clipboard as one numbered line. Any other value serializes the phrases to JSON
 * with Gson, passes that JSON to `ConfirmPhraseActivity` under `PHRASES_VALUE`, and saves the same
 * JSON in shared preferences.
 */
package app.binding

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.Toast

import com.google.gson.Gson
import com.quarovia.depoc.views.activities.ConfirmPhraseActivity
import app.auth.TextOption
import app.login.PhraseListActivity

class PhrasesActionListener(val action: Int): View.OnClickListener  {
    lateinit var target: PhraseListActivity
    override fun onClick(v: android.view.View) {
        when (action) {

            0 -> { target.onBackClick(v) }
            1 -> {
                // Numbered list: "1. word, 2. word, ..."
                val builder = StringBuilder()
                var index = 1
                for (phrase in target.phrases) {
                    // Each element must be a TextOption, or the cast throws.
                    builder.append("$index. ${(phrase as TextOption).text}, ")
                    index++
                }
                val clipboard = v.context.getSystemService(ClipboardManager::class.java) as ClipboardManager
                val text = builder.toString()
                // Cuts the trailing ", " separator; for the words "a" and "b" the builder holds
                // "1. a, 2. b, " and the copied text is "1. a, 2. b".
                val trimmed = text.substring(0, builder.length - 2)
                val data = ClipData.newPlainText("phrases", trimmed)
                clipboard.setPrimaryClip(data)
                Toast.makeText(v.context, "Copied", Toast.LENGTH_SHORT).show()
            }
            else -> {
                val json = Gson().toJson(target.phrases)
                val intent = Intent(v.context, ConfirmPhraseActivity::class.java)
                intent.putExtra("PHRASES_VALUE", json)
                v.context.startActivity(intent)
                // The preference is written after the activity is started, with the JSON as the
                // first argument and the key second.
                target.sharedPrefs.putPref(json, "PHRASES_VALUE")
            }
        }
    }
}
