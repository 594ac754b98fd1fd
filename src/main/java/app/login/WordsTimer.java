/*
 * Half-second one-shot timer that completes a word choice on PhraseConfirmScreen for the option at
 * index. Kind 0 advances the phrase pager, or goes to the main screen on the last word, and any
 * other kind unchecks the option; both redraw only that one option. The screen's word lists and
 * adapter must already be set, or the checks throw UninitializedPropertyAccessException.
 */
package app.login;

import android.os.CountDownTimer;

import app.auth.TextOption;
import app.binding.RecyclerPagerBindingBase;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class WordsTimer extends CountDownTimer {
    public final int kind;

    public final PhraseConfirmScreen owner;
    public final int index;

    public WordsTimer(PhraseConfirmScreen phraseConfirmScreen, int index, int kind) {
        // onTick is empty, so all work happens in onFinish after 500 ms.
        super(500L, 500L);
        this.kind = kind;
        this.owner = phraseConfirmScreen;
        this.index = index;
    }

    @Override
    public final void onFinish() {
        switch(this.kind) {
            case 0: {
                int currentItem = ((RecyclerPagerBindingBase) this.owner.getBinding()).viewPager.getCurrentItem();
                ArrayList wordsInput = this.owner.wordsInput;
                if(wordsInput == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wordsInput");
                    throw null;
                }
                // last word confirmed: finish, otherwise move to the next page
                if(currentItem == wordsInput.size() - 1) {
                    this.owner.goToMain();
                    return;
                }
                RecyclerPagerBindingBase pagerBinding = (RecyclerPagerBindingBase) this.owner.getBinding();
                int next = ((RecyclerPagerBindingBase) this.owner.getBinding()).viewPager.getCurrentItem() + 1;
                pagerBinding.viewPager.setCurrentItem(next);
                ArrayList wordsSelect = this.owner.wordsSelect;
                if(wordsSelect == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wordsSelect");
                    throw null;
                }
                ((TextOption) wordsSelect.get(this.index)).pending = false;
                RecyclerView.Adapter wordsSelectAdapter = this.owner.wordsSelectAdapter;
                if(wordsSelectAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wordsSelectAdapter");
                    throw null;
                }
                // A range of one redraws only the option at index.
                wordsSelectAdapter.notifyItemRangeChanged(this.index, 1);
                return;
            }
            default: {
                ArrayList wordsSelect = this.owner.wordsSelect;
                if(wordsSelect == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wordsSelect");
                    throw null;
                }
                ((TextOption) wordsSelect.get(this.index)).checked = false;
                RecyclerView.Adapter wordsSelectAdapter = this.owner.wordsSelectAdapter;
                if(wordsSelectAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wordsSelectAdapter");
                    throw null;
                }
                wordsSelectAdapter.notifyItemRangeChanged(this.index, 1);
                return;
            }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
