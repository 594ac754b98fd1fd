package com.quarovia.depoc.modals.apis.responses

import com.google.gson.annotations.SerializedName as b_2
import java.util.Date

/**
 * createdAt, updatedAt and lastLogin are plain Strings, while joinedAt is a Date.
 */
class ScanResponse(
    @b_2("id")
    private val userId: Int? = null,
    @b_2("created_at")
    private val createdAt: String? = null,
    @b_2("updated_at")
    private val updatedAt: String? = null,
    @b_2("last_login")
    private val lastLogin: String? = null,
    @b_2("card_url")
    private val cardUrl: String? = null,
    @b_2("display_name")
    private val displayName: String? = null,
    @b_2("email")
    private val email: String? = null,
    @b_2("auth_user_id")
    private val authUserId: String? = null,
    @b_2("auth_provider")
    private val authProvider: String? = null,
    @b_2("full_name")
    private val fullName: String? = null,
    @b_2("event_id")
    private val eventId: Int? = null,
    @b_2("name")
    private val name: String? = null,
    @b_2("details")
    private val details: String? = null,
    @b_2("joined_at")
    val joinedAt: Date? = null,
    @b_2("claims")
    private val claims: Claims? = Claims(),
    @b_2("qr_key")
    private val qrKey: String? = null
) {
    /**
     * This is the only read of userId; 0 counts as present, and only null gives false.
     */
    fun hasUserId(): Boolean {
        return userId != null
    }
}
