/*
 * One-shot countdowns for four screens, where the constructor used fixes both the duration and the
 * kind, and onFinish switches on kind to act on the owner. Kind 0 (1.5 s) clears the retry and
 * loading flags, and kind 1 (60 s) re-enables OTP resend and updates a countdown each second. Kind
 * 2 (2 s) passes a ProfileRefreshRunnable to AppLogger.runOnce under the key AUTH_LOCAL_ON_START,
 * and kind 3 (0.5 s) finishes the wallet detail activity.
 */
package app.login;

import com.quarovia.depoc.R;
import android.os.CountDownTimer;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppLogger;
import app.tasks.ProfileRefreshRunnable;

public final class AuthTimer extends CountDownTimer {
    public final int kind;

    public final BaseFragment owner;

    public AuthTimer(BaseFragment fragment) {
        // Hides the retry option after 1.5 s.
        // The toast (startLoading's message, shown while isLoading) ends with it.
        super(1500L, 1000L);
        this.kind = 0;
        this.owner = fragment;
    }

    public AuthTimer(OtpCodeScreen otpCodeScreen) {
        super(60000L, 1000L);
        this.kind = 1;
        this.owner = otpCodeScreen;
    }

    public AuthTimer(SyncActivity syncActivity) {
        super(2000L, 1000L);
        this.kind = 2;
        this.owner = syncActivity;
    }

    public AuthTimer(WalletDetailVm walletDetailVm) {
        super(500L, 500L);
        this.kind = 3;
        this.owner = walletDetailVm;
    }

    @Override
    public final void onFinish() {
        int kind = this.kind;
        BaseFragment fragment = this.owner;
        switch(kind) {
            case 0: {
                fragment.getShowRetry().set(Boolean.FALSE);
                fragment.isLoading().set(Boolean.FALSE);
                return;
            }
            case 1: {
                ((OtpCodeScreen)fragment).resendAvailable.set(Boolean.TRUE);
                return;
            }
            case 2: {
                BaseFragment syncActivity = (SyncActivity)fragment;
                AppLogger.runOnce(syncActivity.getActivity(), "AUTH_LOCAL_ON_START", new ProfileRefreshRunnable(syncActivity, 7));
                return;
            }
            default: {
                ((WalletDetailVm)fragment).getActivity().finish();
            }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int kind = this.kind;
        BaseFragment fragment = this.owner;
        if(kind == 1) {
            OtpCodeScreen otpScreen = (OtpCodeScreen)fragment;
            String resendIn = otpScreen.getActivity().getString(R.string.otp_resend_in);
            Intrinsics.checkNotNullExpressionValue(resendIn, "getString(...)");
            // Integer division truncates, so 59999 ms left shows as 59s.
            String countdown = resendIn + " " + millisUntilFinished / 1000 + "s";
            otpScreen.infoText.set(countdown);
        }
    }
}
