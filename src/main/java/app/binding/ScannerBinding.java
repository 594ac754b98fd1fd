/*
 * Binds the QR scanner screen. When bit 1 or the full-rebind bit 2 is dirty, it attaches a reused
 * ViewClickHandler, pointed at the current QrScanActivity, to an image view. mapBindings fills
 * four slots: slot 0 is the root, slot 1 the image view, and slot 2 is passed to the superclass as
 * the barcode view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import com.quarovia.depoc.R;
import app.login.QrScanActivity;
import app.resources.ViewClickHandler;

public final class ScannerBinding extends BarcodeBinding {
    public ViewClickHandler clickListener;
    public long dirtyFlags;
    public final ImageView imageView;

    public ScannerBinding(View root) {
        this(root, mapBindings(null, root, 4, null, viewIds));
    }

    private ScannerBinding(View root, Object[] bindings) {
        super(null, root, (DecoratedBarcodeView) bindings[2]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ImageView imageView = (ImageView) bindings[1];
        this.imageView = imageView;
        imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Maps view ids to slots 2 and 3 of the bindings array.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.navbar_left, 2);
        viewIds.put(R.id.imageView, 3);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        QrScanActivity viewModel;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        viewModel = this.viewModel;
        ViewClickHandler clickHandler = null;

        // Mask 3L is bit 1 or the full-rebind bit 2. A null view model leaves the handler null,
        // which removes the image view's click listener.
        if ((dirtyFlags & 3L) != 0L && viewModel != null) {
            clickHandler = this.clickListener;
            if (clickHandler == null) {
                clickHandler = new ViewClickHandler(5);
                this.clickListener = clickHandler;
            }
            // The handler is created once and pointed at each new view model, but it keeps its old
            // target when the view model becomes null.
            clickHandler.target = viewModel;
        }

        if ((dirtyFlags & 3L) != 0L) {
            this.imageView.setOnClickListener(clickHandler);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true after leaving the lock whenever any bit is set.
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough, because mask 3L includes it.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    // No BR variable ids: the view model and values are set through the fields and setters.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
