package app.binding;

import app.auth.ListItem;
import app.databinding.BindingBase;
import app.databinding.BooleanObservableField;
import app.databinding.Callback;
import app.databinding.IntegerObservableField;
import app.login.EmailEntryScreen;
import app.login.SecurityViewModel;
import app.login.WalletDetailVm;

/**
 * Copies a widget's current state back into a model field. mKind decides which binding class
 * mTarget must be; a mismatch throws ClassCastException on the cast.
 */
public final class BindingCallback implements Callback {
  public final int mKind;

  public final BindingBase mTarget;

  private void appCompatEditText2() {
    // Kind 0: the email text goes into viewModel.emailText. It is skipped when the view model or
    // the field is null.
    TextFieldBinding binding = (EmailFormBinding) mTarget;
    String s = com.bumptech.glide.d_2.L(binding.email);
    EmailEntryScreen vm  = binding.viewModel;

    if (vm != null) {
      IntegerObservableField ef = vm.emailText;
      if (ef != null) {
        ef.set(s);
      }
    }
  }

  private void appCompatCheckBox() {
    SettingsRowsBinding binding     = (SettingsRowsBinding) mTarget;
    boolean             checked     = binding.enabledSwitch.isChecked();
    SecurityViewModel   securityVm  = binding.viewModel;

    if (securityVm != null) {
      IntegerObservableField requireAuthOpening = securityVm.requireAuthOpening;
      if (requireAuthOpening != null) {
        requireAuthOpening.set(checked);
      }
    }
  }

  private void appCompatEditText() {
    InputFieldBindingImpl impl = (InputFieldBindingImpl) mTarget;

    String title = com.bumptech.glide.d_2.L(impl.input);
    // Unlike the other kinds, this writes into the binding itself, not into a view model.
    impl.setLabelText(title);
  }

  private void appCompatEditText3() {
    DetailPanelBinding binding = (DetailPanelBindingImpl) mTarget;
    String str2 = com.bumptech.glide.d_2.L(binding.subtitle);
    WalletDetailVm vm = binding.viewModel;
    if (vm != null) {
      IntegerObservableField sd = vm.subtitleData;
      if (sd != null) {
        sd.set(str2);
      }
    }
  }

  private void appCompatCheckBox2() {
    ChoiceItemBinding binding = (ChoiceItemBinding) mTarget;
    boolean checked = binding.checkBox.isChecked();
    ListItem item = binding.item;
    if (item != null) {
      BooleanObservableField desc = item.selected;
      if (desc != null) {
        desc.set(checked);
      }
    }
  }

  private void appCompatRadioButton() {
    CheckableItemBinding impl = (CheckableItemBinding) mTarget;
    // Kind 4 passes the radio button state to the binding's own setter.
    impl.setChecked(impl.radioButton.isChecked());
  }

  public BindingCallback(BindingBase binding, int kind) {
    this.mKind = kind;
    this.mTarget = binding;
  }

  @Override
  public final void run() {
    int mKind = this.mKind;
    // Kinds 0 to 4 each expect a fixed binding class. Any other value falls through to the
    // InputFieldBindingImpl handler.
    switch (mKind) {

      case 0:
        appCompatEditText2();
        return;
      case 1:
        appCompatCheckBox();
        return;
      case 2:
        appCompatEditText3();
        return;
      case 3:
        appCompatCheckBox2();
        return;
      case 4:
        appCompatRadioButton();
        return;
      default:
        appCompatEditText();

    }
  }
}
