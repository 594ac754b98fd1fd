package app.login;

import android.content.Intent;
import android.os.Bundle;

/**
 * Adds nothing to BaseFragment's setup; onCreate only delegates.
 */
public final class PlaceholderFragment extends BaseFragment {

    @Override
    public final void onCreate(X.s_2 bindingBase, Intent intent, Bundle bundle) {
        super.onCreate(bindingBase, intent, bundle);
    }
}
