/*
 * Generic Gson envelope for replies: a payload under data, a success flag and an optional message.
 */
package com.quarovia.depoc.modals.apis

import com.google.gson.annotations.SerializedName

/**
 * Gson has no no-arg constructor to call here, so it skips Kotlin defaults and a missing message
 * arrives as null, not empty.
 */
class ApiResponse<T>(
    @field:SerializedName("data") val data: T,
    @field:SerializedName("success") val success: Boolean,
    @field:SerializedName("message") val message: String? = ""
)
