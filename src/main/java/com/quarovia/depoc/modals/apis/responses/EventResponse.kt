package com.quarovia.depoc.modals.apis.responses

import com.google.gson.annotations.SerializedName as b_2
import java.util.Date

/**
 * claims defaults to an empty Claims() rather than null, yet its type still admits null if one is
 * passed.
 */
class EventResponse(
    @b_2("event_id")
    private val eventId: Int? = null,
    @b_2("name")
    val name: String? = null,
    @b_2("details")
    private val details: String? = null,
    @b_2("joined_at")
    val joinedAt: Date? = null,
    @b_2("claims")
    private val claims: Claims? = Claims(),
    @b_2("qr_key")
    private val qrKey: String? = null,
    @b_2("image_path")
    val imagePath: String? = null
)
