package app.binding

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast

import api.MembershipService
import com.quarovia.depoc.modals.apis.requests.MintRequest
import com.quarovia.depoc.modals.apis.responses.ContractResponse
import com.quarovia.depoc.views.activities.ListAddressActivity
import ui.NftCallback
import app.login.NftDetailActivity2

/**
 * Each instance handles the single click action chosen by `action`. `target` must be assigned
 * before the first click, or the lateinit access throws.
 */
class WalletActionListener(val action: Int): View.OnClickListener  {
    lateinit var target: NftDetailActivity2
    override fun onClick(v: android.view.View) {
        when (action) {

            0 -> {
                // The `!!` throws if the observable flag has not been set yet.
                if (target.canCopyTokenId.b!!) {
                    val clipboard = target.hostActivity().getSystemService("clipboard") as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("text", target.nft.tokenId))
                    Toast.makeText(target.hostActivity(), target.hostActivity().getString(2131951743), Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                // Once minted, the receiving address can no longer be changed
                if (target.nft.minted != null) {
                    // A null `minted` is treated like false, so the address picker still opens.
                    if (target.nft.minted!!) {
                        return
                    }
                }
                val activity = target.hostActivity()
                val intent = Intent(activity, ListAddressActivity::class.java)
                // The chosen address comes back through `walletAddressActivityLauncher`, not
                // through this listener.
                target.hostActivity().launchForResult(intent, target.walletAddressActivityLauncher)
            }
            2 -> {
                if (target.canCopyOwnerAddress.b!!) {
                    val clipboard = target.hostActivity().getSystemService("clipboard") as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("text", target.nft.ownerAddress))
                    Toast.makeText(target.hostActivity(), target.hostActivity().getString(2131951743), Toast.LENGTH_SHORT).show()
                }
            }
            3 -> {
                // Throws if `marketUrl` is null. `startActivity` throws ActivityNotFoundException
                // when no app handles the parsed URI.
                val url = target.nft.marketUrl!!
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                target.hostActivity().startActivity(intent)
            }
            4 -> {
                // The flag is flipped first, and the text, label and icon below all follow the new
                // state.
                target.isDescriptionExpanded = !target.isDescriptionExpanded
                val text: String
                if (target.isDescriptionExpanded) {
                    // The expanded text requires a non-null description, while the collapsed text
                    // comes from `shortDescription()`.
                    text = target.nft.description!!
                } else {
                    text = target.shortDescription()
                }
                target.descriptionText.f(text)
                val context: Context
                val labelRes: Int
                if (target.isDescriptionExpanded) {
                    context = target.hostActivity()
                    labelRes = 2131951998
                } else {
                    context = target.hostActivity()
                    labelRes = 2131951999
                }
                val label = context.getString(labelRes)
                target.toggleLabel.f(label)
                val icon = if (target.isDescriptionExpanded) 2131230911 else 2131230909
                target.toggleIcon.f(icon)
            }
            5 -> {
                // Taps while `isLoading` is true do nothing.
                if (!target.isLoading.b!!) {
                    // An unclaimed NFT is always claimed first. Minting happens only after a
                    // claim, and only with a selected, non-empty address. Otherwise the tap does
                    // nothing. A null `claimed` throws.
                    if (!target.nft.claimed!!) {
                        val service = target.createService(MembershipService::class.java,
                                "https://membership-backend.example/")
                        val id = target.nft.id!!
                        // Claim passes NftCallback codes 0 and 1; mint passes 4 and 5.
                        target.execute(service.claim(id), NftCallback(target, 0), NftCallback(target, 1))
                    } else if (target.hasSelectedWallet() && target.selectedAddress.length > 0) {
                        val address = target.selectedAddress
                        val id: Int = target.nft.id!!
                        val request = MintRequest(address, id)
                        target.execute(
                                target.createService(MembershipService::class.java,
                                "https://membership-backend.example/").mint(request),
                                NftCallback(target, 4), NftCallback(target, 5))
                    }
                }
            }
            6 -> {
                val url = target.nft.imageUrl!!
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                target.hostActivity().startActivity(intent)
            }
            else -> {
                // This branch covers action 7 and every other value. The `contract!!` below
                // depends on this `hasContract()` check.
                if (target.hasContract()) {
                    val clipboard = target.hostActivity().getSystemService("clipboard") as ClipboardManager
                    val response: ContractResponse = target.nft.contract!!
                    clipboard.setPrimaryClip(ClipData.newPlainText("text", response.address))
                    Toast.makeText(target.hostActivity(), target.hostActivity().getString(2131951743), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
