/*
 * Base for the passcode screen binding: holds the PasscodeView from the layout and a
 * PasscodeActivity viewModel, and reserves two observable slots in ViewDataBinding.
 */
package app.binding;

import android.view.View;

import com.hanks.passcodeview.PasscodeView;

import androidx.databinding.ViewDataBinding;
import app.login.PasscodeActivity;

public abstract class PasscodeBinding extends ViewDataBinding {

  public PasscodeActivity viewModel;

  public final PasscodeView passcodeView;

  public PasscodeBinding(Object component, View root, PasscodeView passcodeView) {
    super(component, root, 2);
    this.passcodeView = passcodeView;
  }
}
