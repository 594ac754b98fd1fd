/*
 * Property-change callback reused by several screens. Its kind, fixed at construction, names the
 * screen type, and onPropertyChanged casts the stored BaseFragment to it. The e-mail kind resets
 * the message and updates the icon and tint. The wallet detail kind swaps the edit icon. The
 * remaining kinds rerun a screen's NFT filter with its selected filters and current search text.
 */
package app.login;

import com.quarovia.depoc.R;
import app.util.AppLogger;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import app.nft.NftCollectionFragment;
import app.nft.NftSearchFragment;

public final class ViewStateBinder extends Observable.OnPropertyChangedCallback {
    public final int kind;
    public final BaseFragment screen;

    public ViewStateBinder(BaseFragment screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int propertyId) {
        int kind = this.kind;
        BaseFragment target = this.screen;
        // The kind must match the screen's real type, or the cast throws ClassCastException. Kinds
        // 1, 4 and any other kind not listed fall to default and expect an NftSearchFragment.
        switch (kind) {
            case 0:
                {
                    // E-mail edited: clear the message and update icon and tint
                    EmailEntryScreen emailScreen = (EmailEntryScreen) target;
                    emailScreen.codeText.set("");
                    ObservableField emailField = emailScreen.emailText;
                    CharSequence email = (CharSequence) emailField.get();
                    // A non-empty e-mail picks the filled icon and tint; null or empty picks the
                    // empty icon and idle tint. For example, "a" gives ic_state_filled and
                    // email_input_filled, while "" gives ic_state_empty and email_input_idle.
                    Integer icon = email != null && email.length() != 0 ? R.drawable.ic_state_filled : R.drawable.ic_state_empty;
                    emailScreen.errorIcon.set(icon);
                    CharSequence emailAgain = (CharSequence) emailField.get();
                    Integer tint = emailAgain != null && emailAgain.length() != 0 ? R.color.email_input_filled : R.color.email_input_idle;
                    emailScreen.errorTint.set(tint);
                    return;
                }
            case 2:
                {
                    WalletDetailVm toggleScreen = (WalletDetailVm) target;
                    ObservableField icon = toggleScreen.editIcon;
                    Object toggleState = toggleScreen.editMode.get();
                    // editMode must hold a non-null Boolean, or the cast and unboxing throw. True
                    // shows ic_edit_done; false shows ic_wallet_placeholder.
                    icon.set(((Boolean) toggleState).booleanValue() ? R.drawable.ic_edit_done : R.drawable.ic_wallet_placeholder);
                    return;
                }
            case 3:
                {
                    NftCollectionFragment collectionScreen = (NftCollectionFragment) target;
                    // The search text goes through AppLogger.orEmpty before filtering, together
                    // with the screen's selectedFilters.
                    collectionScreen.applyFilters(collectionScreen.selectedFilters, AppLogger.orEmpty((String) collectionScreen.searchQuery.get()));
                    return;
                }
            case 5:
                {
                    NftCollectionItemActivity2 itemsScreen = (NftCollectionItemActivity2) target;
                    // The collection screen: the search text narrows the items within the picked traits.
                    itemsScreen.filterItems(itemsScreen.selectedFilters, AppLogger.orEmpty((String) itemsScreen.searchQuery.get()));
                    return;
                }
            default:
                {
                    NftSearchFragment searchScreen = (NftSearchFragment) target;
                    // This is the same filtering step as kinds 3 and 5, but on the NFT search
                    // screen.
                    searchScreen.filterNfts(searchScreen.selectedFilters, AppLogger.orEmpty((String) searchScreen.searchQuery.get()));
                    return;
                }
        }
    }
}
