/*
 * Drives one passcode screen whose behaviour comes from the INPUT_PASSCODE_ACTION extra: creating
 * a passcode, confirming it, changing it, or checking it on app start, on resume or from settings.
 * onCreate reads the extras, gives the expected passcode to the passcode view, picks the title and
 * the prompt text, and binds itself as the layout's view model. PasscodeCompletedListener reacts
 * to a completed entry and reads action and requireFingerprint from this screen, so those fields
 * are set before any input arrives. onBackClick reports how a create or settings step was left.
 */
package app.login;

import com.quarovia.depoc.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.PasscodeBinding;
import app.binding.PasscodeBindingImpl;
import app.events.PasscodeStatusEvent;
import com.hanks.passcodeview.PasscodeView;
import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.Intrinsics;

public final class PasscodeActivity extends BaseFragment {
    public final ObservableField titleState;
    public final ObservableField showKeypad;
    /**
     * Expected passcode from PASSCODE_VALUE. It is empty until onCreate, and null there if the
     * extra is missing.
     */
    public String passcodeValue;
    /**
     * Step name from INPUT_PASSCODE_ACTION that every branch compares against. It is null if the
     * extra is missing, and null matches none of the branches.
     */
    public String action;
    public boolean requireFingerprint;

    public PasscodeActivity() {
        this.titleState = new ObservableField("");
        this.showKeypad = new ObservableField(Boolean.TRUE);
        this.passcodeValue = "";
        this.action = "";
    }

    @Override
    public final void onCreate(ViewDataBinding binding, Intent intent, Bundle savedInstanceState) {
        String caption;
        super.onCreate(binding, intent, savedInstanceState);
        this.passcodeValue = getCurrentIntent().getStringExtra("PASSCODE_VALUE");
        this.action = getCurrentIntent().getStringExtra("INPUT_PASSCODE_ACTION");
        // The keypad is hidden for the start and resume checks and shown for every other action.
        this.showKeypad.set(!this.isResumeOrStartAction());
        ((PasscodeBinding) this.getBinding()).passcodeView.setListener(new PasscodeCompletedListener(this));
        // Only a non-empty expected passcode is passed on. For example, INPUT_NEW_PASSCODE_CHANGE
        // is started without PASSCODE_VALUE, so nothing is set; its follow-up confirm step carries
        // the first entry instead.
        if ((passcodeValue != null) && (passcodeValue.length() > 0)) {
            String expected = this.passcodeValue;
            /* Out of the build: the first commit's lines here are a library's internals that no job reaches.
            // the passcode to check against may hold digits only
            for (int i = 0; i < expected.length(); i++) {
                char digit = expected.charAt(i);
                if (digit < '0' || digit > '9') {
                    throw new RuntimeException("must be number digit");
                }
            }
            */
            /* Out of the build: the first commit's lines here are a library's internals that no job reaches.
            checkView.L = 1;
            */
            PasscodeView checkView = ((PasscodeBinding) this.getBinding()).passcodeView;
            checkView.setLocalPasscode(expected);
        }
        // Defaults to false when the extra is absent. The value is passed unchanged to the confirm
        // step and into the final PasscodeStatusEvent.
        this.requireFingerprint = getCurrentIntent().getBooleanExtra("PASSCODE_REQUIRE_FINGERPRINT", false);

        // The title starts as the create text and the checks below may override it, with the
        // change actions tested first.
        caption = this.getActivity().getString(R.string.passcode_create);

        if (this.isChangeAction()) {
            caption = this.getActivity().getString(R.string.passcode_change);
        } else if (areEqual(this.action, "AUTH_LOCAL_CANCELABLE")) {
            caption = this.getActivity().getString(R.string.settings_security);
        } else if (this.isResumeOrStartAction()) {
            caption = "";
        }

        this.titleState.set(caption);

        // The prompt keeps the enter text unless a branch replaces it. For example,
        // CONFIRM_INPUT_NEW_PASSCODE gives the confirm text, INPUT_NEW_PASSCODE_CHANGE keeps the
        // enter text, and AUTH_LOCAL_ON_RESUME gives the enter-current text.
        String message = this.getActivity().getString(R.string.passcode_enter);
        if ((areEqual(this.action, "INPUT_NEW_PASSCODE")) || (areEqual(this.action, "CONFIRM_INPUT_NEW_PASSCODE"))) {
            if (areEqual(action, "CONFIRM_INPUT_NEW_PASSCODE")) {
                message = this.getActivity().getString(R.string.passcode_confirm);
            }
        } else if (this.isChangeAction()) {
            if (areEqual(this.action, "CONFIRM_PASSCODE_2_CHANGE")) {
                message = this.getActivity().getString(R.string.passcode_enter_current);
            }
            if (areEqual(this.action, "INPUT_CONFIRM_NEW_PASSCODE_CHANGE")) {
                message = this.getActivity().getString(R.string.passcode_confirm);
            }
        } else if ((isResumeOrStartAction()) || (areEqual(action, "AUTH_LOCAL_CANCELABLE"))) {
            message = this.getActivity().getString(R.string.passcode_enter_current);
        }

        PasscodeView passcodeView = ((PasscodeBinding) this.getBinding()).passcodeView;
        passcodeView.setFirstInputTip(message);

        // bind this screen as the layout's view model
        PasscodeBindingImpl passcodeBinding = (PasscodeBindingImpl) this.getBinding();
        passcodeBinding.viewModel = this;
        synchronized (passcodeBinding) {
            // Sets a dirty bit under the binding's own lock, then notifies and flushes pending
            // bindings so the layout picks up this view model straight away.
            passcodeBinding.uiDirtyFlags |= 4L;
        }
        passcodeBinding.notifyPropertyChanged(20);
        passcodeBinding.executePendingBindings();
    }

    private static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * True for the checks run when the app starts or resumes; these hide the keypad and clear the
     * title.
     */
    public final boolean isResumeOrStartAction() {
        return areEqual(this.action, "AUTH_LOCAL_ON_RESUME") || areEqual(this.action, "AUTH_LOCAL_ON_START");
    }

    /**
     * True for the three steps of changing an existing passcode: confirm the current one, enter a
     * new one, and confirm the new one.
     */
    public final boolean isChangeAction() {
        return areEqual(this.action, "CONFIRM_PASSCODE_2_CHANGE") || areEqual(this.action, "INPUT_NEW_PASSCODE_CHANGE") || areEqual(this.action, "INPUT_CONFIRM_NEW_PASSCODE_CHANGE");
    }

    @Override
    public final void onBackClick(View view) {
        // Leaving a create step posts a sticky PasscodeStatusEvent with an empty passcode and both
        // flags false as the outcome of creation. Leaving the cancelable settings check sets
        // RESULT_CANCELED, which AuthResultCallback ignores. Every other action only goes back.
        if (!areEqual(this.action, "INPUT_NEW_PASSCODE") && !areEqual(this.action, "CONFIRM_INPUT_NEW_PASSCODE")) {
            if (areEqual(this.action, "AUTH_LOCAL_CANCELABLE")) {
                this.getActivity().setResult(Activity.RESULT_CANCELED);
            }
        } else {
            PasscodeStatusEvent evt = new PasscodeStatusEvent("", false, false);
            EventBus.getDefault().postSticky(evt);
        }

        super.onBackClick(view);
    }

}
