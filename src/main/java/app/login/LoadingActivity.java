/*
 * Shows a progress screen. onCreate binds the screen to its layout, then sets the first progress
 * bar to 100 without animation and the second to 50 with animation. Back only finishes the
 * activity.
 */
package app.login;

import androidx.databinding.ViewDataBinding;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.binding.ProgressBindingBase;
import app.binding.ProgressImageBinding;

public final class LoadingActivity extends BaseFragment {

    @Override
    public final void onCreate(ViewDataBinding binding, Intent intent, Bundle savedInstanceState) {
        super.onCreate(binding, intent, savedInstanceState);
        // bind this screen as the layout's view model
        ProgressImageBinding progressBinding = (ProgressImageBinding) getBinding();
        progressBinding.viewModel = this;
        synchronized (progressBinding) {
            progressBinding.dirtyFlags |= 1L;
        }
        progressBinding.notifyPropertyChanged(20);
        progressBinding.executePendingBindings();
        ((ProgressBindingBase) getBinding()).firstProgress.setProgress(100, false);
        ((ProgressBindingBase) getBinding()).secondProgress.setProgress(50, true);
    }

    @Override
    public final void onBackClick(View view) {
        // The base onBackClick is not called here, unlike on the language and theme screens.
        getActivity().finish();
    }
}
