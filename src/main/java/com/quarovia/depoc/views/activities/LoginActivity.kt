/*
 * Shows the email entry layout driven by an EmailEntryScreen object, and forwards passcode status
 * events to the shared BaseActivity handling.
 */
package com.quarovia.depoc.views.activities

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.quarovia.depoc.R

import app.events.PasscodeStatusEvent

import app.base.BaseActivity
import app.login.EmailEntryScreen

import datastore.DispatchTask

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = EmailEntryScreen()
        viewModel.onCreate(
            DataBindingUtil.setContentView<ViewDataBinding>(
                this,
                R.layout.activity_email_entry_screen
            ), intent, savedInstanceState
        )
    }

    /**
     * Sticky delivery means a status posted before this activity subscribed still reaches it on
     * the main thread; the DispatchTask here carries tag 4 instead of the OTP screen's 3.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onSetPasscodeStatus(event: PasscodeStatusEvent) {
        BaseActivity.handleEvent(event, DispatchTask(4, this, event))
    }
}
