package com.quarovia.depoc.modals.apis.responses

import com.google.gson.annotations.SerializedName as b_2

/**
 * nftList and socialLinks default to non-null empty values, so callers need no null checks on
 * them.
 */
class NftCollectionItem(
    @b_2("token_address")
    val tokenAddress: String? = null,
    @b_2("chain")
    val chain: String? = null,
    @b_2("description")
    val description: String? = null,
    @b_2("image_url")
    val imageUrl: String? = null,
    @b_2("name")
    val name: String? = null,
    @b_2("symbol")
    val symbol: String? = null,
    @b_2("currency")
    val currency: String? = null,
    @b_2("nft_list")
    val nftList: ArrayList<NftCollectionDetail> = arrayListOf(),
    @b_2("social_links")
    val socialLinks: SocialLinks = SocialLinks()
)
