/*
 * Gson model of a single NFT: identity, creator, images, contract, claim and mint state, history,
 * transaction hash and explorer links. The nested ContractResponse and HistoryResponse entries
 * decode in the same pass. Metadata URL, archived, public flag and the creation and update times
 * are private and set only by reflection.
 */
package com.quarovia.depoc.modals.apis.responses

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * With every parameter defaulted, Gson uses the generated no-arg constructor, so absent keys leave
 * contract as an empty ContractResponse and history as an empty list, while the Boolean? flags
 * stay null rather than false.
 */
class NftResponse(
    @SerializedName("nft_id")
    val nftId: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("created_by")
    val createdBy: String? = null,
    @SerializedName("creator_avatar")
    val creatorAvatar: String? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("metadata_url")
    private val metadataUrl: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("contract")
    val contract: ContractResponse? = ContractResponse(),
    @SerializedName("archived")
    private val archived: Boolean? = null,
    @SerializedName("is_public")
    private val isPublic: Boolean? = null,
    @SerializedName("token_id")
    val tokenId: String? = null,
    @SerializedName("history")
    val history: ArrayList<HistoryResponse> = arrayListOf(),
    @SerializedName("claimed_at")
    val claimedAt: Date? = null,
    @SerializedName("is_claimed")
    val isClaimed: Boolean? = null,
    @SerializedName("minted_at")
    val mintedAt: Date? = null,
    @SerializedName("is_minted")
    val isMinted: Boolean? = null,
    @SerializedName("created_at")
    private val createdAt: Date? = null,
    @SerializedName("updated_at")
    private val updatedAt: Date? = null,
    @SerializedName("tx_hash")
    val txHash: String? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("contract_explorer_url")
    val contractExplorerUrl: String? = null,
    @SerializedName("nft_explorer_url")
    val nftExplorerUrl: String? = null
)
