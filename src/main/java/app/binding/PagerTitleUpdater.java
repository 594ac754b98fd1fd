/*
 * Listener whose onChange copies a tab title's labelText into the NftSearchFragment's searchQuery.
 * Index 0 reads firstTabTitle, and every other index reads secondTabTitle.
 */
package app.binding;

import app.nft.NftSearchFragment;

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
        // Both branches write the same searchQuery, so whichever title changed last sets the
        // query. A null viewModel or a null searchQuery skips the write.
        switch (index) {
            case 0:
                String searchText = owner.firstTabTitle.labelText;
                NftSearchFragment searchFragment = owner.viewModel;
                if (searchFragment == null) {
                    return;
                }
                if (searchFragment.searchQuery != null) {
                    searchFragment.searchQuery.set(searchText);
                    return;
                }
                return;
            default:
                String filterText = owner.secondTabTitle.labelText;
                NftSearchFragment filterFragment = owner.viewModel;
                if (filterFragment == null) {
                    return;
                }
                if (filterFragment.searchQuery != null) {
                    filterFragment.searchQuery.set(filterText);
                    return;
                }
                return;
        }
    }
}
