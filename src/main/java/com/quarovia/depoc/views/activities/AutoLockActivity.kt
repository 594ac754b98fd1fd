/*
 * Shows the auto-lock settings layout: onCreate inflates it through data binding and hands the
 * binding, launch intent and saved state to an AutoLockSettingsActivity object, which drives the
 * screen from then on.
 */
package com.quarovia.depoc.views.activities

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.quarovia.depoc.R

import app.base.BaseActivity
import app.login.AutoLockSettingsActivity

class AutoLockActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = AutoLockSettingsActivity()
        viewModel.onCreate(
            DataBindingUtil.setContentView<ViewDataBinding>(
                this,
                R.layout.activity_auto_lock_screen
            ), intent, savedInstanceState
        )
    }
}
