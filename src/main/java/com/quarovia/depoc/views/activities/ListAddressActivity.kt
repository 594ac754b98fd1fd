/*
 * Shows the recent-wallets layout driven by a RecentWalletsScreen object, and when an
 * AddressSelectedEvent arrives, sends the chosen address to the user API as a wallet-address
 * update whose reply goes to a ResponseHandler tied to that screen.
 */
package com.quarovia.depoc.views.activities

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.quarovia.depoc.R
import com.quarovia.depoc.modals.apis.requests.UpdateWalletAddressRequest

import app.api.UserApi

import callback.ResponseHandler

import app.events.AddressSelectedEvent

import app.base.BaseActivity
import app.login.RecentWalletsScreen

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ListAddressActivity : BaseActivity() {
    /**
     * Main thread mode keeps the handler, and the screen work it starts, on the UI thread whatever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddressSelected(evt: AddressSelectedEvent) {
        val activity = viewModel as RecentWalletsScreen
        // A new API service is built against the given base URL on every selection event.
        val service = activity.createApi(
            UserApi::class.java,
            "https://api.service.example/"
        )
        // A null address makes the !! throw before any request is built.
        val call = service.updateWalletAddress(UpdateWalletAddressRequest(evt.address!!))
        // Code 4 is passed with the screen to ResponseHandler, which receives the update call's
        // result.
        activity.subscribeApi(call, ResponseHandler(activity, 4))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = RecentWalletsScreen()
        viewModel.onCreate(
            DataBindingUtil.setContentView<ViewDataBinding>(
                this,
                R.layout.activity_recent_wallets_screen
            ), intent, savedInstanceState
        )
    }
}
