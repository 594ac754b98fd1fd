/*
 * Gson model for an error reply body holding a message and a success flag.
 */
package com.quarovia.depoc.modals

import com.google.gson.annotations.SerializedName

class ApiError(
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    private val success: Boolean
)
