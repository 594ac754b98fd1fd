/*
 * Abstract binding for the one-time code screen: six single-digit EditText fields, an error
 * TextView and the OtpCodeScreen view model.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import app.login.OtpCodeScreen;

public abstract class EditFieldsBinding extends ViewDataBinding {
    public OtpCodeScreen viewModel;
    /**
     * CallbackHolder moves the focus along these fields, passing otpDigit2 through otpDigit6 as
     * the next field and null after the last one.
     */
    public final EditText otpDigit1;
    public final EditText otpDigit2;
    public final EditText otpDigit3;
    public final EditText otpDigit4;
    public final EditText otpDigit5;
    public final EditText otpDigit6;
    public final TextView errorText;

    public EditFieldsBinding(Object bindingComponent, View root, EditText otpDigit1, EditText otpDigit2, EditText otpDigit3, EditText otpDigit4, EditText otpDigit5, EditText otpDigit6, TextView errorText) {
        // Five local observable slots are reserved for subclasses to register.
        super(bindingComponent, root, 5);
        this.otpDigit1 = otpDigit1;
        this.otpDigit2 = otpDigit2;
        this.otpDigit3 = otpDigit3;
        this.otpDigit4 = otpDigit4;
        this.otpDigit5 = otpDigit5;
        this.otpDigit6 = otpDigit6;
        this.errorText = errorText;
    }
}
