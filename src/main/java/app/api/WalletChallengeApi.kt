/*
 * Fetches the wallet challenge, whose payload is typed Any, so callers must check its runtime
 * type.
 */
package app.api

import com.quarovia.depoc.modals.apis.ApiResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET

interface WalletChallengeApi {
    @GET("/api/v1/users/wallets/challenge")
    fun getWalletChallenge(): Observable<ApiResponse<Any>>
}
