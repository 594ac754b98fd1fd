/*
 * Sends each scanned code to the backend through the screen's subscribeApi, with two ScanCallbacks
 * whose kinds depend on the scan type. This class's own kind is not read.
 */
package app.scan;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.quarovia.depoc.modals.ApiRequest;

import app.api.WalletApi;
import app.binding.BarcodeBinding;
import app.login.QrScanActivity;
import app.login.ScanCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 7: the scanner's result. Scanning pauses (the result dialogs resume it or close the screen), then the code
 * goes to the backend: SCAN_NFT posts it to the QR-code scan (ScanCallback 2 / 3), any other type looks the wallet
 * up (ScanCallback 0 / 1).
 */
public final class ResultCallback implements BarcodeCallback {
    public final int kind;
    public final QrScanActivity scanActivity;

    public ResultCallback(QrScanActivity scanActivity, int kind) {
        this.kind = kind;
        this.scanActivity = scanActivity;
    }

    @Override
    public final void barcodeResult(BarcodeResult result) {
        // A null result throws before any work is done.
        Intrinsics.checkNotNullParameter(result, "result");
        QrScanActivity screen = this.scanActivity;
        String text = result.getText();
        ((BarcodeBinding) screen.getBinding()).barcodeView.pause();
        // A new API instance is created for every scan.
        WalletApi api = screen.createApi(WalletApi.class, "https://service.example/");
        // areEqual is null-safe, so a null scanType takes the wallet lookup branch.
        if (Intrinsics.areEqual(screen.scanType, "SCAN_NFT")) {
            // Here the code is wrapped in an ApiRequest body, while getWallet takes the raw text.
            screen.subscribeApi(api.scanQrCode(new ApiRequest(text)), new ScanCallback(screen, 2), new ScanCallback(screen, 3), true);
        } else {
            screen.subscribeApi(api.getWallet(text), new ScanCallback(screen, 0), new ScanCallback(screen, 1), true);
        }
    }
}
