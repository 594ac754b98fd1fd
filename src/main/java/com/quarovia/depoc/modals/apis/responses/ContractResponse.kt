package com.quarovia.depoc.modals.apis.responses

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only address is readable; rpcUrls and wsUrls are kept but private.
 */
class ContractResponse(
    @b_2("address")
    val address: String? = null,
    @b_2("rpc_urls")
    private val rpcUrls: String? = null,
    @b_2("ws_urls")
    private val wsUrls: String? = null
)
