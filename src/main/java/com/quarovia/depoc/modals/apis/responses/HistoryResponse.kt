/*
 * Gson data class for one NftResponse history entry, a timestamp and a status, with equality
 * comparing both.
 */
package com.quarovia.depoc.modals.apis.responses

import com.google.gson.annotations.SerializedName
import java.util.Date

data class HistoryResponse(
    @SerializedName("timestamp")
    val timestamp: Date? = null,
    @SerializedName("status")
    val status: String? = null
)
