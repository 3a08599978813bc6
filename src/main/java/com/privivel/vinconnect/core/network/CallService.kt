/*
 * Declares Retrofit endpoints that look up contacts and call logs, log calls and start calls, all
 * under the orchestration path prefix from CustomerOAuthService. Every endpoint sends the
 * x-api-version 1.0 header and receives its body wrapped in OrchestrationResponse.
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.calls.model.CallRecord
import com.privivel.vinconnect.calls.model.ContactInfo
import com.privivel.vinconnect.calls.model.GeneralResponse
import com.privivel.vinconnect.calls.model.ProviderCallInfo
import com.privivel.vinconnect.calls.model.VCTCallInfo
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.core.network.CustomerOAuthService.Companion.BASE_ORCHESTRATION_PATH
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface CallService {
    companion object {
        /**
         * These are compile-time concatenations, so BASE_CALL_PATH is
         * "/Vin.Api.Mobile.Orchestration/Call". Only the third-party call uses it, and the rest
         * sit under Communications.
         */
        const val BASE_CALL_PATH = "$BASE_ORCHESTRATION_PATH/Call"
        const val BASE_COMMUNICATIONS_PATH = "$BASE_ORCHESTRATION_PATH/Communications"

        const val ORCHESTRATION_X_API_V1 = "x-api-version: 1.0"
    }

    /**
     * Example: getContactInfoAsync(42) requests
     * .../Communications/Calls/GetContactInfo?customerId=42.
     */
    @Headers(ORCHESTRATION_X_API_V1)
    @GET("$BASE_COMMUNICATIONS_PATH/Calls/GetContactInfo")
    fun getContactInfoAsync(@Query("customerId") customerId: Long): Deferred<Response<OrchestrationResponse<ContactInfo>>>

    @Headers(ORCHESTRATION_X_API_V1)
    @GET("$BASE_COMMUNICATIONS_PATH/Calls/GetCallLogDetails")
    fun getCallLogDetailsAsync(@Query("messageId") messageId: Long): Deferred<Response<OrchestrationResponse<CallRecord>>>

    @Headers(ORCHESTRATION_X_API_V1)
    @POST("$BASE_COMMUNICATIONS_PATH/Calls/LogCall")
    fun saveCallAsync(@Body record: CallRecord): Deferred<Response<OrchestrationResponse<GeneralResponse>>>

    @Headers(ORCHESTRATION_X_API_V1)
    @POST("$BASE_COMMUNICATIONS_PATH/Calls/InitiateCall")
    fun makeVCTCallAsync(@Body callInfo: VCTCallInfo): Deferred<Response<OrchestrationResponse<GeneralResponse>>>

    // The response data is read as a plain String.
    @Headers(ORCHESTRATION_X_API_V1)
    @POST("$BASE_CALL_PATH/ThirdParty/call")
    fun makeProviderCallAsync(@Body callInfo: ProviderCallInfo): Deferred<Response<OrchestrationResponse<String>>>
}
