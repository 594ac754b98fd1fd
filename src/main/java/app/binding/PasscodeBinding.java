package app.binding;

import android.view.View;

import com.hanks.passcodeview.PasscodeView;

import app.databinding.BindingBase;
import app.login.PasscodeViewModel;

public abstract class PasscodeBinding extends BindingBase {

  public PasscodeViewModel viewModel;

  public final PasscodeView passcodeView;

  public PasscodeBinding(Object component, View root, PasscodeView passcodeView) {
    // Two observed fields, matching local ids 0 and 1 in PasscodeBindingImpl.
    super(2, root, component);
    this.passcodeView = passcodeView;
  }
}
