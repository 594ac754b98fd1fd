package com.quarovia.depoc.modals.apis.requests

import w4.b_2

/**
 * Both fields are private with no getters, so this object is only passed on.
 */
class UpdateWalletAddressRequest(
    @field:b_2("active_wallet")
    private val activeWallet: String
)
