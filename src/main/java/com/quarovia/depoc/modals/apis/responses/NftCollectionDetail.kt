/*
 * Gson model of one token within an NftCollectionItem, with its id, image, contract type and
 * nested Metadata, while amount, token URI and owner stay private.
 */
package com.quarovia.depoc.modals.apis.responses

import com.google.gson.annotations.SerializedName

/**
 * metadata defaults to an empty Metadata only when the key is absent, because Gson builds this
 * through the no-arg constructor Kotlin emits for all-default parameters.
 */
class NftCollectionDetail(
    @SerializedName("token_id")
    val tokenId: String? = null,
    @SerializedName("amount")
    private val amount: String? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("token_uri")
    private val tokenUri: String? = null,
    @SerializedName("owner")
    private val owner: String? = null,
    @SerializedName("contract_type")
    val contractType: String? = null,
    @SerializedName("metadata")
    val metadata: Metadata? = Metadata()
)
