/*
 * Gson model for one trait_type and value pair inside Metadata attributes.
 */
package com.quarovia.depoc.modals.apis.responses

import com.google.gson.annotations.SerializedName

/**
 * value is Any?, so Gson builds a String, Double, Boolean, list or map to match the JSON.
 */
class Attribute(
    @SerializedName("trait_type")
    val traitType: String? = null,
    @SerializedName("value")
    val value: Any? = null
)
