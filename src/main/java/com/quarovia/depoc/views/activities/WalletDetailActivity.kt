/*
 * Hosts the wallet detail screen: onCreate creates a WalletDetailVm, inflates
 * activity_wallet_detail_b through data binding, and passes it the binding, launch intent and
 * saved state.
 */
package com.quarovia.depoc.views.activities

import android.os.Bundle
import app.login.WalletDetailVm
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseActivity
import com.quarovia.depoc.R

class WalletDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = WalletDetailVm()
        (viewModel as WalletDetailVm).apply {
            val binding = DataBindingUtil.setContentView<ViewDataBinding>(this@WalletDetailActivity,R.layout.activity_wallet_detail_b)
            this.onCreate(binding,intent,savedInstanceState)
        }
    }
}
