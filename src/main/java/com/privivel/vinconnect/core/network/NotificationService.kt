/*
 * Declares the orchestration endpoints for notification settings, texting validation and device
 * registration, each returning a Deferred Response that callers await. Settings are read through
 * four path segments and written back as one NotificationInfo body. Replies that carry no payload
 * are typed as OrchestrationResponse<Void>.
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.authentication.model.DeviceRegister
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.customers.phone.data.remote.model.PhoneNumberValidationDataResponse
import com.privivel.vinconnect.customers.phone.data.remote.model.PhoneValidationDataRequest
import com.privivel.vinconnect.notification.model.NotificationInfo
import com.privivel.vinconnect.notification.model.NotificationSetting
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationService {

    /**
     * Only this request carries the x-api-version header; for dealer 7, user 3, channel abc and
     * type VinMobile3 the path ends /NotificationSettings/7/3/abc/VinMobile3.
     */
    @Headers(ORCHESTRATION_X_API_V1)
    @GET("$BASE_ORCHESTRATION_PATH/Communications/NotificationSettings/{dealerId}/{userId}/{channelId}/{applicationType}")
    fun getNotificationsAsync(
        @Path("dealerId") dealerId: Long,
        @Path("userId") userId: Long,
        @Path("channelId") channelId: String,
        @Path("applicationType") applicationType: String
    ): Deferred<Response<OrchestrationResponse<List<NotificationSetting>>>>

    @POST("$BASE_ORCHESTRATION_PATH/Communications/NotificationSettings")
    fun postNotificationsAsync(
        @Body notificationInfo: NotificationInfo
    ): Deferred<Response<OrchestrationResponse<Void>>>

    @GET("$BASE_ORCHESTRATION_PATH/Communications/Texting/Validation")
    fun getPhoneNumbersValidationAsync(
        @Query("phoneNumbers") phoneNumbers: String
    ): Deferred<Response<OrchestrationResponse<List<PhoneNumberValidationDataResponse>>>>

    @POST("$BASE_ORCHESTRATION_PATH/Communications/Texting/Validation")
    fun postPhoneNumbersValidationAsync(
        @Body phoneValidationDataRequest: PhoneValidationDataRequest
    ): Deferred<Response<OrchestrationResponse<List<PhoneNumberValidationDataResponse>>>>

    /**
     * Registration is a PUT to the Device resource, unlike the POSTs used for settings and
     * validation.
     */
    @PUT("$BASE_ORCHESTRATION_PATH/Communications/Device")
    fun registerDeviceAsync(@Body deviceRegister: DeviceRegister): Deferred<Response<OrchestrationResponse<Void>>>

    companion object {
        const val BASE_ORCHESTRATION_PATH = "/Vin.Api.Mobile.Orchestration"
        // Header line in Retrofit's "Name: value" form, used by @Headers on getNotificationsAsync.
        const val ORCHESTRATION_X_API_V1 = "x-api-version: 1.0"
    }
}
