/*
 * Screen that asks the user to confirm a saved phrase. It builds two lists of TextOption.
 * wordsInput holds four placeholder slots, at sorted positions from AppLogger.randomIndexes, shown
 * in the view pager. wordsSelect holds the phrase words parsed from the PHRASES_VALUE extra and
 * reordered, shown in the recycler view. Each list is kept in a field next to the MultiTypeAdapter
 * built on it.
 */
package app.login;

import app.util.AppLogger;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.adapters.MultiTypeAdapter;
import app.auth.TextOption;
import app.binding.RecyclerPagerBindingBase;
import app.binding.ProgressPagerBinding;

import com.quarovia.depoc.viewmodals.ConfirmPhraseActivityVmInitTypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class PhraseConfirmScreen extends BaseFragment {
    public ArrayList<TextOption> wordsInput;
    public MultiTypeAdapter wordsInputAdapter;
    public ArrayList<TextOption> wordsSelect;
    public MultiTypeAdapter wordsSelectAdapter;

    @Override
    public final void onBackClick(View view) {
        // Back closes the whole activity, not just this screen.
        getActivity().finish();
    }

    @Override
    public final void onCreate(ViewDataBinding binding, Intent intent, Bundle savedInstanceState) {
        super.onCreate(binding, intent, savedInstanceState);
        // Bind this screen as the layout's view model
        ProgressPagerBinding pagerBinding = (ProgressPagerBinding) getBinding();
        pagerBinding.viewModel = this;
        synchronized (pagerBinding) {
            pagerBinding.dirtyFlags |= 1L;
        }
        pagerBinding.notifyPropertyChanged(20);
        pagerBinding.executePendingBindings();
        ((RecyclerPagerBindingBase) getBinding()).progressBar.setProgress(50, true);
        
        // Positions of the words to ask for, in ascending order
        ArrayList<Integer> askedPositions = AppLogger.randomIndexes(4);
        // Sorting puts the asked positions in ascending order. So the four slots below appear in
        // phrase order whatever order randomIndexes returned.
        if (askedPositions.size() > 1) Collections.sort(askedPositions);
        
        ((RecyclerPagerBindingBase) getBinding()).viewPager.setOffscreenPageLimit(2);
        wordsInput = new ArrayList<>();
        // The four get calls need at least four positions, or they throw
        // IndexOutOfBoundsException. Each slot shows "????" until filled.
        wordsInput.add(new TextOption(askedPositions.get(0).intValue(), "????"));
        wordsInput.add(new TextOption(askedPositions.get(1).intValue(), "????"));
        wordsInput.add(new TextOption(askedPositions.get(2).intValue(), "????"));
        wordsInput.add(new TextOption(askedPositions.get(3).intValue(), "????"));
        
        wordsInputAdapter = new MultiTypeAdapter(4, wordsInput);
        ((RecyclerPagerBindingBase) getBinding()).viewPager.setAdapter(wordsInputAdapter);
        ((RecyclerPagerBindingBase) getBinding()).viewPager.setPadding(0, 0, 140, 0);
        
        // Parse phrase words
        Type typeToken = new ConfirmPhraseActivityVmInitTypeToken().getType();
        // The type token lets Gson build a typed list of TextOption from the JSON string in
        // PHRASES_VALUE.
        wordsSelect = new Gson().fromJson(getCurrentIntent().getStringExtra("PHRASES_VALUE"), typeToken);
        
        // Reorder the words by a list of 12 indices
        ArrayList<TextOption> shuffled = new ArrayList<>();
        // Each index from randomIndexes(12) picks one parsed word. Every index must lie within
        // wordsSelect, or get throws. The result holds one word per index, in index order.
        Iterator iterator = AppLogger.randomIndexes(12).iterator();
        while (iterator.hasNext()) {
            int index = ((Number) iterator.next()).intValue();
            shuffled.add(wordsSelect.get(index));
        }
        // The parsed list is replaced before its adapter is made, so the recycler view shows the
        // reordered words.
        wordsSelect = shuffled;
        
        wordsSelectAdapter = new MultiTypeAdapter(3, wordsSelect);
        ((RecyclerPagerBindingBase) getBinding()).recyclerView.setAdapter(wordsSelectAdapter);
    }
}
