/*
 * Hosts the main layout, giving a MainFragment object the binding, intent and saved state in
 * onCreate, and subscribes to ImageClickEvent.
 */
package com.quarovia.depoc.views.activities

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.quarovia.depoc.R

import app.events.ImageClickEvent

import app.base.BaseActivity
import app.login.MainFragment

import org.greenrobot.eventbus.Subscribe

class MainActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = MainFragment()
        viewModel.onCreate(
            DataBindingUtil.setContentView<ViewDataBinding>(
                this,
                R.layout.activity_main_screen
            ), intent, savedInstanceState
        )
    }

    /**
     * With no thread mode set, the handler would run on the posting thread.
     */
    @Subscribe
    fun onImgEventClick(ev: ImageClickEvent) {
        // Nothing on this screen posts ImageClickEvent yet; a delivered one changes nothing.
    }
}
