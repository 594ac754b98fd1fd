/*
 * Abstract binding base for a scrolling layout with a container, two RecyclerViews and an included
 * header input; it stores the views and leaves the fragment model for subclasses or callers to
 * set.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import app.nft.NftCollectionFragment;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {
    public static final int defaultMode;
    public final LinearLayout container;
    public final RecyclerView listView;
    /**
     * The constructor does not set this, so it stays null until assigned.
     */
    public NftCollectionFragment model;
    public final RecyclerView innerList;
    public final NestedScrollView scrollView;
    public final InputFieldBinding headerView;

    static {
        defaultMode = 0;
    }

    public RecyclerLayoutBinding(Object bindingComponent, View root, LinearLayout container,
                                 RecyclerView listView, RecyclerView innerList,
                                 NestedScrollView scrollView, InputFieldBinding headerView) {
        // Reserves six observable field slots for subclasses to register.
        super(bindingComponent, root, 6);
        this.container = container;
        this.listView = listView;
        this.innerList = innerList;
        this.scrollView = scrollView;
        this.headerView = headerView;
    }
}
