/*
 * Abstract binding for a layout built around a RecyclerView; it exposes the list and a ListState
 * slot and reserves seven observable local fields.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.ListState;

public abstract class ListBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_ID;
    public final RecyclerView recyclerView;
    public ListState viewModel;

    static {
        DEFAULT_ID = 0;
    }

    public ListBinding(java.lang.Object component, View view, RecyclerView recyclerView) {
        super(component, view, 7);
        this.recyclerView = recyclerView;
    }
}
