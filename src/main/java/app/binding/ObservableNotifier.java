/*
 * Inverse-binding callback for a SettingsRowsBinding that copies a value from one of its included
 * row bindings into the matching ObservableField of its SecurityViewModel. The id given at
 * construction picks the pair, and propertyId goes to the parent Listener.
 */
package app.binding;

import androidx.databinding.ObservableField;
import app.login.SecurityViewModel;

public final class ObservableNotifier extends PropertyChangedInverse.Listener {
    public final int id;
    /**
     * Its rows and viewModel are read on each call, so the values used are the ones current at the
     * moment of the change.
     */
    public final SettingsRowsBinding owner;

    public ObservableNotifier(SettingsRowsBinding owner, int propertyId, int id) {
        super(propertyId);
        this.id = id;
        this.owner = owner;
    }

    // Pushes the value of an included row binding back into the view model
    @Override
    public final void onChange() {
        ObservableField autoLockField;
        // Id 0 copies passcodeRadio.checked to fingerprintEnabled and id 1 copies
        // passcodeRadio2.checked to passcodeEnabled. Any other id copies
        // passcodeTitleItem.titleText to autoLockLabel.
        switch (id) {
            case 0:
                Boolean fingerprintChecked = owner.passcodeRadio.checked;
                SecurityViewModel fingerprintModel = owner.viewModel;
                // Without a view model, or with a null field, the value is dropped.
                if (fingerprintModel != null) {
                    ObservableField fingerprintField = fingerprintModel.fingerprintEnabled;
                    if (fingerprintField != null) {
                        // A row whose checked value was never set passes null, and null is stored
                        // as it is.
                        fingerprintField.set(fingerprintChecked);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Boolean passcodeChecked = owner.passcodeRadio2.checked;
                SecurityViewModel passcodeModel = owner.viewModel;
                if (passcodeModel != null) {
                    ObservableField passcodeField = passcodeModel.passcodeEnabled;
                    if (passcodeField != null) {
                        passcodeField.set(passcodeChecked);
                        return;
                    }
                    return;
                }
                return;
            default:
                String autoLockText = owner.passcodeTitleItem.titleText;
                SecurityViewModel autoLockModel = owner.viewModel;
                if (autoLockModel != null && (autoLockField = autoLockModel.autoLockLabel) != null) {
                    // The title text is copied even when it is null.
                    autoLockField.set(autoLockText);
                    return;
                }
                return;
        }
    }
}
