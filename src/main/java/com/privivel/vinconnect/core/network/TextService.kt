/*
 * Declares the Retrofit endpoints of the Communications orchestration API: conversation history,
 * sending a text, a user's phone numbers, and reading or updating text consent. Every method sends
 * the version 1.0 header and returns a Deferred wrapping the HTTP Response, which wraps an
 * OrchestrationResponse. Callers await the Deferred, check the HTTP status and only then read the
 * orchestration payload. The Deferred return type needs a coroutine call adapter registered on the
 * Retrofit instance.
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.text.model.ConversationHistoryFilter
import com.privivel.vinconnect.text.model.ConversationHistoryResponse
import com.privivel.vinconnect.text.model.LocalMessage
import com.privivel.vinconnect.text.model.NumberConsentResponse
import com.privivel.vinconnect.text.model.PhoneNumberResponse
import com.privivel.vinconnect.text.model.SentTextResponse
import com.privivel.vinconnect.text.model.UpdateConsentRequest
import com.privivel.vinconnect.text.model.UpdateConsentResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Stops Kotlin from adding wildcards to generic types in the generated signatures, so Retrofit
 * sees the exact parameter and return types.
 */
@JvmSuppressWildcards
interface TextService {
    @Headers("x-api-version: 1.0")
    @POST("/Vin.Api.Mobile.Orchestration/Communications/conversation/history")
    fun postTextsForCustomerAsync(
            @Body filters: ConversationHistoryFilter
    ): Deferred<Response<OrchestrationResponse<ConversationHistoryResponse>>>

    @Headers("x-api-version: 1.0")
    @POST("/Vin.Api.Mobile.Orchestration/Communications/texting/sendtext")
    fun sendTextAsync(
            @Body textMessage: LocalMessage
    ): Deferred<Response<OrchestrationResponse<SentTextResponse>>>

    @Headers("x-api-version: 1.0")
    @GET("/Vin.Api.Mobile.Orchestration/Communications/PhoneNumbers/{dealerId}/{userId}")
    fun getUserPhoneNumberAsync(
            @Path("dealerId") dealerId: Long,
            @Path("userId") userId: Long,
            @Query("usageTypes") usageTypes: String = USAGE_TYPES
    ): Deferred<Response<OrchestrationResponse<PhoneNumberResponse>>>

    /**
     * All four path segments are required, and Retrofit URL-encodes the two string values before
     * inserting them.
     */
    @Headers("x-api-version: 1.0")
    @GET("/Vin.Api.Mobile.Orchestration/Communications/Compliance/consent/{dealerId}/{customerId}/{subscriptionType}/{channelValue}")
    fun getTextOptinAsync(
        @Path("dealerId") dealerId: Long,
        @Path("customerId") customerId: Long,
        @Path("subscriptionType") subscriptionType: String,
        @Path("channelValue") channelValue: String
    ): Deferred<Response<OrchestrationResponse<NumberConsentResponse>>>

    @Headers("x-api-version: 1.0")
    @POST("/Vin.Api.Mobile.Orchestration/Communications/Compliance/consent")
    fun updateTextOptinAsync(
        @Body updateConsentRequest: UpdateConsentRequest
    ): Deferred<Response<OrchestrationResponse<UpdateConsentResponse>>>

    companion object {
        // These constants repeat the literals in the annotations above, so changing them does not
        // change any request.
        const val BASE_ORCHESTRATION_PATH = "/Vin.Api.Mobile.Orchestration/Communications"
        const val ORCHESTRATION_X_API_V1 = "x-api-version: 1.0"
        private const val USAGE_TYPES = "text,mms"
    }
}
