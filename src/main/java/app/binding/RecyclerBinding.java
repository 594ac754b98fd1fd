package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BindingBase;
import app.login.RecentWalletsScreen;

public abstract class RecyclerBinding extends BindingBase {
    public final RecyclerView recyclerView;
    public RecentWalletsScreen viewModel;

    public RecyclerBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        // 0 matches ImageListBinding, whose onFieldChange always returns false.
        super(0, root, bindingComponent);
        this.recyclerView = recyclerView;
    }
}
