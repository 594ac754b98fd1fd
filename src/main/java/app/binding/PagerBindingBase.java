/*
 * Abstract binding for the fragment_home layout. It keeps final references to a dots indicator, a
 * pager, three lists in a scroll container and two included input fields, along with the
 * NftSearchFragment that the bindings read. Subclasses fill in the binding logic, and inflate
 * creates the concrete binding through the data binding runtime.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.nft.NftSearchFragment;
import androidx.databinding.ViewDataBinding;

public abstract class PagerBindingBase extends ViewDataBinding {
    public final DotsIndicator dotsIndicator;
    public final LinearLayout bottomRow;
    public final RecyclerView firstRecycler;
    public final RecyclerView secondRecycler;
    public final RecyclerView thirdRecycler;
    public final NestedScrollView scrollContainer;
    public final InputFieldBinding firstTabTitle;
    public final InputFieldBinding secondTabTitle;
    public final ViewPager2 pager;

    /**
     * Mutable and nullable, unlike the view references above, so it can be set after construction.
     */
    public NftSearchFragment viewModel;
    public static final int NO_PAGE = 0;

    public PagerBindingBase(Object component, View root, DotsIndicator dotsIndicator, LinearLayout bottomRow,
            RecyclerView firstRecycler, RecyclerView secondRecycler, RecyclerView thirdRecycler,
            NestedScrollView scrollContainer, InputFieldBinding firstTabTitle,
            InputFieldBinding secondTabTitle, ViewPager2 pager) {
        // The root, component and count are handed to ViewDataBinding unchanged. Every view
        // reference is stored as given.
        super(component, root, 8);
        this.dotsIndicator = dotsIndicator;
        this.bottomRow = bottomRow;
        this.firstRecycler = firstRecycler;
        this.secondRecycler = secondRecycler;
        this.thirdRecycler = thirdRecycler;
        this.scrollContainer = scrollContainer;
        this.firstTabTitle = firstTabTitle;
        this.secondTabTitle = secondTabTitle;
        this.pager = pager;
    }

    /**
     * Inflates R.layout.fragment_home under root, attaching it only when attachToRoot is true. It
     * uses DataBindingUtil's default binding component and returns the layout's generated subclass
     * typed as this base.
     */
    public static PagerBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.quarovia.depoc.R.layout.fragment_home, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
