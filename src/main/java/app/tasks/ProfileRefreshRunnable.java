package app.tasks;

import app.login.BaseFragment;
import app.login.NftDetailActivity2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs one of several follow-up steps on its owner, chosen by kind: 4 reloads the NFT's ownership, 5 turns on the
 * fingerprint lock, 6 and 9 log out after the warning was confirmed, 7 checks the stored credentials.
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
                this.owner.updateSecurityMethod("FINGERPRINT", "");
                break;
            case 7:
                this.owner.checkCredentials();
                break;
            default:
                this.owner.logout(false);
                break;
        }
        return Unit.INSTANCE;
    }
}
