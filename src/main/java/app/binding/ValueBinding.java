package app.binding;

import android.view.View;

import app.databinding.BindingBase;
import app.login.ToggleSettingsActivity;

public abstract class ValueBinding extends BindingBase {

  public ToggleSettingsActivity viewModel;

  public ValueBinding(int fieldCount, View root, Object component) {
    // Passes the observed-field count through unchanged.
    super(fieldCount, root, component);
  }
}
