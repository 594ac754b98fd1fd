package com.quarovia.depoc.modals.apis.responses

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is private with no accessor and starts as null; a default Claims() therefore carries
 * only nulls.
 */
class Claims {
    @b_2("is_check_in")
    private val isCheckIn: Boolean? = null

    @b_2("reward_type")
    private val rewardType: Int? = null

    @b_2("value")
    private val value: String? = null
}
