/*
 * Handles the results of QrScanActivity's API calls, with kind choosing the behaviour. invoke
 * sends kinds 0 and 2 to handleResponse and kinds 1, 3 and any others to handleError. Kind 0 shows
 * a success dialog and kind 1 an error dialog, each wired to a ScanDialogAction that resumes the
 * scanner. Kind 2 shows a joined message with an action that finishes the screen, and the
 * remaining error kinds call showScanError.
 */
package app.login;

import com.quarovia.depoc.R;
import com.quarovia.depoc.modals.apis.ApiResponse;
import com.quarovia.depoc.modals.apis.responses.ScanResponse;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.text.FormatUtils;
import kotlin.Unit;

public final class ScanCallback extends Lambda implements Function1 {
   /**
    * Must match the value type invoke will receive: an ApiResponse for kinds 0 and 2, and a
    * Throwable for all others.
    */
   public final int kind;
   public final QrScanActivity scanActivity;

   public ScanCallback(QrScanActivity scanActivity, int kind) {
      super(1);
      this.kind = kind;
      this.scanActivity = scanActivity;
   }

   public final void handleResponse(ApiResponse response) {
      QrScanActivity screen = this.scanActivity;
      switch (this.kind) {
      case 0:
         Intrinsics.checkNotNullParameter(response, "resp");
         String title = screen.getActivity().getString(R.string.scan_wallet_found_title);
         String message = screen.getActivity().getString(R.string.scan_wallet_found_message);
         String buttonText = screen.getActivity().getString(R.string.scan_wallet_found_button);
         Intrinsics.checkNotNull(message);
         Intrinsics.checkNotNull(title);
         Intrinsics.checkNotNull(buttonText);
         ScanDialogAction onPositive = new ScanDialogAction(screen, 0);
         // Only the positive button is set; the negative text is "" and its action is null.
         BaseFragment.showResultDialog(this.scanActivity, "SUCCESS", message, title, buttonText, onPositive, "", null);
         break;
      // Reached for kind 2 through invoke; response.getData() must be a ScanResponse.
      default:
         Intrinsics.checkNotNullParameter(response, "resp");
         ScanResponse scan = (ScanResponse) response.getData();
         String text;
         ScanDialogAction action;
         // Both branches use ScanDialogAction kinds that finish the activity (2 and 3); they
         // differ only in the text shown.
         if (scan.hasUserId()) {
            text = screen.getActivity().getString(R.string.scan_joined);
            Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
            action = new ScanDialogAction(screen, 2);
         } else {
            String prefix = screen.getActivity().getString(R.string.scan_already_joined);
            Date joinedAt = scan.getJoinedAt();
            Intrinsics.checkNotNull(joinedAt);
            // "hh" is the 12-hour clock with no AM/PM marker, and the text ends in a trailing
            // space; getJoinedAt must be non-null here.
            text = prefix + ": " + FormatUtils.formatDate(joinedAt, "MM-dd-yy hh:mm") + " ";
            action = new ScanDialogAction(screen, 3);
         }
         screen.showScanMessage(text, action);
      }

   }

   public final void handleError(Throwable error) {
      QrScanActivity screen = this.scanActivity;
      switch (this.kind) {
      case 1:
         Intrinsics.checkNotNullParameter(error, "it");
         String title = screen.getActivity().getString(R.string.scan_wallet_unknown_title);
         String message = screen.getActivity().getString(R.string.scan_wallet_unknown_message);
         String buttonText = screen.getActivity().getString(R.string.scan_wallet_unknown_button);
         Intrinsics.checkNotNull(message);
         Intrinsics.checkNotNull(title);
         Intrinsics.checkNotNull(buttonText);
         ScanDialogAction onNegative = new ScanDialogAction(screen, 1);
         // Mirrors the success dialog: the positive text is "" with a null action, and the
         // negative button resumes the scanner through ScanDialogAction kind 1.
         BaseFragment.showResultDialog(this.scanActivity, "ERROR", message, title, "", null, buttonText, onNegative);
         break;
      // Kinds 3 and above reach this branch.
      default:
         Intrinsics.checkNotNullParameter(error, "it");
         screen.showScanError();
      }

   }

   @Override
   public final Object invoke(Object value) {
      Unit result = Unit.INSTANCE;
      switch (this.kind) {
      case 0:
      case 2:
         this.handleResponse((ApiResponse) value);
         break;
      case 1:
      case 3:
         this.handleError((Throwable) value);
         break;
      default:
         this.handleError((Throwable) value);
      }

      return result;
   }
}
