/*
 * Lists installed wallet apps over a WalletListScreen. When a WalletSelectedEvent arrives, the
 * wallet's url picks a deep link prefix for the view model's walletConnectMgr, which then connects
 * through its client.
 */
package com.quarovia.depoc.views.activities

import org.greenrobot.eventbus.Subscribe
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import android.os.Bundle
import app.events.WalletSelectedEvent
import app.login.WalletListScreen
import app.base.BaseActivity
import com.quarovia.depoc.R

class WalletsInstalledActivity : BaseActivity() {
    /**
     * With no threadMode given, EventBus runs this on the posting thread. A null url makes the !!
     * throw. Matching is case-sensitive and the first branch wins, and a url with neither
     * substring gets an empty prefix. The prefix is stored before client.connect receives the
     * manager itself as this.
     */
    @Subscribe
    fun onClickWallet(ev: WalletSelectedEvent) {
        (viewModel as WalletListScreen).walletConnectMgr.apply {
            val walletId = ev.wallet.url!!
            // Deep link prefix of the chosen wallet app
            deepLinkPrefix = when {
                walletId.contains("trustwallet",false) ->{
                    "trust://wc?uri="
                }
                walletId.contains("metamask",false) ->{
                    "metamask://wc?uri="
                }
                else ->{
                    ""
                }
            }
            client.connect(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = WalletListScreen()
        (viewModel as WalletListScreen).apply {
            val binding = DataBindingUtil.setContentView<ViewDataBinding>(this@WalletsInstalledActivity,R.layout.activity_wallets_installed_a)
            this.onCreate(binding,intent,savedInstanceState)
        }
    }
}
