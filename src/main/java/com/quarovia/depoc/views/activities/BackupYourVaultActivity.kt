/*
 * Shows the backup-your-vault layout through data binding, handing the binding, intent and saved
 * state to a LoadingActivity object in onCreate, then hides the status bar once the screen is set
 * up.
 */
package com.quarovia.depoc.views.activities

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.quarovia.depoc.R

import app.base.BaseActivity
import app.login.LoadingActivity

class BackupYourVaultActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = LoadingActivity()
        viewModel.onCreate(
            DataBindingUtil.setContentView<ViewDataBinding>(
                this,
                R.layout.activity_backup_your_vault_screen
            ), intent, savedInstanceState
        )
        hideStatusBar()
    }
}
