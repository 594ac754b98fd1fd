/*
 * Gson model of an event entry that exposes name, join time and image path, while its id, details,
 * claims and QR key stay private.
 */
package com.quarovia.depoc.modals.apis.responses

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson uses: claims is an
 * empty Claims when the key is absent, but null when the JSON sends null.
 */
class EventResponse(
    @SerializedName("event_id")
    private val eventId: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("details")
    private val details: String? = null,
    @SerializedName("joined_at")
    val joinedAt: Date? = null,
    @SerializedName("claims")
    private val claims: Claims? = Claims(),
    @SerializedName("qr_key")
    private val qrKey: String? = null,
    @SerializedName("image_path")
    val imagePath: String? = null
)
