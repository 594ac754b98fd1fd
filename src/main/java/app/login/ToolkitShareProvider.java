/*
 * Packages a fragment and an action code as a no-argument Kotlin function, the shape
 * DialogDismissListener accepts as its callback.
 */
package app.login;

import com.quarovia.depoc.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Action 1 logs out with true, and any other action goes to main; both return Unit.
 */
public final class ToolkitShareProvider extends Lambda implements Function0 {
    public final int action;
    public final BaseFragment screen;

    public ToolkitShareProvider(BaseFragment baseFragment, int action) {
        // super(0) declares arity zero, matching Function0.
        super(0);
        this.action = action;
        this.screen = baseFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        BaseFragment fragment = this.screen;
        int kind = this.action;
        // Only code 1 logs out; 0 and every other code navigate to main.
        switch (kind) {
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
