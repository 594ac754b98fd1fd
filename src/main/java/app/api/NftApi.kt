/*
 * Declares the NFT endpoints as Retrofit calls. Each returns an RxJava Observable of the
 * ApiResponse envelope, and no request is sent until that Observable is subscribed. The claims
 * call yields a single NftResponse, and mintNft sends MintRequest as the request body.
 */
package app.api

import com.quarovia.depoc.modals.apis.ApiResponse
import com.quarovia.depoc.modals.apis.requests.MintRequest
import com.quarovia.depoc.modals.apis.responses.NftResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface NftApi {
    @GET("/api/v1/nft/{nft_id}")
    fun getNft(@Path("nft_id") nftId: Int): Observable<ApiResponse<NftResponse>>
    @GET("/api/v1/nft")
    fun getAllNfts(): Observable<ApiResponse<ArrayList<NftResponse>>>
    @GET("/api/v1/nft/{nft_id}/claims")
    fun getNftClaims(@Path("nft_id") nftId: Int): Observable<ApiResponse<NftResponse>>
    @POST("/api/v1/nft/mint")
    fun mintNft(@Body mintRequest: MintRequest): Observable<ApiResponse<NftResponse>>
}
