package com.quarovia.depoc.modals.apis.responses

import com.google.gson.annotations.SerializedName as b_2
import java.util.Date

/**
 * As a data class, two entries with the same timestamp and status compare equal.
 */
data class HistoryResponse(
    @b_2("timestamp")
    val timestamp: Date? = null,
    @b_2("status")
    val status: String? = null
)
