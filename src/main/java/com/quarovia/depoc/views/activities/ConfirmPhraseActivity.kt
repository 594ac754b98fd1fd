/*
 * Runs the phrase confirmation screen, driven by a PhraseConfirmScreen object built from the bound
 * layout. Word taps arrive as WordSelectedEvent through the event bus; onSelectWord compares the
 * tapped word's kind with the input slot on the current pager page, updates the screen's input and
 * choice lists and their adapters, then starts a WordsTimer for the tapped choice.
 */
package com.quarovia.depoc.views.activities

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.quarovia.depoc.R

import app.binding.RecyclerPagerBindingBase

import app.events.WordSelectedEvent

import app.login.PhraseConfirmScreen
import app.login.WordsTimer

import app.base.BaseActivity

import org.greenrobot.eventbus.Subscribe

class ConfirmPhraseActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = PhraseConfirmScreen()
        viewModel.onCreate(
            DataBindingUtil.setContentView<ViewDataBinding>(
                this,
                R.layout.activity_confirm_phrase_screen
            ), intent, savedInstanceState
        )
        hideStatusBar()
    }

    /**
     * No thread mode is given, so the handler runs on whichever thread posted the event, and the
     * adapter notifications below touch views.
     */
    @Subscribe
    fun onSelectWord(ev: WordSelectedEvent) {
        val screen = viewModel as PhraseConfirmScreen
        // The current pager page decides which input slot the picked word is checked against. This
        // fails if binding is null or not a RecyclerPagerBindingBase.
        val index = (screen.binding as RecyclerPagerBindingBase?)!!.viewPager.getCurrentItem()
        // wordsInput is addressed by pager page, while ev.position addresses the tapped entry in
        // wordsSelect.
        val slot = screen.wordsInput.get(index)
        val picked = ev.word
        // The picked word fits the current slot: fill it in, otherwise mark the pick as wrong
        if (slot.kind == picked.kind) {
            // The page is read again instead of reusing index; both give the same slot unless the
            // pager moved in between.
            val currentIndex = (screen.binding as RecyclerPagerBindingBase?)!!.viewPager
                .getCurrentItem()
            val input = screen.wordsInput.get(currentIndex)
            val pickedText = picked.text
            input.text = pickedText
            // The tapped choice is flagged pending, and both the filled slot and that choice row
            // are redrawn.
            screen.wordsSelect.get(ev.position).pending = true
            screen.wordsInputAdapter.notifyItemChanged(currentIndex)
            screen.wordsSelectAdapter.notifyItemChanged(ev.position)
            // The third WordsTimer argument is 0 on a match and 1 on a mismatch, the only
            // difference between the two timers started here.
            val timer = WordsTimer(screen, ev.position, 0)
            timer.start()
        } else {
            // On a mismatch no input slot changes; only the tapped choice is flagged checked and
            // redrawn.
            screen.wordsSelect.get(ev.position).checked = true
            screen.wordsSelectAdapter.notifyItemChanged(ev.position)
            val timer = WordsTimer(screen, ev.position, 1)
            timer.start()
        }
    }
}
