/*
 * Base for a generated binding whose viewModel field holds an AutoLockSettingsActivity; fieldCount
 * passes straight to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import app.login.AutoLockSettingsActivity;

public abstract class ObservableBinding extends ViewDataBinding {

  public AutoLockSettingsActivity viewModel;

  public ObservableBinding(int fieldCount, View root, Object component) {
    super(component, root, fieldCount);
  }
}
