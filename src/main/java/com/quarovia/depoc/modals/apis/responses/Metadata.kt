package com.quarovia.depoc.modals.apis.responses

import com.google.gson.annotations.SerializedName as b_2

/**
 * attributes defaults to an empty list, never null, so callers can iterate it without a null
 * check.
 */
class Metadata(
    @b_2("name")
    val name: String? = null,
    @b_2("description")
    val description: String? = null,
    @b_2("image")
    private val image: String? = null,
    @b_2("external_link")
    val externalLink: String? = null,
    @b_2("animation_url")
    private val animationUrl: String? = null,
    @b_2("attributes")
    val attributes: ArrayList<Attribute> = arrayListOf()
)
