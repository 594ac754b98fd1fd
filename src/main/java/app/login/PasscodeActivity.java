package app.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.binding.PasscodeBinding;
import app.binding.PasscodeBindingImpl;
import app.events.PasscodeStatusEvent;
import com.hanks.passcodeview.PasscodeView;

public final class PasscodeActivity extends BindingScreen {
    public final X.j_2 titleState;
    public final X.j_2 showKeypad;
    public String passcodeValue;
    public String action;
    public boolean requireFingerprint;

    public PasscodeActivity() {
        this.titleState = new X.j_2("");
        this.showKeypad = new X.j_2(Boolean.TRUE);
        this.passcodeValue = "";
        this.action = "";
    }

    @Override
    public final void onCreate(X.s_2 binding, Intent intent, Bundle bundle) {
        String caption;
        super.onCreate(binding, intent, bundle);
        this.passcodeValue = getCurrentIntent().getStringExtra("PASSCODE_VALUE");
        this.action = getCurrentIntent().getStringExtra("INPUT_PASSCODE_ACTION");
        this.showKeypad.f(!this.isResumeOrStartAction());
        ((PasscodeBinding) this.getBinding()).passcodeView.b = new PasscodeCompletedListener(this);
        if ((passcodeValue != null) && (passcodeValue.length() > 0)) {
            String expected = this.passcodeValue;
            PasscodeView checkView = ((PasscodeBinding) this.getBinding()).passcodeView;
            // the passcode to check against may hold digits only
            for (int i = 0; i < expected.length(); i++) {
                char digit = expected.charAt(i);
                if (digit < '0' || digit > '9') {
                    throw new RuntimeException("must be number digit");
                }
            }
            checkView.a = expected;
            checkView.L = 1;
        }
        this.requireFingerprint = getCurrentIntent().getBooleanExtra("PASSCODE_REQUIRE_FINGERPRINT", false);

        caption = this.getActivity().getString(2131951746);

        if (this.isChangeAction()) {
            caption = this.getActivity().getString(2131951684);
        } else if (Intrinsics_areEqual(this.action, "AUTH_LOCAL_CANCELABLE")) {
            caption = this.getActivity().getString(2131951997);
        } else if (this.isResumeOrStartAction()) {
            caption = "";
        }

        this.titleState.f(caption);

        String message = this.getActivity().getString(2131951954);
        if ((Intrinsics_areEqual(this.action, "INPUT_NEW_PASSCODE")) || (Intrinsics_areEqual(this.action, "CONFIRM_INPUT_NEW_PASSCODE"))) {
            if (Intrinsics_areEqual(action, "CONFIRM_INPUT_NEW_PASSCODE")) {
                message = this.getActivity().getString(2131951955);
            }
        } else if (this.isChangeAction()) {
            if (Intrinsics_areEqual(this.action, "CONFIRM_PASSCODE_2_CHANGE")) {
                message = this.getActivity().getString(2131951749);
            }
            if (Intrinsics_areEqual(this.action, "INPUT_CONFIRM_NEW_PASSCODE_CHANGE")) {
                message = this.getActivity().getString(2131951955);
            }
        } else if ((isResumeOrStartAction()) || (Intrinsics_areEqual(action, "AUTH_LOCAL_CANCELABLE"))) {
            message = this.getActivity().getString(2131951749);
        }

        PasscodeView passcodeView = ((PasscodeBinding) this.getBinding()).passcodeView;
        passcodeView.A = message;
        passcodeView.d.setText(message);

        // bind this screen as the layout's view model
        PasscodeBindingImpl passcodeBinding = (PasscodeBindingImpl) this.getBinding();
        passcodeBinding.viewModel = this;
        synchronized (passcodeBinding) {
            passcodeBinding.dirtyFlags |= 4L;
        }
        passcodeBinding.d(20);
        passcodeBinding.o();
    }

    private static boolean Intrinsics_areEqual(Object first, Object second) {
        return x4.s_2.d(first, second);
    }

    public final boolean isResumeOrStartAction() {
        return Intrinsics_areEqual(this.action, "AUTH_LOCAL_ON_RESUME") || Intrinsics_areEqual(this.action, "AUTH_LOCAL_ON_START");
    }

    public final boolean isChangeAction() {
        return Intrinsics_areEqual(this.action, "CONFIRM_PASSCODE_2_CHANGE") || Intrinsics_areEqual(this.action, "INPUT_NEW_PASSCODE_CHANGE") || Intrinsics_areEqual(this.action, "INPUT_CONFIRM_NEW_PASSCODE_CHANGE");
    }

    @Override
    public final void onBackClick(View view) {
        if (!Intrinsics_areEqual(this.action, "INPUT_NEW_PASSCODE") && !Intrinsics_areEqual(this.action, "CONFIRM_INPUT_NEW_PASSCODE")) {
            if (Intrinsics_areEqual(this.action, "AUTH_LOCAL_CANCELABLE")) {
                this.getActivity().setResult(0);
            }
        } else {
            PasscodeStatusEvent evt = new PasscodeStatusEvent("", false, false);
            P7.e_2.b().h(evt);
        }

        super.onBackClick(view);
    }

}
