/*
 * Copies a language row's checked value back to LanguageSettingsActivity. Index 0 sets
 * englishSelected from the first row, and any other index sets vietnameseSelected from the second
 * row. RadioSettingsTwoBinding creates one listener per row and attaches it during a full pass.
 */
package app.binding;

import androidx.databinding.ObservableField;
import app.login.LanguageSettingsActivity;

public final class RadioPairListener extends PropertyChangedInverse.Listener {
  public final int index;

  public final RadioSettingsTwoBinding owner;

  public RadioPairListener(RadioSettingsTwoBinding owner, int index) {
    super(1);
    this.index = index;
    this.owner = owner;
  }

  @Override
  public final void onChange() {
    RadioSettingsTwoBinding owner_ = owner;
    switch (index) {
      case 0:
      {
        Boolean checked = owner_.firstRow.checked;
        LanguageSettingsActivity viewModel = owner_.viewModel;
        // A null view model or a null field drops the change without error.
        if (viewModel != null) {
          ObservableField englishSelected = viewModel.englishSelected;
          if (englishSelected != null) {
            englishSelected.set(checked);
          }
        }
        return;
      }
      // default covers every index except 0, so any other index writes vietnameseSelected.
      default:
      {
        Boolean checked = owner_.secondRow.checked;
        LanguageSettingsActivity viewModel = owner_.viewModel;
        if (viewModel != null) {
          ObservableField vietnameseSelected = viewModel.vietnameseSelected;
          if (vietnameseSelected != null) {
            vietnameseSelected.set(checked);
          }
        }
        return;
      }
    }
  }
}
