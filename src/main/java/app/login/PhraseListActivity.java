/*
 * Builds a list of TextOption entries from a fixed comma-separated word string and shows them on
 * the recycler view through a MultiTypeAdapter of kind 0. It then binds this object as the view
 * model. The progress bar is set to 50 first, and back finishes the host activity.
 */
package app.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;

import app.adapters.MultiTypeAdapter;
import app.auth.TextOption;
import app.binding.ProgressItemBinding;
import app.binding.ProgressListBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.ViewDataBinding;
import kotlin.text.StringsKt;

public final class PhraseListActivity extends BaseFragment {
   public MultiTypeAdapter phraseAdapter;
   public ArrayList phrases;

   @Override
   public final void onCreate(ViewDataBinding binding, Intent intent, Bundle savedInstanceState) {
      super.onCreate(binding, intent, savedInstanceState);
      ((ProgressListBinding) this.getBinding()).progressIndicator.setProgress(50, true);
      this.phrases = new ArrayList<>();
      // Splitting on "," with no limit gives 12 words. Repeated words such as "correct" and
      // "strict" are kept, each as its own entry.
      Object[] words = ((Collection) StringsKt.split("exact,accurate,correct,strict,exacting,authentic,right,correct,proper,strict,due,accurate",
            new String[]{","}, false, 0)).toArray(new String[0]);
      int length = words.length;
      // index counts up from 0 alongside the loop, so the 12 entries get ids 0 to 11 in string
      // order.
      int index = 0;
      for (int i = 0; i < length; i++) {
         String word = (String) words[i];
         ArrayList phraseList = this.phrases;
         // phrases was assigned just above, so this check always passes here.
         if (phraseList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("phrases");
            throw null;
         }
         phraseList.add(new TextOption(index, word));
         index++;
      }

      ArrayList phraseList = this.phrases;
      if (phraseList == null) {
         Intrinsics.throwUninitializedPropertyAccessException("phrases");
         throw null;
      }
      // The adapter is created only after every entry has been added.
      this.phraseAdapter = new MultiTypeAdapter(0, phraseList);
      ProgressListBinding listBinding = (ProgressListBinding) this.getBinding();
      MultiTypeAdapter adapter = this.phraseAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("phraseViewAdapter");
         throw null;
      }
      listBinding.recyclerView.setAdapter(adapter);
      ProgressItemBinding itemBinding = (ProgressItemBinding) this.getBinding();
      itemBinding.viewModel = this;
      synchronized (itemBinding) {
         // The dirty bit is set under the binding's lock before notifying and executing, so the
         // view model assignment is applied at once.
         itemBinding.dirtyFlags |= 1L;
      }
      itemBinding.notifyPropertyChanged(20);
      itemBinding.executePendingBindings();
   }

   @Override
   public final void onBackClick(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      this.getActivity().finish();
   }
}
