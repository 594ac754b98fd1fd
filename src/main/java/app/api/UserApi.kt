/*
 * Declares the user endpoints as Retrofit calls that return RxJava Observables of the ApiResponse
 * envelope. updateWalletAddress and updateUser both PUT /api/v1/users and differ only in the type
 * of their body.
 */
package app.api

import com.quarovia.depoc.modals.apis.ApiResponse
import com.quarovia.depoc.modals.apis.requests.UpdateWalletAddressRequest
import com.quarovia.depoc.modals.apis.responses.NftCollectionItem
import com.quarovia.depoc.modals.apis.responses.UserResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface UserApi {
    /**
     * Without a leading slash, this path resolves relative to the base URL's path, and so does
     * getCurrentUser's. Paths that begin with / replace that base path instead.
     */
    @DELETE("api/v1/users/{user_id}")
    fun deleteUser(@Path("user_id") userId: Int): Observable<ApiResponse<Boolean>>
    @PUT("/api/v1/users")
    fun updateWalletAddress(@Body request: UpdateWalletAddressRequest): Observable<ApiResponse<UserResponse>>
    @GET("/api/v1/users/collections")
    fun getUserCollections(): Observable<ApiResponse<ArrayList<NftCollectionItem>>>
    @PUT("/api/v1/users")
    fun updateUser(@Body request: UserResponse): Observable<ApiResponse<UserResponse>>
    @GET("api/v1/users/current")
    fun getCurrentUser(): Observable<ApiResponse<UserResponse>>
}
