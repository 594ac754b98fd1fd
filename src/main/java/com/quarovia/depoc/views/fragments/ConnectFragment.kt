/*
 * Shows the wallet list from fragment_connect, with WalletsListFragment as the view model. The
 * same view model is also set as the layout's vm binding variable. A WalletSelectedEvent opens
 * WalletDetailActivity with the chosen wallet as JSON under "WALLET_INFO".
 */
package com.quarovia.depoc.views.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.WalletsBinding
import com.quarovia.depoc.R
import com.quarovia.depoc.views.activities.WalletDetailActivity
import com.google.gson.Gson
import app.events.WalletSelectedEvent
import app.fragment.BaseFragment
import app.login.WalletsListFragment
import org.greenrobot.eventbus.Subscribe

class ConnectFragment : BaseFragment() {
    private var binding: WalletsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_connect,
            container,
            false
        )

        viewModel = WalletsListFragment()
        viewModel!!.setAttachedFragment(this)
        getViewModel().onCreate(binding!!, Intent(), savedInstanceState)

        binding!!.vm = getViewModel() as WalletsListFragment

        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * With no thread mode given, EventBus calls this method on whichever thread posted the event.
     */
    @Subscribe
    fun onClickWallet(ev: WalletSelectedEvent) {
        val vm = getViewModel() as WalletsListFragment
        // A wallet whose address is null or empty is ignored, and no screen opens.
        if (!ev.wallet.address.isNullOrEmpty()) {
            val intent = Intent(vm.activity, WalletDetailActivity::class.java)
            intent.putExtra("WALLET_INFO", Gson().toJson(ev.wallet))
            vm.activity.startActivity(intent)
        }
    }
}
