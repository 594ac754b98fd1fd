package com.quarovia.depoc.modals.apis.requests

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are private with no getters, so this object is only passed on.
 */
class UpdateWalletAddressRequest(
    @field:b_2("active_wallet")
    private val activeWallet: String
)
