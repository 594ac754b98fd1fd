/*
 * A fragment that adds no behavior of its own: its onCreate only forwards all three arguments to
 * BaseFragment.onCreate.
 */
package app.login;

import androidx.databinding.ViewDataBinding;
import android.content.Intent;
import android.os.Bundle;

public final class PlaceholderFragment extends BaseFragment {

    @Override
    public final void onCreate(ViewDataBinding binding, Intent intent, Bundle savedInstanceState) {
        super.onCreate(binding, intent, savedInstanceState);
    }
}
