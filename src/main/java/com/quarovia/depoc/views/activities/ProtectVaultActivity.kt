package com.quarovia.depoc.views.activities

import android.content.Intent
import android.os.Bundle
import app.events.PasscodeStatusEvent
import app.login.PermissionCheckActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseActivity
import com.quarovia.depoc.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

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

    /**
     * The passcode made on this step (alone, or with the fingerprint) is stored here, as the login screens do; with a
     * lock stored the onboarding goes on to the backup, as the tutorial's next button does.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onSetPasscodeStatus(event: PasscodeStatusEvent) {
        BaseActivity.handleEvent(event) {
            viewModel.onPasscodeStatus(event) {
                if (viewModel.sharedPrefs.getPref("", "AUTH_LOCAL").isNotEmpty()) {
                    startActivity(Intent(this, BackupYourVaultActivity::class.java))
                    finish()
                }
            }
        }
    }
}
