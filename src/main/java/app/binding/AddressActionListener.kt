/*
 * Handles a click on the wallet detail screen according to the integer `action` fixed at
 * construction. Action 0 copies `walletAddress` to the clipboard and shows a toast, and action 1
 * asks the backend for that wallet through `WalletApi`, with the reply handled by
 * `WalletCallback`. Any other value stores `walletUrl` in the session manager and then starts a
 * `WalletThread`. `target` must be assigned before the first click, or the lateinit read throws.
 */
package app.binding

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.Toast

import app.api.WalletApi
import ui.WalletCallback
import app.login.WalletDetailVm
import ui.WalletThread

class AddressActionListener(val action: Int): View.OnClickListener  {
    lateinit var target: WalletDetailVm
    override fun onClick(v: android.view.View) {
        when (action) {

            0 -> {
                // An empty address makes actions 0 and 1 do nothing.
                if (target.walletAddress.length != 0) {
                    val clipboard = target.activity.getSystemService("clipboard") as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("text", target.walletAddress))
                    Toast.makeText(target.activity, "Address copied to clipboard", Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                if (target.walletAddress.length != 0) {
                    target.subscribeApi(
                            target.createApi(WalletApi::class.java,
                            "https://membership-backend.example/").getWallet(target.walletAddress), WalletCallback(target))
                }
            }
            else -> {
                val session = target.walletConnectMgr
                val walletUrl = target.walletUrl
                // The URL is stored in the session before the thread is started.
                session.walletUrl().set(walletUrl)
                WalletThread(target).start()
            }
        }
    }
}
