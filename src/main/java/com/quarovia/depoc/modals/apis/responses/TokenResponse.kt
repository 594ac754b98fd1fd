/*
 * Holds a token reply that Gson fills by its snake_case JSON keys; any string key left out stays
 * null, and a missing expires_in stays 0.
 */
package com.quarovia.depoc.modals.apis.responses

import com.google.gson.annotations.SerializedName

class TokenResponse(
    @field:SerializedName("access_token") var accessToken: String? = null,
    @field:SerializedName("refresh_token") var refreshToken: String? = null,
    @field:SerializedName("id_token") var idToken: String? = null,
    @field:SerializedName("scope") var scope: String? = null,
    @field:SerializedName("expires_in") var expiresIn: Int = 0,
    @field:SerializedName("token_type") var tokenType: String? = null
)
