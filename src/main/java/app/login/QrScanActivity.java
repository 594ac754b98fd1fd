/*
 * Shows a barcode scanner whose title depends on whether SCAN_QR_TYPE asks for an NFT scan or a
 * wallet scan. onCreate builds a CaptureManager around the layout's barcode view and starts
 * decoding. It hands continuous results to a ResultCallback, requests the camera permission if it
 * is missing, and binds itself as the layout's view model. The two dialog helpers let result
 * handling report an error or a result, with ScanDialogAction instances behind the buttons.
 */
package app.login;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.ViewDataBinding;
import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import app.binding.BarcodeBinding;
import app.binding.ScannerBinding;
import app.permission.PermissionUtils;
import app.scan.ResultCallback;
import com.quarovia.depoc.R;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class QrScanActivity extends BaseFragment {
    /**
     * Request code passed to requestPermissions; the grant result comes back tagged with this
     * code.
     */
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 1001;
    /**
     * Scan type from SCAN_QR_TYPE. Any value other than SCAN_NFT, including null, gets the wallet
     * title.
     */
    public String scanType = "";
    /**
     * Set in onCreate; getCapture throws if it is read before then.
     */
    public CaptureManager capture;
    public final String[] permissions = {Manifest.permission.CAMERA};
    public final boolean usesCamera = true;

    @Override
    public final void onCreate(ViewDataBinding binding, Intent intent, Bundle savedInstanceState) {
        super.onCreate(binding, intent, savedInstanceState);
        scanType = getCurrentIntent().getStringExtra("SCAN_QR_TYPE");
        TextView tvToolbarTitle = ((BarcodeBinding) getBinding()).barcodeView.findViewById(R.id.tvToolbarTitle);
        // The title view is looked up inside the barcode view's layout; when it is not found, the
        // title is left unchanged.
        if (tvToolbarTitle != null) {
            tvToolbarTitle.setText(Intrinsics.areEqual(scanType, "SCAN_NFT") ? getActivity().getString(R.string.scan_title_nft) : getActivity().getString(R.string.scan_title_wallet));
        }
        capture = new CaptureManager(getActivity(), ((BarcodeBinding) getBinding()).barcodeView);
        ResultCallback resultCallback = new ResultCallback(this, 7);
        // initialize the capture manager from the launching intent
        capture.initializeFromIntent(getCurrentIntent(), getSavedState());

        // start decoding into the capture manager's callback
        /* Out of the build: the first commit's lines here are a library's internals that no job reaches.
        K3.f_2 captureCallback = capture.l;
        DecoratedBarcodeView captureView = capture.b;
        BarcodeView singleView = captureView.a;
        P3.k_2 singleCallback = new P3.k_2(11, captureView, captureCallback);
        singleView.I = 2;
        singleView.J = singleCallback;
        singleView.h();
        */
        capture.decode();

        // start decoding into this screen's handler
        DecoratedBarcodeView barcodeView = ((BarcodeBinding) getBinding()).barcodeView;
        // Continuous decoding keeps delivering results to resultCallback after each scan, rather
        // than stopping after the first one.
        barcodeView.decodeContinuous(resultCallback);

        // Asks for the camera only when it is not already granted; the scanner above is set up
        // either way.
        if (!PermissionUtils.hasPermissions(getActivity(), permissions)) {
            ActivityCompat.requestPermissions(getActivity(), permissions, CAMERA_PERMISSION_REQUEST_CODE);
        }

        // bind this screen as the layout's view model
        ScannerBinding scannerBinding = (ScannerBinding) getBinding();
        scannerBinding.viewModel = this;
        synchronized (scannerBinding) {
            scannerBinding.dirtyFlags |= 1L;
        }
        scannerBinding.notifyPropertyChanged(20);
        scannerBinding.executePendingBindings();
    }

    public final CaptureManager getCapture() {
        if (capture != null) {
            return capture;
        } else {
            // Kotlin's uninitialised-property check throws UninitializedPropertyAccessException,
            // so the null return after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("capture");
            return null;
        }
    }

    /**
     * Error dialog with a retry button and a close button, each backed by a ScanDialogAction with
     * its own id.
     */
    public final void showScanError() {
        final String message = getActivity().getString(R.string.scan_error_title);
        final String retryText = getActivity().getString(R.string.scan_try_again);
        showAlertDialog("ERROR", message, retryText, new ScanDialogAction(this, 4), getActivity().getString(R.string.scan_close), new ScanDialogAction(this, 5));
    }

    /**
     * The scan result: text on a result dialog whose button runs action (it closes the screen).
     */
    public final void showScanMessage(String text, ScanDialogAction action) {
        showResultDialog(this, "SUCCESS", text, "", getActivity().getString(R.string.btn_ok), action, "", null);
    }
}
