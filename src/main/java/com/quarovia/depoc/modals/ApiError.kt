package com.quarovia.depoc.modals

import com.google.gson.annotations.SerializedName as b_2

/**
 * message is non-null and success is private with no getter, so callers can read only message.
 */
class ApiError(
    @b_2("message")
    val message: String,
    @b_2("success")
    private val success: Boolean
)
