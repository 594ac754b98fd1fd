package app.binding;

import app.login.NftCollectionItemActivity2;
import app.nft.NftCollectionFragment;
import core.BindingBase;
import core.Runnable;

/**
 * Copies a header label into the owning model's searchQuery. The index decides which binding type
 * owner is.
 */
public final class TitleUpdater extends Runnable {
    public final int index;
    public final BindingBase owner;

    public TitleUpdater(BindingBase bindingBase, int i) {
        super(15);
        this.index = i;
        this.owner = bindingBase;
    }

    @Override
    public final void run() {
        int i = this.index;
        BindingBase bindingBase = this.owner;
        switch (i) {
            case 0:
                // Index 0 requires owner to be a ListBindingImpl. Any other index requires a
                // RecyclerLayoutBindingImpl, otherwise the cast throws ClassCastException.
                ListBindingBase listBindingBase = (ListBindingImpl) bindingBase;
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
                RecyclerLayoutBinding recyclerLayoutBinding = (RecyclerLayoutBindingImpl) bindingBase;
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
