/*
 * Gson model of NFT metadata with name, description, external link and Attribute traits, while the
 * image and animation URLs stay private.
 */
package com.quarovia.depoc.modals.apis.responses

import com.google.gson.annotations.SerializedName

/**
 * attributes starts empty through the generated no-arg constructor, so an absent key gives an
 * empty list, but an explicit JSON null is written straight into the field.
 */
class Metadata(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("image")
    private val image: String? = null,
    @SerializedName("external_link")
    val externalLink: String? = null,
    @SerializedName("animation_url")
    private val animationUrl: String? = null,
    @SerializedName("attributes")
    val attributes: ArrayList<Attribute> = arrayListOf()
)
