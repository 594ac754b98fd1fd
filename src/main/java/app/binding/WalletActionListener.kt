/*
 * Handles clicks on the NFT detail screen, chosen by `action`. Actions 0, 2 and 7 or above copy
 * the token id, the transaction hash or the contract address when that value is shown or present,
 * and actions 3 and 6 open the explorer or image URL in another app. Action 1 opens address
 * selection through `target.launcher`, action 4 switches the description between full and
 * truncated text, and action 5 claims or mints the NFT through `NftApi`. Every branch reads `nft`
 * and observable fields on `target`, which must be assigned before the first click.
 */
package app.binding

import com.quarovia.depoc.R
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast

import app.api.NftApi
import com.quarovia.depoc.modals.apis.requests.MintRequest
import com.quarovia.depoc.modals.apis.responses.ContractResponse
import com.quarovia.depoc.views.activities.ListAddressActivity
import app.login.ApiCallbackHandler
import app.login.NftDetailActivity2

class WalletActionListener(val action: Int): View.OnClickListener  {
    lateinit var target: NftDetailActivity2
    override fun onClick(v: android.view.View) {
        when (action) {

            0 -> {
                // The cast throws if the observable flag has not been set yet.
                if (target.tokenIdVisible.get() as Boolean) {
                    val clipboard = target.activity.getSystemService("clipboard") as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("text", target.nft.tokenId))
                    Toast.makeText(target.activity, target.activity.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                // Once minted, the receiving address can no longer be changed
                if (target.nft.isMinted != null) {
                    if (target.nft.isMinted!!) {
                        return
                    }
                }
                val activity = target.activity
                val intent = Intent(activity, ListAddressActivity::class.java)
                // The chosen address comes back through `launcher`, not
                // through this listener.
                target.launcher.launch(intent)
            }
            2 -> {
                // The same copy pattern as action 0, guarded by `txHashVisible` and copying
                // `txHash`.
                if (target.txHashVisible.get() as Boolean) {
                    val clipboard = target.activity.getSystemService("clipboard") as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("text", target.nft.txHash))
                    Toast.makeText(target.activity, target.activity.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
                }
            }
            3 -> {
                // Throws if `nftExplorerUrl` is null. `startActivity` throws ActivityNotFoundException
                // when no app handles the parsed URI.
                val url = target.nft.nftExplorerUrl!!
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                target.activity.startActivity(intent)
            }
            4 -> {
                // `isLoaded` is flipped first, so every read below sees the new state; going from
                // collapsed to expanded shows the full description, the show_less label and the up
                // arrow.
                target.isLoaded = !target.isLoaded
                val text: String
                if (target.isLoaded) {
                    // The expanded text requires a non-null description, while the collapsed text
                    // comes from `truncatedDescription()`.
                    text = target.nft.description!!
                } else {
                    text = target.truncatedDescription()
                }
                target.descriptionText.set(text)
                val context: Context
                val labelRes: Int
                if (target.isLoaded) {
                    context = target.activity
                    labelRes = R.string.show_less
                } else {
                    context = target.activity
                    labelRes = R.string.show_more
                }
                val label = context.getString(labelRes)
                target.headerText.set(label)
                val icon = if (target.isLoaded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
                target.statusIcon.set(icon)
            }
            5 -> {
                // Nothing happens while `isLoading` is true, and the cast throws if it is unset.
                if (!(target.isLoading.get() as Boolean)) {
                    // An unclaimed NFT is only ever claimed; minting is reached only once
                    // `isClaimed` is true, a wallet is selected and the address is not empty.
                    // `isClaimed` and `nftId` must be non-null here.
                    if (!target.nft.isClaimed!!) {
                        val service = target.createApi(NftApi::class.java,
                                "https://membership-backend.example/")
                        val id = target.nft.nftId!!
                        // Claim passes ApiCallbackHandler codes 0 and 1; mint passes 4 and 5.
                        target.subscribeApi(service.getNftClaims(id), ApiCallbackHandler(target, 0)::invoke, ApiCallbackHandler(target, 1)::invoke)
                    } else if (target.hasSelectedWallet() && target.address.length > 0) {
                        val address = target.address
                        val id: Int = target.nft.nftId!!
                        val request = MintRequest(address, id)
                        target.subscribeApi(
                                target.createApi(NftApi::class.java,
                                "https://membership-backend.example/").mintNft(request),
                                ApiCallbackHandler(target, 4)::invoke, ApiCallbackHandler(target, 5)::invoke)
                    }
                }
            }
            6 -> {
                // Works like action 3 but with `imageUrl`: it throws if the URL is null or if no
                // app handles it.
                val url = target.nft.imageUrl!!
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                target.activity.startActivity(intent)
            }
            else -> {
                // Action 7 and every higher value reach this branch.
                if (target.hasContract()) {
                    val clipboard = target.activity.getSystemService("clipboard") as ClipboardManager
                    val response: ContractResponse = target.nft.contract!!
                    clipboard.setPrimaryClip(ClipData.newPlainText("text", response.address))
                    Toast.makeText(target.activity, target.activity.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
