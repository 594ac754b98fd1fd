/*
 * Abstract base for a list layout that holds a progress indicator, a RecyclerView and a
 * PhraseListActivity view model, with no observable field slots reserved.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.databinding.ViewDataBinding;
import app.login.PhraseListActivity;

public abstract class ProgressListBinding extends ViewDataBinding {
    public final LinearProgressIndicator progressIndicator;
    public final RecyclerView recyclerView;
    public PhraseListActivity viewModel;

    public ProgressListBinding(final Object bindingComponent, final View root, final LinearProgressIndicator progressIndicator, final RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
    }
}
