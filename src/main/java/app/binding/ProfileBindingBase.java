/*
 * Holds the screen's views as final fields so code can reach them without lookups; the subclass
 * finds the views and passes them in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.login.NftCollectionItemDetailActivity;

/**
 * Base of ProfileContentBinding (the NFT collection item detail screen): the views its subclass
 * maps and passes in, plus the NftCollectionItemDetailActivity view model. Seventeen observed
 * fields.
 */
public abstract class ProfileBindingBase extends ViewDataBinding {
    public final ImageView cardImage;
    public final LinearLayout cardButtons;
    public final LinearLayout cardTextContainer;
    public final LinearLayout cardRow;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final TextView firstInfoText;
    public final TextView headerText;
    public final TextView secondInfoText;
    /**
     * Not final, unlike the views, so it can be replaced after construction; it is null until set.
     */
    public NftCollectionItemDetailActivity viewModel;

    /**
     * Only stores what it is given. The argument order must match the subclass's call, because
     * several arguments share a type and a swap would still compile.
     */
    public ProfileBindingBase(Object bindingComponent, View root, ImageView cardImage, LinearLayout cardButtons,
                              LinearLayout cardTextContainer, LinearLayout cardRow, RecyclerView recyclerView,
                              NestedScrollView scrollView, TextView firstInfoText, TextView headerText,
                              TextView secondInfoText) {
        // 17 is the number of local field slots ViewDataBinding allocates for observed values, so
        // the subclass's field ids must fall in 0 to 16.
        super(bindingComponent, root, 17);
        this.cardImage = cardImage;
        this.cardButtons = cardButtons;
        this.cardTextContainer = cardTextContainer;
        this.cardRow = cardRow;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.firstInfoText = firstInfoText;
        this.headerText = headerText;
        this.secondInfoText = secondInfoText;
    }
}
