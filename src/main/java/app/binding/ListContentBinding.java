/*
 * Abstract base that holds the RecyclerView and the GroupFilterFragment its subclasses bind to; it
 * reserves no observable slots.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import app.login.GroupFilterFragment;

public abstract class ListContentBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public GroupFilterFragment viewModel;

    public ListContentBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }
}
