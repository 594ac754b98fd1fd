/*
 * Base binding whose viewModel field holds a ToggleSettingsActivity; the observable slot count
 * comes from the caller.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import app.login.ToggleSettingsActivity;

public abstract class ValueBinding extends ViewDataBinding {

  public ToggleSettingsActivity viewModel;

  public ValueBinding(int fieldCount, View root, Object component) {
    super(component, root, fieldCount);
  }
}
