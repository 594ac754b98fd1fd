/*
 * Gson model of a scan reply that combines user account fields and event fields in one shape, with
 * joinedAt its only public field. Timestamps other than joined_at stay raw strings. hasUserId is
 * the only check offered on the account part.
 */
package com.quarovia.depoc.modals.apis.responses

import com.google.gson.annotations.SerializedName
import java.util.Date

class ScanResponse(
    @SerializedName("id")
    private val userId: Int? = null,
    @SerializedName("created_at")
    private val createdAt: String? = null,
    @SerializedName("updated_at")
    private val updatedAt: String? = null,
    @SerializedName("last_login")
    private val lastLogin: String? = null,
    @SerializedName("card_url")
    private val cardUrl: String? = null,
    @SerializedName("display_name")
    private val displayName: String? = null,
    @SerializedName("email")
    private val email: String? = null,
    @SerializedName("auth_user_id")
    private val authUserId: String? = null,
    @SerializedName("auth_provider")
    private val authProvider: String? = null,
    @SerializedName("full_name")
    private val fullName: String? = null,
    @SerializedName("event_id")
    private val eventId: Int? = null,
    @SerializedName("name")
    private val name: String? = null,
    @SerializedName("details")
    private val details: String? = null,
    @SerializedName("joined_at")
    val joinedAt: Date? = null,
    @SerializedName("claims")
    private val claims: Claims? = Claims(),
    @SerializedName("qr_key")
    private val qrKey: String? = null
) {
    /**
     * Returns true only when the JSON carried a non-null id, since userId starts null from the
     * generated no-arg constructor and both a missing and a null id leave it null.
     */
    fun hasUserId(): Boolean {
        return userId != null
    }
}
