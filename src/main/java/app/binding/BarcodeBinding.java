/*
 * Abstract data binding for a layout with a barcode scanner view; it exposes that view and a
 * QrScanActivity slot that subclasses read when they bind.
 */
package app.binding;

import android.view.View;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import app.login.QrScanActivity;

public abstract class BarcodeBinding extends androidx.databinding.ViewDataBinding {
    public final DecoratedBarcodeView barcodeView;
    public QrScanActivity viewModel;

    public BarcodeBinding(java.lang.Object component, View view, DecoratedBarcodeView barcodeView) {
        super(component, view, 0);
        this.barcodeView = barcodeView;
    }
}
