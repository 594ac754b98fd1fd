package app.login;

import app.binding.BarcodeBinding;
import app.functions.Producer;
import app.lang.BaseContinuation;
import app.values.VoidResult;

/**
 * Runs after a scan dialog. Kinds 0, 1 and 4 resume the scanner. Kinds 2 and 3, and any other
 * kind, finish the activity.
 */
public final class ScanDialogAction extends BaseContinuation implements Producer {
   public final int kind;
   public final QrScanActivity scanActivity;

   public ScanDialogAction(QrScanActivity scanActivity, int kind) {
      super(0);
      this.kind = kind;
      this.scanActivity = scanActivity;
   }

   public final void runAction() {
      BaseFragment activity = this.scanActivity;
      switch (this.kind) {
      case 0:
      case 1:
      case 4:
         ((BarcodeBinding) activity.getBinding()).barcodeView.scanner.resume();
         break;
      case 2:
      case 3:
      default:
         activity.getActivity().finish();
      }

   }

   @Override
   public final Object produce() {
      VoidResult result = VoidResult.INSTANCE;
      this.runAction();
      return result;
   }
}
