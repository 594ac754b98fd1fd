/*
 * Checks whether the device can authenticate with a strong biometric, and on Android 11 and later
 * also with a device credential, and stores the answer in hasPermission for the layout. Before the
 * check it binds itself as the view model and animates the progress bar to 50. Back finishes the
 * host activity.
 */
package app.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import app.binding.ProgressCardBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.biometric.BiometricManager;

public final class PermissionCheckActivity extends BaseFragment {
   public final ObservableField hasPermission;

   public PermissionCheckActivity() {
      this.hasPermission = new ObservableField(false);
   }

   @Override
   public final void onCreate(ViewDataBinding binding, Intent intent, Bundle savedInstanceState) {
      super.onCreate(binding, intent, savedInstanceState);
      ProgressCardBinding cardBinding = (ProgressCardBinding) this.getBinding();
      cardBinding.viewModel = this;
      synchronized (cardBinding) {
         // The dirty bit is set inside the binding's own lock before the notify and execute calls,
         // so the next binding pass picks up the view model.
         cardBinding.dirtyFlags |= 2L;
      }
      cardBinding.notifyPropertyChanged(20);
      cardBinding.executePendingBindings();
      ((ProgressCardBinding) this.getBinding()).progressIndicator.setProgress(50, true);
      BiometricManager checker = BiometricManager.from(this.getActivity());
      boolean granted;
      // The flag set passed to the check depends on the API level
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
         granted = checker.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG | BiometricManager.Authenticators.DEVICE_CREDENTIAL) == BiometricManager.BIOMETRIC_SUCCESS;
      } else {
         granted = checker.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS;
      }

      // Any result other than BIOMETRIC_SUCCESS, such as no enrolled biometric, stores false.
      this.hasPermission.set(granted);
   }

   @Override
   public final void onBackClick(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      this.getActivity().finish();
   }
}
