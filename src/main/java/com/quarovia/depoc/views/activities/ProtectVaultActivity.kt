package com.quarovia.depoc.views.activities

import android.os.Bundle
import app.login.PermissionCheckActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseActivity
import com.quarovia.depoc.R

class ProtectVaultActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = PermissionCheckActivity()
        (viewModel as PermissionCheckActivity).apply {
            val binding = DataBindingUtil.setContentView<ViewDataBinding>(this@ProtectVaultActivity, R.layout.activity_protect_vaults_a)
            this.onCreate(binding,intent,savedInstanceState)
        }
        // The status bar is hidden only after the layout and view model are set up.
        hideStatusBar()
    }
}
