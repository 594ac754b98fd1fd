/*
 * Gson model of a collection's social links: five constructor properties, instagram and tiktok
 * declared in the body, and an isEmpty check.
 */
package com.quarovia.depoc.modals.apis.responses

import com.google.gson.annotations.SerializedName

class SocialLinks(
    @SerializedName("discord")
    val discord: String? = null,
    @SerializedName("twitter")
    val twitter: String? = null,
    @SerializedName("homepage")
    val homepage: String? = null,
    @SerializedName("facebook")
    val facebook: String? = null,
    @SerializedName("telegram")
    val telegram: String? = null
) {
    /**
     * Declared outside the constructor, instagram and tiktok can be set only by Gson reflection
     * and stay null when built in code.
     */
    @SerializedName("instagram")
    val instagram: String? = null
    @SerializedName("tiktok")
    val tiktok: String? = null

    /**
     * True only when discord, twitter, homepage and telegram are all null or empty, because
     * facebook, instagram and tiktok are not checked, so links holding only those still count as
     * empty.
     */
    val isEmpty: Boolean
        get() = discord.isNullOrEmpty() && twitter.isNullOrEmpty()
                && homepage.isNullOrEmpty() && telegram.isNullOrEmpty()
}
