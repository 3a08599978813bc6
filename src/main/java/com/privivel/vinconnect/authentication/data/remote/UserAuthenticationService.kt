/*
 * Declares Retrofit endpoints that create a legacy user session, read a user's configuration for a
 * dealer and switch the active dealership. Each call sends the caller's token in the Authorization
 * header and returns a Result, so the Retrofit instance needs a call adapter that yields Result.
 * The two orchestration calls wrap their payload in OrchestrationResponse. Paths come from the
 * companion constants and start with a slash, so Retrofit resolves them from the host root of the
 * base URL.
 */
package com.privivel.vinconnect.authentication.data.remote

import com.privivel.crm_storage.core.OrchestrationResponse
import com.privivel.vinconnect.authentication.data.remote.models.DealerSwitchResponse
import com.privivel.vinconnect.authentication.data.remote.models.LegacyDeviceRequest
import com.privivel.vinconnect.authentication.data.remote.models.UserAuthResponse
import com.privivel.vinconnect.authentication.data.remote.models.UserConfigurationResponse
import kotlin.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The backend user authentication service.
 * @see [LegacyDeviceRequest]
 * @see [UserAuthResponse]
 * All functions are suspending functions that return a Result object.
 */
@Suppress("UnnecessaryAbstractClass")
internal interface UserAuthenticationService {

    /**
     * The device request is sent as the body, and the token is used as the header value exactly as
     * passed, so the caller adds any scheme prefix.
     */
    @POST("$BASE_LEGACY_PATH/userSession")
    suspend fun postUserSessionAsync(
        @Body deviceRequest: LegacyDeviceRequest,
        @Header("Authorization") jwt: String,
    ): Result<UserAuthResponse>

    /**
     * userId fills the path segment, while dealerId and principal go into the query string. For
     * example, userId 5 and dealerId 9 give .../User/Id/5/Configuration?dealerId=9&principal=...
     */
    @GET("$BASE_ORCHESTRATION_PATH/User/Id/{userId}/Configuration")
    suspend fun getUserConfigurationAsync(
        @Header("Authorization") jwt: String,
        @Path("userId") userId: Long,
        @Query("dealerId") dealerId: Long,
        @Query("principal") principal: String
    ): Result<OrchestrationResponse<UserConfigurationResponse>>


    /**
     * The target dealer appears only in the path, and the request carries no body.
     */
    @POST("$BASE_ORCHESTRATION_PATH/Authentication/Dealer/Switch/{dealerId}")
    suspend fun switchDealershipAsync(
        @Header("Authorization") jwt: String,
        @Path("dealerId") dealerId: Long,
    ): Result<OrchestrationResponse<DealerSwitchResponse>>

    @SuppressWarnings("MagicNumber")
    companion object {
        const val BASE_ORCHESTRATION_PATH = "/Vin.Api.Mobile.Orchestration"
        const val BASE_LEGACY_PATH = "/Vin.Api.Mobile.LegacyAuth"
    }
}
