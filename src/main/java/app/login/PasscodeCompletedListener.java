/*
 * Runs when the passcode view reports a completed entry, and advances the flow named by the
 * screen's action. The create and change flows chain new SetPasscodeActivity screens, each
 * carrying the next action name and, where needed, the passcode just typed. The final confirm
 * steps publish their result as a sticky EventBus event. Most branches then finish the current
 * screen, so each step replaces the one before it.
 */
package app.login;

import android.app.Activity;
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
	public final void onSuccess(String passcode) {
		PasscodeActivity screen = this.activity;
		screen.getClass();
		AppLogger.debug("inputPasscodeCompleted", "");
		String action = screen.action;
		if (action != null) {
			switch (action) {
                // The start check defers to checkCredentials and returns early, so this screen is
                // not finished here.
                case "AUTH_LOCAL_ON_START": {
                    screen.checkCredentials();
                    return;
                }

                case "CONFIRM_INPUT_NEW_PASSCODE": {
                    // End of the create flow: publishes the confirmed passcode together with the
                    // fingerprint flag. The event is sticky, so a subscriber that registers later
                    // still receives it.
                    EventBus.getDefault().postSticky(new PasscodeStatusEvent(String.valueOf(passcode), true, screen.requireFingerprint));
                    break;
                }

                case "INPUT_CONFIRM_NEW_PASSCODE_CHANGE": {
                    PasscodeChangedEvent changedEvent = new PasscodeChangedEvent(passcode + "");
                    EventBus.getDefault().postSticky(changedEvent);
                    break;
                }
                case "AUTH_LOCAL_CANCELABLE": {
                    // The settings check passed, so RESULT_OK reaches AuthResultCallback once this
                    // screen finishes.
                    screen.getActivity().setResult(Activity.RESULT_OK);
                    break;
                }
                // For example, a first entry of 1234 starts CONFIRM_INPUT_NEW_PASSCODE with
                // PASSCODE_VALUE 1234. The next screen sets 1234 as its expected passcode.
                case "INPUT_NEW_PASSCODE": {
                    Intent next = new Intent(screen.getActivity(), SetPasscodeActivity.class);
                    next.putExtra("INPUT_PASSCODE_ACTION", "CONFIRM_INPUT_NEW_PASSCODE");
                    next.putExtra("PASSCODE_VALUE", passcode);
                    next.putExtra("PASSCODE_REQUIRE_FINGERPRINT", screen.requireFingerprint);
                    screen.getActivity().startActivity(next);
                    break;
                }
                // The current passcode was accepted. The new-passcode step starts without
                // PASSCODE_VALUE, so it sets no expected passcode.
                case "CONFIRM_PASSCODE_2_CHANGE": {
                    Intent next = new Intent(screen.getActivity(), SetPasscodeActivity.class);
                    next.putExtra("INPUT_PASSCODE_ACTION", "INPUT_NEW_PASSCODE_CHANGE");
                    screen.getActivity().startActivity(next);
                    break;
                }
                case "AUTH_LOCAL_ON_RESUME": {
                    // The resume check passed, so TIME_PAUSE is written before the screen
                    // finishes.
                    screen.getSharedPrefs().putPref("", "TIME_PAUSE");
                    break;
                }
                case "INPUT_NEW_PASSCODE_CHANGE": {
                    Intent next = new Intent(screen.getActivity(), SetPasscodeActivity.class);
                    next.putExtra("INPUT_PASSCODE_ACTION", "INPUT_CONFIRM_NEW_PASSCODE_CHANGE");
                    next.putExtra("PASSCODE_VALUE", passcode);
                    screen.getActivity().startActivity(next);
                    break;
                }
                default:
                    return;
            }
			// Reached by every branch that breaks out of the switch, including those that have
			// just started the next step.
			screen.getActivity().finish();
		}
	}
}
