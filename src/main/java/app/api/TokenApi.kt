/*
 * Declares the form-encoded token refresh POST, which sends all four arguments as form fields. It
 * returns a plain Retrofit Call, so the caller chooses between execute and enqueue.
 */
package app.api

import retrofit2.Call
import com.quarovia.depoc.modals.apis.responses.TokenResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TokenApi {
    @FormUrlEncoded
    @POST("/oauth/token")
    fun refreshToken(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("refresh_token") refreshToken: String,
        @Field("grant_type") grantType: String
    ): Call<TokenResponse>

}
