/*
 * Gson model of one collection: its token address, chain, display text, symbol and currency, its
 * tokens as NftCollectionDetail entries, and its SocialLinks.
 */
package com.quarovia.depoc.modals.apis.responses

import com.google.gson.annotations.SerializedName

/**
 * nftList and socialLinks get their defaults only when their keys are absent, and Gson writes an
 * explicit JSON null straight into these non-null fields.
 */
class NftCollectionItem(
    @SerializedName("token_address")
    val tokenAddress: String? = null,
    @SerializedName("chain")
    val chain: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("symbol")
    val symbol: String? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("nft_list")
    val nftList: ArrayList<NftCollectionDetail> = arrayListOf(),
    @SerializedName("social_links")
    val socialLinks: SocialLinks = SocialLinks()
)
