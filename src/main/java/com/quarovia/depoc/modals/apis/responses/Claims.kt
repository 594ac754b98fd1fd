/*
 * Gson model for the claims object nested in EventResponse and ScanResponse.
 */
package com.quarovia.depoc.modals.apis.responses

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these private fields by reflection, and no code in this class reads them back.
 */
class Claims {
    @SerializedName("is_check_in")
    private val isCheckIn: Boolean? = null

    @SerializedName("reward_type")
    private val rewardType: Int? = null

    @SerializedName("value")
    private val value: String? = null
}
