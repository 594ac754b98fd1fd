package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged;
import app.login.OtpCodeScreen;

/**
 * Stores a type code and a target screen; viewModel stays null until assigned.
 */
public final class CallbackHolder implements OnTextChanged {
    public final int type;
    public OtpCodeScreen viewModel;

    public CallbackHolder(int type) {
        this.type = type;
    }

    // The type is the one ItemDetailBinding gives the listener of each code field: otpDigit1 gets 4,
    // otpDigit2 2, otpDigit3 5, otpDigit4 1, otpDigit5 3 and otpDigit6 0. A digit moves the focus to the next field.
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        EditFieldsBinding binding = (EditFieldsBinding) this.viewModel.getBinding();
        switch (this.type) {
            case 4:
                this.viewModel.onDigitChanged(0, s, binding.otpDigit2);
                return;
            case 2:
                this.viewModel.onDigitChanged(1, s, binding.otpDigit3);
                return;
            case 5:
                this.viewModel.onDigitChanged(2, s, binding.otpDigit4);
                return;
            case 1:
                this.viewModel.onDigitChanged(3, s, binding.otpDigit5);
                return;
            case 3:
                this.viewModel.onDigitChanged(4, s, binding.otpDigit6);
                return;
            default:
                this.viewModel.onDigitChanged(5, s, null);
        }
    }
}
