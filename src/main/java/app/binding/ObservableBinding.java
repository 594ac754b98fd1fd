package app.binding;

import android.view.View;

import app.databinding.BindingBase;
import app.login.AutoLockSettingsActivity;

public abstract class ObservableBinding extends BindingBase {

  public AutoLockSettingsActivity observable;

  public ObservableBinding(int fieldCount, View root, Object component) {
    // Passes the observed-field count through unchanged.
    super(fieldCount, root, component);
  }
}
