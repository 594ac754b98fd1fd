package com.quarovia.depoc.modals.apis.responses

import com.google.gson.annotations.SerializedName as b_2

/**
 * metadata defaults to an empty Metadata(), so metadata?.attributes usually yields an empty list.
 */
class NftCollectionDetail(
    @b_2("token_id")
    val tokenId: String? = null,
    @b_2("amount")
    private val amount: String? = null,
    @b_2("image_url")
    val imageUrl: String? = null,
    @b_2("token_uri")
    private val tokenUri: String? = null,
    @b_2("owner")
    private val owner: String? = null,
    @b_2("contract_type")
    val contractType: String? = null,
    @b_2("metadata")
    val metadata: Metadata? = Metadata()
)
