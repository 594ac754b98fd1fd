package com.quarovia.depoc.modals.apis.responses

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each link is nullable and defaults to null.
 */
class SocialLinks(
    @b_2("discord")
    val discord: String? = null,
    @b_2("twitter")
    val twitter: String? = null,
    @b_2("homepage")
    val homepage: String? = null,
    @b_2("facebook")
    val facebook: String? = null,
    @b_2("telegram")
    val telegram: String? = null
) {
    @b_2("instagram")
    val instagram: String? = null
    @b_2("tiktok")
    val tiktok: String? = null

    /**
     * True only when discord, twitter, homepage and telegram are each null or "". A blank " "
     * counts as present.
     */
    val isEmpty: Boolean
        get() = discord.isNullOrEmpty() && twitter.isNullOrEmpty()
                && homepage.isNullOrEmpty() && telegram.isNullOrEmpty()
}
