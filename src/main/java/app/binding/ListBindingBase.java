/*
 * Holds the views of a layout with an icon, a title, two lists inside a scroll view and two
 * included input-field bindings, along with the NftCollectionItemActivity2 screen that the
 * layout's listeners read. Subclasses supply the binding logic. TitleUpdater reads firstTitle and
 * viewModel through the SocialLinksBinding subtype.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.login.NftCollectionItemActivity2;
import androidx.databinding.ViewDataBinding;

public abstract class ListBindingBase extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleView;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final NestedScrollView scrollView;
    public final InputFieldBinding firstTitle;
    public final InputFieldBinding secondTitle;

    /**
     * Not final and may be null; TitleUpdater returns without writing when it is.
     */
    public NftCollectionItemActivity2 viewModel;

    public ListBindingBase(Object component, View root, ImageView iconView, TextView titleView,
            RecyclerView firstList, RecyclerView secondList, NestedScrollView scrollView,
            InputFieldBinding firstTitle, InputFieldBinding secondTitle) {
        // 19 is the local field count passed to ViewDataBinding.
        super(component, root, 19);
        this.iconView = iconView;
        this.titleView = titleView;
        this.firstList = firstList;
        this.secondList = secondList;
        this.scrollView = scrollView;
        this.firstTitle = firstTitle;
        this.secondTitle = secondTitle;
    }
}
