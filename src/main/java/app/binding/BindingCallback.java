/*
 * Copies a value from a view back into its source whenever two-way data binding reports a change.
 * onChange dispatches on mKind to one handler. That handler casts mTarget to a specific binding
 * class and reads the current text or checked state of one view. It then writes the value either
 * into an observable on that binding's view model or into a setter on the binding itself.
 */
package app.binding;

import app.auth.ListItem;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.login.EmailEntryScreen;
import app.login.SecurityViewModel;
import app.login.WalletDetailVm;

public final class BindingCallback implements InverseBindingListener {
  /**
   * Selects the handler in onChange, so it must agree with the binding class passed as mTarget,
   * because each handler casts mTarget without checking.
   */
  public final int mKind;

  public final ViewDataBinding mTarget;

  private void emailTextChanged() {
    // The edit text is read as a string and stored in the EmailEntryScreen's emailText; a null
    // view model or null field leaves nothing written.
    TextFieldBinding binding = (EmailFormBinding) mTarget;
    String email = TextViewBindingAdapter.getTextString(binding.email);
    EmailEntryScreen vm  = binding.viewModel;

    if (vm != null) {
      ObservableField emailText = vm.emailText;
      if (emailText != null) {
        emailText.set(email);
      }
    }
  }

  private void requireAuthChanged() {
    SettingsRowsBinding binding     = (SettingsRowsBinding) mTarget;
    boolean             checked     = binding.passcodeSwitchView.isChecked();
    SecurityViewModel   securityVm  = binding.viewModel;

    if (securityVm != null) {
      ObservableField requireAuthOpening = securityVm.requireAuthOpening;
      if (requireAuthOpening != null) {
        requireAuthOpening.set(checked);
      }
    }
  }

  private void labelTextChanged() {
    // Unlike the view-model handlers, this one hands the text to the binding's own setter rather
    // than to an observable.
    InputFieldBindingImpl impl = (InputFieldBindingImpl) mTarget;

    String title = TextViewBindingAdapter.getTextString(impl.inputField);
    impl.setLabelText(title);
  }

  private void subtitleChanged() {
    DetailPanelBinding binding = (DetailPanelBinding) mTarget;
    String subtitle = TextViewBindingAdapter.getTextString(binding.editText);
    WalletDetailVm vm = binding.viewModel;
    if (vm != null) {
      ObservableField subtitleData = vm.subtitleData;
      if (subtitleData != null) {
        subtitleData.set(subtitle);
      }
    }
  }

  private void selectedChanged() {
    ChoiceItemBinding binding = (ChoiceItemBinding) mTarget;
    boolean checked = binding.checkBox.isChecked();
    ListItem item = binding.viewModel;
    if (item != null) {
      ObservableBoolean selected = item.selected;
      if (selected != null) {
        selected.set(checked);
      }
    }
  }

  private void checkedChanged() {
    CheckableItemBinding impl = (CheckableItemBinding) mTarget;
    // The radio button's checked state goes straight to the binding's setter, with no view model
    // involved.
    impl.setChecked(impl.radioButton.isChecked());
  }

  /**
   * The kind is fixed for the callback's lifetime, so one instance always serves the same view.
   */
  public BindingCallback(ViewDataBinding binding, int kind) {
    this.mKind = kind;
    this.mTarget = binding;
  }

  @Override
  public final void onChange() {
    // Kinds 0 to 4 choose a fixed handler; any other value, negative ones included, falls through
    // to labelTextChanged.
    switch (mKind) {

      case 0:
        emailTextChanged();
        return;
      case 1:
        requireAuthChanged();
        return;
      case 2:
        subtitleChanged();
        return;
      case 3:
        selectedChanged();
        return;
      case 4:
        checkedChanged();
        return;
      default:
        labelTextChanged();

    }
  }
}
