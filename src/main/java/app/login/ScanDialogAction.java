/*
 * Runs the follow-up step after a scan dialog or message, with kind choosing it: kinds 0, 1 and 4
 * resume the barcode scanner so another code can be read, and kinds 2, 3 and any others finish the
 * host activity. ScanCallback creates kinds 0 to 3.
 */
package app.login;

import app.binding.BarcodeBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ScanDialogAction extends Lambda implements Function0 {
   public final int kind;
   public final QrScanActivity scanActivity;

   public ScanDialogAction(QrScanActivity scanActivity, int kind) {
      super(0);
      this.kind = kind;
      this.scanActivity = scanActivity;
   }

   public final void runAction() {
      BaseFragment screen = this.scanActivity;
      switch (this.kind) {
      case 0:
      case 1:
      case 4:
         ((BarcodeBinding) screen.getBinding()).barcodeView.resume();
         break;
      case 2:
      case 3:
      default:
         screen.getActivity().finish();
      }

   }

   @Override
   public final Object invoke() {
      Unit result = Unit.INSTANCE;
      this.runAction();
      return result;
   }
}
