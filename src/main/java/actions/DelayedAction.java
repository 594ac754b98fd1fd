/*
 * Moves focus and the soft keyboard to match the view model's edit flag. The flag is read when the
 * runnable runs, not when it is posted, so a quick double toggle acts on the latest state. kind is
 * stored but not read by run.
 */
package actions;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.binding.InputFieldBinding2;
import app.login.WalletDetailVm;

/**
 * Runs 500 ms after WalletDetailVm's edit toggle (kind 13): in edit mode the name field takes the
 * focus with the cursor at its end and the keyboard opens; leaving edit mode closes the keyboard.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final WalletDetailVm target;

    public DelayedAction(WalletDetailVm target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        EditText editText = ((InputFieldBinding2) target.getBinding()).editText;
        InputMethodManager imm = (InputMethodManager) target.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // editMode must hold a non-null Boolean here, since the cast value is unboxed.
        if ((Boolean) target.editMode.get()) {
            editText.requestFocus();
            editText.setSelection(editText.getText().length());
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
