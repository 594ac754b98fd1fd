package app.login;

import android.content.Intent;

import app.events.PasscodeChangedEvent;
import app.events.PasscodeStatusEvent;
import app.util.AppLogger;
import com.hanks.passcodeview.PasscodeView;
import com.quarovia.depoc.views.activities.SetPasscodeActivity;
import org.greenrobot.eventbus.EventBus;

// Moves to the next passcode step, or finishes, once a passcode has been entered.
public final class PasscodeCompletedListener implements PasscodeView.PasscodeViewListener {
	public final PasscodeActivity activity;

	public PasscodeCompletedListener(PasscodeActivity passcodeActivity) {
		this.activity = passcodeActivity;
	}

	@Override
	public final void onSuccess(String newStr) {
		PasscodeActivity act = this.activity;
		act.getClass();
		AppLogger.debug("inputPasscodeCompleted", "");
		String action = act.action;
		if (action != null) {
			switch (action) {
                case "AUTH_LOCAL_ON_START": {
                    act.checkCredentials();
                    return;
                }

                case "CONFIRM_INPUT_NEW_PASSCODE": {
                    EventBus.getDefault().postSticky(new PasscodeStatusEvent(String.valueOf(newStr), true, act.requireFingerprint));
                    break;
                }

                case "INPUT_CONFIRM_NEW_PASSCODE_CHANGE": {
                    PasscodeChangedEvent passcodeEvt = new PasscodeChangedEvent(newStr + "");
                    EventBus.getDefault().postSticky(passcodeEvt);
                    break;
                }
                case "AUTH_LOCAL_CANCELABLE": {
                    act.getActivity().setResult(-1);
                    break;
                }
                case "INPUT_NEW_PASSCODE": {
                    Intent next = new Intent(act.getActivity(), SetPasscodeActivity.class);
                    next.putExtra("INPUT_PASSCODE_ACTION", "CONFIRM_INPUT_NEW_PASSCODE");
                    next.putExtra("PASSCODE_VALUE", newStr);
                    next.putExtra("PASSCODE_REQUIRE_FINGERPRINT", act.requireFingerprint);
                    act.getActivity().startActivity(next);
                    break;
                }
                case "CONFIRM_PASSCODE_2_CHANGE": {
                    Intent next = new Intent(act.getActivity(), SetPasscodeActivity.class);
                    next.putExtra("INPUT_PASSCODE_ACTION", "INPUT_NEW_PASSCODE_CHANGE");
                    act.getActivity().startActivity(next);
                    break;
                }
                case "AUTH_LOCAL_ON_RESUME": {
                    act.getSharedPrefs().putPref("", "TIME_PAUSE");
                    break;
                }
                case "INPUT_NEW_PASSCODE_CHANGE": {
                    Intent next = new Intent(act.getActivity(), SetPasscodeActivity.class);
                    next.putExtra("INPUT_PASSCODE_ACTION", "INPUT_CONFIRM_NEW_PASSCODE_CHANGE");
                    next.putExtra("PASSCODE_VALUE", newStr);
                    act.getActivity().startActivity(next);
                    break;
                }
                default:
                    return;
            }
			act.getActivity().finish();
		}
	}
}
