/*
 * Carries a user record read from JSON by Gson, with each snake_case key mapped onto a Kotlin
 * property.
 */
package com.quarovia.depoc.modals.apis.responses

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson starts from
 * these values: a key missing from the JSON leaves walletAddresses an empty list and socialLinks a
 * fresh SocialLinks, while an explicit JSON null is written straight into the field.
 */
class UserResponse(
    @field:SerializedName("id") var id: Int = 0,
    @field:SerializedName("created_at") var createdAt: String? = null,
    @field:SerializedName("updated_at") var updatedAt: String? = null,
    @field:SerializedName("last_login") var lastLogin: String? = null,
    @field:SerializedName("card_url") var cardUrl: String? = null,
    @field:SerializedName("avatar") var avatar: String? = null,
    @field:SerializedName("display_name") var displayName: String? = null,
    @field:SerializedName("email") var email: String? = null,
    @field:SerializedName("auth_user_id") var authUserId: String? = null,
    @field:SerializedName("auth_provider") var authProvider: String? = null,
    @field:SerializedName("full_name") var fullName: String? = null,
    @field:SerializedName("organization_name") var organizationName: String? = null,
    @field:SerializedName("wallet_addresses") var walletAddresses: kotlin.collections.ArrayList<String> = kotlin.collections.ArrayList(),
    @field:SerializedName("qr_key") var qrKey: String? = null,
    @field:SerializedName("active_wallet") var activeWallet: String? = null,
    @field:SerializedName("social_links") var socialLinks: SocialLinks? = SocialLinks()
)
