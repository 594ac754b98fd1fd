/*
 * Runs the base setup and then starts a new SyncThread given this screen, without binding a view
 * model.
 */
package app.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

public final class SyncActivity extends BaseFragment {

    @Override
    public final void onCreate(ViewDataBinding binding, Intent intent, Bundle savedInstanceState) {
        super.onCreate(binding, intent, savedInstanceState);
        new SyncThread(this).start();
    }
}
