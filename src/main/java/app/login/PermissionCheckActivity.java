package app.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import app.binding.ProgressCardBinding;
import app.binding.ProgressCardBindingImpl;
import app.checks.Checks;
import app.databind.BindingBase;
import app.databind.IntegerObservableField;
import app.security.AccessChecker;

/**
 * Shows a half-filled progress bar and records whether the access check passes.
 */
public final class PermissionCheckActivity extends BaseFragment {
   public final IntegerObservableField hasPermission;

   public PermissionCheckActivity() {
      this.hasPermission = new IntegerObservableField(false);
   }

   @Override
   public final void onCreate(BindingBase base, Intent intent, Bundle bundle) {
      super.onCreate(base, intent, bundle);
      ProgressCardBindingImpl binding = (ProgressCardBindingImpl) this.getBinding();
      binding.viewModel = this;
      synchronized (binding) {
         binding.dirtyFlags |= 2L;
      }
      binding.notifyPropertyChanged(20);
      binding.requestRebind();
      ((ProgressCardBinding) this.getBinding()).progressIndicator.setProgress(50, true);
      IntegerObservableField permissionField = this.hasPermission;
      AccessChecker checker = AccessChecker.from(this.getActivity());
      boolean granted;
      // The flag set passed to the check depends on the API level
      if (Build.VERSION.SDK_INT >= 30) {
         // A check result of 0 counts as granted. Any other value leaves hasPermission false.
         granted = checker.check(32783) == 0;
      } else {
         granted = checker.check(15) == 0;
      }

      permissionField.set(granted);
   }

   @Override
   public final void onBackClick(View view) {
      Checks.checkNotNullParameter(view, "view");
      this.getActivity().finish();
   }
}
