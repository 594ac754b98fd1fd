/*
 * Hosts the profile screen: onCreate wires a ProfileActivity2 to activity_profile_b, and while
 * subscribed the activity forwards each AddressSelectedEvent to AddressStore.
 */
package com.quarovia.depoc.views.activities

import org.greenrobot.eventbus.Subscribe
import android.os.Bundle
import app.login.ProfileActivity2
import app.events.AddressSelectedEvent
import app.store.AddressStore
import org.greenrobot.eventbus.ThreadMode
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseActivity
import com.quarovia.depoc.R

class ProfileActivity : BaseActivity() {
    /**
     * Runs on the main thread whatever thread posted the event, and only hands the chosen address
     * to AddressStore.selectAddress; the activity keeps no copy of it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddressSelected(evt: AddressSelectedEvent) {
        AddressStore.selectAddress(evt.address)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ProfileActivity2()
        (viewModel as ProfileActivity2).apply {
            val binding = DataBindingUtil.setContentView<ViewDataBinding>(this@ProfileActivity, R.layout.activity_profile_b)
            this.onCreate(binding,intent,savedInstanceState)
        }
    }
}
