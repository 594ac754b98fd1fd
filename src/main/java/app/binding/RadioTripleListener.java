/*
 * Copies a theme row's checked value back to ThemeSettingsActivity. Index 0 sets darkSelected from
 * rowRadio0, index 1 sets lightSelected from rowRadio1, and any other index sets systemSelected
 * from rowRadio2. Each call reads the row binding's checked field as it stands at that moment,
 * including null.
 */
package app.binding;

import androidx.databinding.ObservableField;
import app.login.ThemeSettingsActivity;

public final class RadioTripleListener extends PropertyChangedInverse.Listener {
  public final int index;

  public final ThreeRadioSettingsBinding owner;

  public RadioTripleListener(ThreeRadioSettingsBinding owner, int index) {
    super(1);
    this.index = index;
    this.owner = owner;
  }

  @Override
  public final void onChange() {
    ThreeRadioSettingsBinding owner_ = owner;
    switch (index) {
      case 0:
      {
        Boolean checked = owner_.rowRadio0.checked;
        ThemeSettingsActivity viewModel = owner_.viewModel;
        // A null view model or a null field drops the change without error.
        if (viewModel != null) {
          ObservableField darkSelected = viewModel.darkSelected;
          if (darkSelected != null) {
            darkSelected.set(checked);
          }
        }
        return;
      }
      case 1:
      {
        Boolean checked = owner_.rowRadio1.checked;
        ThemeSettingsActivity viewModel = owner_.viewModel;
        if (viewModel != null) {
          ObservableField lightSelected = viewModel.lightSelected;
          if (lightSelected != null) {
            lightSelected.set(checked);
          }
        }
        return;
      }
      // default catches every index other than 0 and 1, so an out-of-range index writes
      // systemSelected from the third row.
      default:
      {
        Boolean checked = owner_.rowRadio2.checked;
        ThemeSettingsActivity viewModel = owner_.viewModel;
        if (viewModel != null) {
          ObservableField systemSelected = viewModel.systemSelected;
          if (systemSelected != null) {
            systemSelected.set(checked);
          }
        }
        return;
      }
    }
  }
}
