package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import app.login.OtpCodeScreen;

/**
 * Six edit fields and an error text for OtpCodeScreen. The base reserves five local field ids for
 * observable registrations.
 */
public abstract class EditFieldsBinding extends ViewDataBinding {
    public OtpCodeScreen viewModel;
    public final EditText field0;
    public final EditText field1;
    public final EditText field2;
    public final EditText field3;
    public final EditText field4;
    public final EditText field5;
    public final TextView errorText;

    public EditFieldsBinding(Object bindingComponent, View root, EditText field0, EditText field1, EditText field2, EditText field3, EditText field4, EditText field5, TextView errorText) {
        super(bindingComponent, root, 5);
        this.field0 = field0;
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.errorText = errorText;
    }
}
