/*
 * Abstract base that holds the edit field, its container and the WalletDetailVm its subclasses
 * bind; it tells ViewDataBinding to reserve six observable slots, numbered 0 to 5 in
 * updateRegistration.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import app.login.WalletDetailVm;

public abstract class InputFieldBinding2 extends ViewDataBinding {
    public final EditText editText;
    public final LinearLayout container;
    public WalletDetailVm viewModel;

    public InputFieldBinding2(Object bindingComponent, View root, EditText editText, LinearLayout container) {
        super(bindingComponent, root, 6);
        this.editText = editText;
        this.container = container;
    }
}
