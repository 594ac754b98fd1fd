package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import app.R;
import app.login.QrScanActivity;
import app.resources.ViewClickHandler;

/**
 * Binds the scan screen. The image view forwards clicks to the QrScanActivity view model through
 * one reused ViewClickHandler.
 */
public final class ScannerBinding extends BarcodeBinding {
    public ViewClickHandler clickListener;
    public long dirtyFlags;
    public final ImageView imageView;

    public ScannerBinding(View dataBinding) {
        // Four views are collected: the root at 0, the image view at 1, and through viewIds the
        // barcode view at 2 and another view at 3.
        this(dataBinding, X.s_2.m(dataBinding, 4, null, viewIds));
    }

    private ScannerBinding(View dataBinding, Object[] map) {
        super(null, dataBinding, (DecoratedBarcodeView) map[2]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) map[0]).setTag(null);
        ImageView imageView2 = (ImageView) map[1];
        this.imageView = imageView2;
        imageView2.setTag(null);
        s(dataBinding);
        k();
    }

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.navbar_left, 2);
        viewIds.put(R.id.imageView, 3);
    }

    @Override
    public final void f() {
        long localDirtyFlags;
        QrScanActivity viewModel;
        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        viewModel = this.viewModel;
        ViewClickHandler localViewModelClickScan = null;

        // Handler kind 5 is created once, and later passes only re-point its value.
        if ((localDirtyFlags & 3L) != 0L && viewModel != null) {
            localViewModelClickScan = this.clickListener;
            if (localViewModelClickScan == null) {
                localViewModelClickScan = new ViewClickHandler(5);
                this.clickListener = localViewModelClickScan;
            }
            localViewModelClickScan.value = viewModel;
        }

        // A dirty pass with a null view model sets a null click listener, which removes the old
        // one.
        if ((localDirtyFlags & 3L) != 0L) {
            this.imageView.setOnClickListener(localViewModelClickScan);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        o();
    }

    @Override
    public final boolean n(Object observable, int localFieldId, int fieldId) {
        // Nothing is observed, so this never marks the binding dirty.
        return false;
    }
}
