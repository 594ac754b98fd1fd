/*
 * Gson request body pairing a wallet string with a numeric nft_id.
 */
package com.quarovia.depoc.modals.apis.requests

import com.google.gson.annotations.SerializedName

class MintRequest(
    @field:SerializedName("wallet") private val wallet: String,
    @field:SerializedName("nft_id") private val nftId: Int
)
