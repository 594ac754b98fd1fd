/*
 * Its onChange copies an input field's labelText into the searchQuery of the screen behind the
 * owning binding. The index picks the binding type: index 0 reads firstTitle and viewModel of a
 * SocialLinksBinding. Every other index reads headerView and model of a RecyclerLayoutBinding and
 * writes to an NftCollectionFragment.
 */
package app.binding;

import app.login.NftCollectionItemActivity2;
import app.nft.NftCollectionFragment;
import androidx.databinding.ViewDataBinding;

public final class TitleUpdater extends PropertyChangedInverse.Listener {
    public final int index;
    public final ViewDataBinding owner;

    public TitleUpdater(ViewDataBinding owner, int index) {
        super(15);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onChange() {
        int index = this.index;
        ViewDataBinding binding = this.owner;
        switch (index) {
            case 0:
                // Index 0 requires owner to be a SocialLinksBinding. Any other index requires a
                // RecyclerLayoutBinding, otherwise the cast throws ClassCastException.
                ListBindingBase listBinding = (SocialLinksBinding) binding;
                String label = listBinding.firstTitle.labelText;
                NftCollectionItemActivity2 screen = listBinding.viewModel;
                // A missing screen or a null searchQuery ends the call without writing. Otherwise
                // the label is passed to set as read, even when it is null.
                if (screen == null) {
                    return;
                }
                if (screen.searchQuery != null) {
                    screen.searchQuery.set(label);
                    return;
                }
                return;
            default:
                RecyclerLayoutBinding recyclerLayoutBinding = (RecyclerLayoutBinding) binding;
                String headerLabel = recyclerLayoutBinding.headerView.labelText;
                // Same rule as index 0: no fragment, or a fragment without searchQuery, leaves the
                // query untouched.
                NftCollectionFragment fragment = recyclerLayoutBinding.model;
                if (fragment == null) {
                    return;
                }
                if (fragment.searchQuery != null) {
                    fragment.searchQuery.set(headerLabel);
                    return;
                }
                return;
        }
    }
}
