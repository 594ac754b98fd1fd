package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BindingBase;
import app.login.GroupFilterFragment;

public abstract class ListContentBinding extends BindingBase {
    public final RecyclerView recyclerView;
    public GroupFilterFragment viewModel;

    public ListContentBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        // 0 matches PickerListBinding, whose onFieldChange always returns false.
        super(0, root, bindingComponent);
        this.recyclerView = recyclerView;
    }
}
