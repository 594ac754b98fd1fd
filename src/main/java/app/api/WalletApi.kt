/*
 * Declares wallet lookup, event listing and QR scanning as Retrofit calls that return RxJava
 * Observables. getWallet and scanQrCode both yield a ScanResponse, and the scan sends its String
 * payload wrapped in ApiRequest.
 */
package app.api

import com.quarovia.depoc.modals.ApiRequest
import com.quarovia.depoc.modals.apis.ApiResponse
import com.quarovia.depoc.modals.apis.responses.EventResponse
import com.quarovia.depoc.modals.apis.responses.ScanResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface WalletApi {
    @GET("/api/v1/wallet/{walletId}")
    fun getWallet(
        @Path("walletId") walletId: String
    ): Observable<ApiResponse<ScanResponse>>
    @GET("/api/v1/events")
    fun getEvents(): Observable<ApiResponse<ArrayList<EventResponse>>>
    @POST("/api/v1/qr-codes/scan")
    fun scanQrCode(@Body scanRequest:ApiRequest<String>) : Observable<ApiResponse<ScanResponse>>

}
