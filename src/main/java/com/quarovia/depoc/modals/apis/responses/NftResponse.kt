package com.quarovia.depoc.modals.apis.responses

import com.google.gson.annotations.SerializedName as b_2
import java.util.Date

/**
 * Most fields are nullable with null defaults, so each may be absent; history and contract default
 * to empty non-null values.
 */
class NftResponse(
    @b_2("nft_id")
    val nftId: Int? = null,
    @b_2("title")
    val title: String? = null,
    @b_2("created_by")
    val createdBy: String? = null,
    @b_2("creator_avatar")
    val creatorAvatar: String? = null,
    @b_2("image_url")
    val imageUrl: String? = null,
    @b_2("metadata_url")
    private val metadataUrl: String? = null,
    @b_2("description")
    val description: String? = null,
    @b_2("contract")
    val contract: ContractResponse? = ContractResponse(),
    @b_2("archived")
    private val archived: Boolean? = null,
    @b_2("is_public")
    private val isPublic: Boolean? = null,
    @b_2("token_id")
    val tokenId: String? = null,
    @b_2("history")
    val history: ArrayList<HistoryResponse> = arrayListOf(),
    @b_2("claimed_at")
    val claimedAt: Date? = null,
    @b_2("is_claimed")
    val isClaimed: Boolean? = null,
    @b_2("minted_at")
    val mintedAt: Date? = null,
    @b_2("is_minted")
    val isMinted: Boolean? = null,
    @b_2("created_at")
    private val createdAt: Date? = null,
    @b_2("updated_at")
    private val updatedAt: Date? = null,
    @b_2("tx_hash")
    val txHash: String? = null,
    @b_2("currency")
    val currency: String? = null,
    @b_2("status")
    val status: String? = null,
    @b_2("contract_explorer_url")
    val contractExplorerUrl: String? = null,
    @b_2("nft_explorer_url")
    val nftExplorerUrl: String? = null
)
