/*
 * Reacts to the picker's return by rereading the active wallet from AddressStore rather than from
 * the result, then hands it to the screen.
 */
package app.callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.login.NftDetailActivity2;
import app.store.AddressStore;
import app.util.AppLogger;

/**
 * Runs when the wallet address picker an NFT detail screen opened (kind 6) returns: the address shown
 * is read again from the current user's active wallet, which the picker updates.
 */
public final class LauncherCallback implements ActivityResultCallback<ActivityResult> {
    public final NftDetailActivity2 owner;
    public final int kind;

    public LauncherCallback(NftDetailActivity2 owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // Runs on any result code, a cancel included, and a null active wallet becomes "".
        owner.setAddress(AppLogger.orEmpty(AddressStore.currentUser.getActiveWallet()));
    }
}
