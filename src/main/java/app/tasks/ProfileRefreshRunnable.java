/*
 * Wraps one step per kind as a no-argument Kotlin function, so dialogs and prompts can hold it as
 * a callback and run it later. Each branch casts owner to the screen type that its kind expects,
 * so kind and owner must be paired correctly or invoke throws ClassCastException.
 */
package app.tasks;

import app.api.UserApi;
import app.login.BaseFragment;
import app.login.NavigationClickHandler;
import app.login.NftDetailActivity2;
import app.login.SettingsOverviewActivity;
import app.nft.SettingsActionHandler;
import app.nft.SettingsFragment;
import app.store.AddressStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs one of several follow-up steps on its owner, chosen by kind: 4 reloads the NFT's ownership, 5 (the finger
 * matched) asks for the passcode that a fingerprint lock carries, confirmed by the finger again, 6 (settings screen)
 * and 9 (settings tab) delete the account after the warning was confirmed (their handler kind 4 clears the
 * credentials on success), 7 checks the stored credentials.
 */
public final class ProfileRefreshRunnable extends Lambda<Unit> implements Function0<Unit> {
    public final BaseFragment owner;
    public final int kind;

    public ProfileRefreshRunnable(BaseFragment owner, int kind) {
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 4:
                ((NftDetailActivity2) this.owner).loadOwnership(false);
                break;
            case 5:
                this.owner.openSetPasscode(true);
                break;
            case 6:
                // The user id is read from AddressStore at run time, and no error handler is
                // passed.
                this.owner.subscribeApi(this.owner.createApi(UserApi.class, "https://membership-backend.example/").deleteUser(AddressStore.currentUser.getId()),
                        new NavigationClickHandler((SettingsOverviewActivity) this.owner, 4), null, true);
                break;
            case 7:
                this.owner.checkCredentials();
                break;
            // Same request as kind 6; only the success handler differs, belonging to the settings
            // tab.
            case 9:
                this.owner.subscribeApi(this.owner.createApi(UserApi.class, "https://membership-backend.example/").deleteUser(AddressStore.currentUser.getId()),
                        new SettingsActionHandler((SettingsFragment) this.owner, 4), null, true);
                break;
            // Any other kind, including unlisted ones, logs out with false.
            default:
                this.owner.logout(false);
                break;
        }
        return Unit.INSTANCE;
    }
}
