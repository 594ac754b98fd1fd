package app.binding;

import app.nft.NftSearchFragment;

/**
 * Copies a tab title's labelText into the model's searchQuery.
 */
public final class PagerTitleUpdater extends PropertyChangedInverse.Listener {
    public final int index;
    public final HomeBinding owner;

    public PagerTitleUpdater(HomeBinding owner, int index) {
        super(15);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onChange() {
        // Index 0 reads the first tab title. Any other index reads the second. Both write the same
        // searchQuery, so the last update to run wins.
        int i = this.index;
        PagerBindingBase pagerBindingBase = this.owner;
        switch (i) {
            case 0:
                String str = pagerBindingBase.firstTabTitle.labelText;
                NftSearchFragment nftSearchFragment = pagerBindingBase.viewModel;
                // Does nothing when no model is bound or it has no searchQuery.
                if (nftSearchFragment == null) {
                    return;
                }
                if (nftSearchFragment.searchQuery != null) {
                    nftSearchFragment.searchQuery.set(str);
                    return;
                }
                return;
            default:
                String str2 = pagerBindingBase.secondTabTitle.labelText;
                NftSearchFragment nftSearchFragment2 = pagerBindingBase.viewModel;
                if (nftSearchFragment2 == null) {
                    return;
                }
                if (nftSearchFragment2.searchQuery != null) {
                    nftSearchFragment2.searchQuery.set(str2);
                    return;
                }
                return;
        }
    }
}
