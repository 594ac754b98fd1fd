/*
 * Hosts the QR scanner over a QrScanActivity built in onCreate. The activity then forwards its
 * pause, resume, destroy and saved-state calls to that object's capture, key presses to the
 * barcode view in the layout, and permission results to capture once the needed permissions are
 * held.
 */
package com.quarovia.depoc.views.activities

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import android.os.Bundle
import android.view.KeyEvent
import android.widget.Toast
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import app.permission.PermissionUtils
import app.login.QrScanActivity
import app.base.BaseActivity
import com.quarovia.depoc.R

class ScanQrActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = QrScanActivity()
        (viewModel as QrScanActivity).apply {
            val binding = DataBindingUtil.setContentView<ViewDataBinding>(this@ScanQrActivity, R.layout.activity_scan_qr_a)
            this.onCreate(binding,intent,savedInstanceState)
        }
        hideStatusBar()
    }

    override fun onPause() {
        super.onPause()
        (viewModel as QrScanActivity).capture.onPause()
    }

    override fun onResume() {
        super.onResume()
        (viewModel as QrScanActivity).capture.onResume()
    }

    /**
     * capture is shut down before super.onDestroy, while the activity is still alive.
     */
    override fun onDestroy() {
        (viewModel as QrScanActivity).capture.onDestroy()
        super.onDestroy()
    }

    /**
     * super writes the framework's state first, then capture gets the same outState bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        (viewModel as QrScanActivity).capture.onSaveInstanceState(outState)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val barcodeView: DecoratedBarcodeView? = findViewById(R.id.zxing_barcode_scanner)
        // The barcode view sees each key first, and super.onKeyDown runs only if it returns false
        // or if the layout has no view with that id.
        return if(barcodeView != null)barcodeView.onKeyDown(keyCode,event) || super.onKeyDown(keyCode,event)
        else super.onKeyDown(keyCode,event)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val scanViewModel = viewModel as QrScanActivity
        // Only request code 1001 is handled. Success is judged by PermissionUtils.hasPermissions
        // on the view model's permissions rather than by grantResults, and if any is missing a
        // toast shows and the screen closes.
        if (requestCode == 1001) {
            if (PermissionUtils.hasPermissions(scanViewModel.activity, scanViewModel.permissions)) {
                scanViewModel.capture.onRequestPermissionsResult(requestCode, permissions, grantResults)
            } else {
                Toast.makeText(scanViewModel.activity, "Can not scan", Toast.LENGTH_SHORT).show()
                scanViewModel.activity.finish()
            }
        }
    }


}
