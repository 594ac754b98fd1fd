/*
 * Gson request body sending one wallet string under active_wallet.
 */
package com.quarovia.depoc.modals.apis.requests

import com.google.gson.annotations.SerializedName

class UpdateWalletAddressRequest(
    @field:SerializedName("active_wallet")
    private val activeWallet: String
)
