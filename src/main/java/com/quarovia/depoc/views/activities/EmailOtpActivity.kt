/*
 * Shows the OTP code layout driven by an OtpCodeScreen object, and reacts to passcode status
 * events by passing them to the shared BaseActivity event handling.
 */
package com.quarovia.depoc.views.activities

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.quarovia.depoc.R

import app.events.PasscodeStatusEvent

import app.base.BaseActivity
import app.login.OtpCodeScreen

import datastore.DispatchTask

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EmailOtpActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = OtpCodeScreen()
        viewModel.onCreate(
            DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_otp_code_screen),
            intent, savedInstanceState
        )
    }

    /**
     * Being sticky, an event posted before this activity subscribed is still delivered when it
     * does, always on the main thread; it is dispatched through a DispatchTask tagged 3.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onSetPasscodeStatus(event: PasscodeStatusEvent) {
        BaseActivity.handleEvent(event, DispatchTask(3, this, event))
    }
}
