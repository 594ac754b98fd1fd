/*
 * Copies a radio row's checked value back into the matching AutoLockSettingsActivity field
 * whenever that row's checked state changes. Index 0 writes immediateLock, 1 writes oneMinuteLock,
 * 2 writes fiveMinuteLock, 3 writes tenMinuteLock, and any other index writes neverLock.
 * RadioSettingsFiveBinding creates one listener per row and attaches it during a full binding
 * pass, so the view model follows the user's taps.
 */
package app.binding;

import androidx.databinding.ObservableField;
import app.login.AutoLockSettingsActivity;

public final class RadioFiveListener extends PropertyChangedInverse.Listener {
  public final int index;

  public final RadioSettingsFiveBinding owner;

  public RadioFiveListener(RadioSettingsFiveBinding owner, int index) {
    super(1);
    this.index = index;
    this.owner = owner;
  }

  @Override
  public final void onChange() {
    RadioSettingsFiveBinding owner_ = owner;
    switch (index) {
      case 0:
      {
        // The value is read from the row binding's checked field at call time. A null value is
        // written through unchanged.
        Boolean checked = owner_.firstRow.checked;
        AutoLockSettingsActivity viewModel = owner_.viewModel;
        // If the view model or its field is null, the change is dropped without error and nothing
        // is retried later.
        if (viewModel != null) {
          ObservableField immediateLock = viewModel.immediateLock;
          if (immediateLock != null) {
            immediateLock.set(checked);
          }
        }
        return;
      }
      case 1:
      {
        Boolean checked = owner_.secondRow.checked;
        AutoLockSettingsActivity viewModel = owner_.viewModel;
        if (viewModel != null) {
          ObservableField oneMinuteLock = viewModel.oneMinuteLock;
          if (oneMinuteLock != null) {
            oneMinuteLock.set(checked);
          }
        }
        return;
      }
      case 2:
      {
        Boolean checked = owner_.thirdRow.checked;
        AutoLockSettingsActivity viewModel = owner_.viewModel;
        if (viewModel != null) {
          ObservableField fiveMinuteLock = viewModel.fiveMinuteLock;
          if (fiveMinuteLock != null) {
            fiveMinuteLock.set(checked);
          }
        }
        return;
      }
      case 3:
      {
        Boolean checked = owner_.fourthRow.checked;
        AutoLockSettingsActivity viewModel = owner_.viewModel;
        if (viewModel != null) {
          ObservableField tenMinuteLock = viewModel.tenMinuteLock;
          if (tenMinuteLock != null) {
            tenMinuteLock.set(checked);
          }
        }
        return;
      }
      // default catches every index other than 0 to 3, so an out-of-range index writes neverLock
      // from the fifth row.
      default:
      {
        Boolean checked = owner_.fifthRow.checked;
        AutoLockSettingsActivity viewModel = owner_.viewModel;
        if (viewModel != null) {
          ObservableField neverLock = viewModel.neverLock;
          if (neverLock != null) {
            neverLock.set(checked);
          }
        }
        return;
      }
    }
  }
}
