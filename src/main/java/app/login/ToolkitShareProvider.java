package app.login;

import com.quarovia.depoc.R;

import app.base.BaseActivity;
import app.wallet.ToolkitInfo;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Action 0 returns a new ToolkitInfo. Action 1 logs out with true, and any other action goes to
 * main; those two return Unit.
 */
public final class ToolkitShareProvider extends Lambda implements Q5.a_2 {
    public final int action;
    public final BaseFragment screen;

    public ToolkitShareProvider(BaseFragment baseFragment, int action) {
        super(0);
        this.action = action;
        this.screen = baseFragment;
    }

    @Override
    public final Object d() {
        Unit unit = Unit.INSTANCE;
        BaseFragment fragment = this.screen;
        int kind = this.action;
        switch (kind) {
            case 0:
                BaseActivity baseActivity = fragment.getActivity();
                String appName = baseActivity.getString(R.string.app_name);
                // The description embeds the same app_name string that is used for appName.
                String description = "This is the " + baseActivity.getString(R.string.app_name) + " toolkit for WalletConnect!";
                return new ToolkitInfo(baseActivity, appName, description);

            case 1:
                fragment.logout(true);
                break;
            default:
                fragment.goToMain();
                break;
        }
        return unit;
    }
}
