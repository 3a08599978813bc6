/*
 * Declares the Retrofit endpoints that read, register and update a user's device on the
 * orchestration API. Each endpoint returns a Deferred Retrofit Response that wraps an
 * OrchestrationResponse. UserDeviceNetworkClient builds this interface through
 * RetrofitServiceBuilder and passes each Deferred to NetworkRepository.safeRetrofitCall.
 */
package com.privivel.vinconnect.repositories.user

import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.core.network.modern.NetworkClient
import com.privivel.vinconnect.repositories.notifications.ResultStatusCode
import com.privivel.vinconnect.repositories.user.device.PutDeviceRequest
import com.privivel.vinconnect.repositories.user.device.UserDevice
import com.privivel.vinconnect.repositories.user.device.UserDeviceRegistrationRequest

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface UserDeviceRetrofitClient: NetworkClient {
    /**
     * The leading slash makes Retrofit resolve this path against the host root of the base URL, so
     * any path in the base URL is dropped, and the same holds for both endpoints below.
     */
    @GET("/Vin.Api.Mobile.Orchestration/User/Device/Id/{userId}")
    fun getUserDeviceAsync(@Path(value = "userId") userId: Long): Deferred<Response<OrchestrationResponse<Array<UserDevice>?>>>

    @POST("/Vin.Api.Mobile.Orchestration/User/Device/Register")
    fun registerUserDeviceAsync(@Body userDeviceRegistrationRequest: UserDeviceRegistrationRequest): Deferred<Response<OrchestrationResponse<ResultStatusCode>>>

    /**
     * Uses the same path as the GET; the userId goes in the URL and the body carries the update.
     */
    @PUT("/Vin.Api.Mobile.Orchestration/User/Device/Id/{userId}")
    fun updateDeviceAsync(@Path(value = "userId") userId: Long,
    @Body putDeviceRequest: PutDeviceRequest): Deferred<Response<OrchestrationResponse<ResultStatusCode>>>
}
