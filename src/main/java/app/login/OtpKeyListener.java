/*
 * Key listener for digit fields 2 to 6 of OtpCodeScreen, giving backspace navigation. Releasing
 * delete in one field moves focus to the field before it. The shared screen's binding supplies the
 * fields for comparison.
 */
package app.login;

import android.view.KeyEvent;
import android.view.View;

import app.binding.EditFieldsBinding;

import java.util.Objects;

public final class OtpKeyListener implements android.view.View.OnKeyListener {
    public final OtpCodeScreen screen;

    public OtpKeyListener(OtpCodeScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        BaseFragment fragment = this.screen;
        
        // Returning isKeyUp reports every key-up event reaching this listener as handled. Key-down
        // events return false and reach the field as usual.
        boolean isKeyUp = event.getAction() == KeyEvent.ACTION_UP;
        if (isKeyUp) {
            // Only the delete key moves the focus back to the previous field
            if (keyCode != KeyEvent.KEYCODE_DEL) {
                return isKeyUp;
            }
            
            // view is compared with a fixed field in each check, not with the focused one. So only
            // one check matches even after focus moves. For example, delete released in otpDigit4
            // moves focus only to otpDigit3.
            if (Objects.equals(view, ((EditFieldsBinding) fragment.getBinding()).otpDigit6)) {
                ((EditFieldsBinding) fragment.getBinding()).otpDigit5.requestFocus();
            }
            if (Objects.equals(view, ((EditFieldsBinding) fragment.getBinding()).otpDigit5)) {
                ((EditFieldsBinding) fragment.getBinding()).otpDigit4.requestFocus();
            }
            if (Objects.equals(view, ((EditFieldsBinding) fragment.getBinding()).otpDigit4)) {
                ((EditFieldsBinding) fragment.getBinding()).otpDigit3.requestFocus();
            }
            if (Objects.equals(view, ((EditFieldsBinding) fragment.getBinding()).otpDigit3)) {
                ((EditFieldsBinding) fragment.getBinding()).otpDigit2.requestFocus();
            }
            if (Objects.equals(view, ((EditFieldsBinding) fragment.getBinding()).otpDigit2)) {
                ((EditFieldsBinding) fragment.getBinding()).otpDigit1.requestFocus();
            }
        }
        return isKeyUp;
    }
}
