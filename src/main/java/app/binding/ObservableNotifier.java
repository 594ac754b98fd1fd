package app.binding;

import androidx.databinding.ObservableField;
import app.login.SecurityViewModel;

/**
 * Writes a value from one of the owner's included row bindings back into a field of the
 * SecurityViewModel.
 */
public final class ObservableNotifier extends PropertyChangedInverse.Listener {
    public final int id;
    public final SettingsRowsBinding owner;

    public ObservableNotifier(SettingsRowsBinding settingsRowsBinding, int i, int i2) {
        super(i);
        this.id = i2;
        this.owner = settingsRowsBinding;
    }

    // Pushes the value of an included row binding back into the view model
    @Override
    public final void onChange() {
        ObservableField integerObservableField;
        // Id 0 copies radioBinding.checked to fingerprintEnabled and id 1 copies
        // radioTwoBinding.checked to passcodeEnabled. Any other id copies headerBinding.titleText
        // to autoLockLabel.
        int i = this.id;
        SettingsRowsBinding settingsRowsBinding = this.owner;
        switch (i) {
            case 0:
                Boolean bool = settingsRowsBinding.passcodeRadio.checked;
                SecurityViewModel securityViewModel2 = settingsRowsBinding.viewModel;
                // A missing view model or field drops the value without error.
                if (securityViewModel2 != null) {
                    ObservableField integerObservableField2 = securityViewModel2.fingerprintEnabled;
                    if (integerObservableField2 != null) {
                        integerObservableField2.set(bool);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Boolean bool2 = settingsRowsBinding.passcodeRadio2.checked;
                SecurityViewModel securityViewModel3 = settingsRowsBinding.viewModel;
                if (securityViewModel3 != null) {
                    ObservableField integerObservableField3 = securityViewModel3.passcodeEnabled;
                    if (integerObservableField3 != null) {
                        integerObservableField3.set(bool2);
                        return;
                    }
                    return;
                }
                return;
            default:
                String str2 = settingsRowsBinding.passcodeTitleItem.titleText;
                SecurityViewModel securityViewModel4 = settingsRowsBinding.viewModel;
                if (securityViewModel4 != null && (integerObservableField = securityViewModel4.autoLockLabel) != null) {
                    integerObservableField.set(str2);
                    return;
                }
                return;
        }
    }
}
