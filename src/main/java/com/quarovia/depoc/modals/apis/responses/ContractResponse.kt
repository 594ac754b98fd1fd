/*
 * Gson model of the contract nested in NftResponse, where only address is public and the RPC and
 * websocket URL strings stay private.
 */
package com.quarovia.depoc.modals.apis.responses

import com.google.gson.annotations.SerializedName

class ContractResponse(
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("rpc_urls")
    private val rpcUrls: String? = null,
    @SerializedName("ws_urls")
    private val wsUrls: String? = null
)
