package com.quarovia.depoc.modals.apis.requests

import com.google.gson.annotations.SerializedName as b_2

/**
 * nftId is an Int, not nullable, so a value must always be supplied.
 */
class MintRequest(
    @field:b_2("wallet") private val wallet: String,
    @field:b_2("nft_id") private val nftId: Int
)
