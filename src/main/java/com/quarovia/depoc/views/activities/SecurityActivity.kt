/*
 * Hosts the security settings screen over a SecurityViewModel. Both handlers subscribe as sticky,
 * so a PasscodeChangedEvent or PasscodeStatusEvent posted before this activity registered still
 * arrives. Each event goes through BaseActivity.handleStickyEvent and is then handed, with this
 * activity, to a DispatchTask.
 */
package com.quarovia.depoc.views.activities

import org.greenrobot.eventbus.Subscribe
import android.os.Bundle
import app.login.SecurityViewModel
import app.events.PasscodeChangedEvent
import app.events.PasscodeStatusEvent
import org.greenrobot.eventbus.ThreadMode
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseActivity
import datastore.DispatchTask
import com.quarovia.depoc.R

class SecurityActivity : BaseActivity() {
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    fun onChangePasscodeSuccess(event: PasscodeChangedEvent) {
        BaseActivity.handleStickyEvent(event) {
            // A changed passcode uses task code 5 and a status event uses 6; that code is the only
            // difference between the two handlers.
            DispatchTask(5, this, event).invoke()
        }
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    fun onCreatePasscodeStatus(event: PasscodeStatusEvent) {
        BaseActivity.handleStickyEvent(event) {
            DispatchTask(6, this, event).invoke()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = SecurityViewModel()
        (viewModel as SecurityViewModel).apply {
            val binding = DataBindingUtil.setContentView<ViewDataBinding>(this@SecurityActivity, R.layout.activity_security_b)
            this.onCreate(binding,intent,savedInstanceState)
        }
    }
}
