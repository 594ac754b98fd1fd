package datastore;

import app.base.BaseActivity;
import app.events.PasscodeChangedEvent;
import app.events.PasscodeStatusEvent;
import app.login.BaseFragment;
import app.login.EmailEntryScreen;
import app.login.OpenOtpAction;
import app.login.OtpCodeScreen;
import app.login.OtpResetAction;
import app.login.SecurityActionLambda;
import app.login.SecurityViewModel;
import app.resources.TypedHolder;

import com.quarovia.depoc.views.activities.EmailOtpActivity;
import com.quarovia.depoc.views.activities.LoginActivity;
import com.quarovia.depoc.views.activities.SecurityActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Runs one of several small tasks, chosen by {@code kind}, on the two captured values. */
public final class DispatchTask extends Lambda<Unit> implements Function0<Unit> {

   public final int kind;
   public final Object first;
   public final Object second;

   public DispatchTask(int kind, Object first, Object second) {
      super(0);
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   public final void runCleanup() {
      switch (this.kind) {
         case 1: {
            TypedHolder holder = (TypedHolder) this.first;
            holder.putPref("", "TIME_PAUSE");
            Function0 onPaused = (Function0) this.second;
            if (onPaused != null) {
               onPaused.invoke();
            }
            return;
         }
         case 2:
            ((SecurityViewModel) this.first).enableAppLock("FINGERPRINT", (String) this.second);
            return;
         case 3: {
            BaseActivity activity = (EmailOtpActivity) this.first;
            OtpCodeScreen viewModel = (OtpCodeScreen) activity.getViewModel();
            PasscodeStatusEvent message = (PasscodeStatusEvent) this.second;
            Intrinsics.checkNotNullParameter(message, "mess");
            viewModel.onPasscodeStatus(message, new OtpResetAction(viewModel, 1));
            return;
         }
         case 4: {
            BaseActivity activity = (LoginActivity) this.first;
            EmailEntryScreen viewModel = (EmailEntryScreen) activity.getViewModel();
            PasscodeStatusEvent message = (PasscodeStatusEvent) this.second;
            Intrinsics.checkNotNullParameter(message, "mess");
            viewModel.onPasscodeStatus(message, new OpenOtpAction(viewModel, 1));
            return;
         }
         case 5: {
            BaseFragment viewModel = (SecurityViewModel) ((SecurityActivity) this.first).getViewModel();
            String passcode = ((PasscodeChangedEvent) this.second).getPasscode();
            Intrinsics.checkNotNullParameter(passcode, "passcode");
            viewModel.updateSecurityMethod("PASSCODE", passcode);
            String message = viewModel.getActivity().getString(2131951682);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            viewModel.showSuccess(message, null);
            return;
         }
         case 6: {
            SecurityViewModel viewModel = (SecurityViewModel) ((SecurityActivity) this.first).getViewModel();
            PasscodeStatusEvent message = (PasscodeStatusEvent) this.second;
            Intrinsics.checkNotNullParameter(message, "mess");
            viewModel.onPasscodeStatus(message, new SecurityActionLambda(viewModel, 6));
            return;
         }
      }
   }

   @Override
   public final Unit invoke() {
      runCleanup();
      return Unit.INSTANCE;
   }
}
