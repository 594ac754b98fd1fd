/*
 * Hosts the splash screen: onCreate creates a SyncActivity, inflates activity_splash_b through
 * data binding, and hands it the binding, launch intent and saved state.
 */
package com.quarovia.depoc.views.activities

import android.os.Bundle
import app.login.SyncActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseActivity
import com.quarovia.depoc.R

class SplashActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = SyncActivity()
        (viewModel as SyncActivity).apply {
            val binding = DataBindingUtil.setContentView<ViewDataBinding>(this@SplashActivity, R.layout.activity_splash_b)
            this.onCreate(binding, intent, savedInstanceState)
        }
    }
}
