package com.quarovia.depoc.modals.apis

import com.google.gson.annotations.SerializedName as b_2

/**
 * message is nullable but defaults to "", so omitting it yields "" while passing null keeps null.
 */
class ApiResponse<T>(
    @field:b_2("data") val data: T,
    @field:b_2("success") val success: Boolean,
    @field:b_2("message") val message: String? = ""
)
