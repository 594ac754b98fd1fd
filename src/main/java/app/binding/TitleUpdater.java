package app.binding;

import app.login.NftCollectionItemActivity2;
import app.nft.NftCollectionFragment;
import androidx.databinding.ViewDataBinding;

/**
 * Copies a header label into the owning model's searchQuery. The index decides which binding type
 * owner is.
 */
public final class TitleUpdater extends PropertyChangedInverse.Listener {
    public final int index;
    public final ViewDataBinding owner;

    public TitleUpdater(ViewDataBinding bindingBase, int i) {
        super(15);
        this.index = i;
        this.owner = bindingBase;
    }

    @Override
    public final void onChange() {
        int i = this.index;
        ViewDataBinding bindingBase = this.owner;
        switch (i) {
            case 0:
                // Index 0 requires owner to be a ListBindingImpl. Any other index requires a
                // RecyclerLayoutBindingImpl, otherwise the cast throws ClassCastException.
                ListBindingBase listBindingBase = (SocialLinksBinding) bindingBase;
                String str = listBindingBase.firstTitle.labelText;
                NftCollectionItemActivity2 nftCollectionItemActivity2 = listBindingBase.viewModel;
                // Does nothing when no model is bound or it has no searchQuery.
                if (nftCollectionItemActivity2 == null) {
                    return;
                }
                if (nftCollectionItemActivity2.searchQuery != null) {
                    nftCollectionItemActivity2.searchQuery.set(str);
                    return;
                }
                return;
            default:
                RecyclerLayoutBinding recyclerLayoutBinding = (RecyclerLayoutBinding) bindingBase;
                String str2 = recyclerLayoutBinding.headerView.labelText;
                NftCollectionFragment nftCollectionFragment = recyclerLayoutBinding.model;
                if (nftCollectionFragment == null) {
                    return;
                }
                if (nftCollectionFragment.searchQuery != null) {
                    nftCollectionFragment.searchQuery.set(str2);
                    return;
                }
                return;
        }
    }
}
