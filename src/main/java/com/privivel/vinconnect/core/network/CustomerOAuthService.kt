/*
 * Declares Retrofit endpoints for active dealer users, permission override requests and responses,
 * sales rep reassignment and partial customer updates. Its companion holds the orchestration path
 * prefix that CallService also builds on. Response wrapping differs by endpoint: some return
 * OrchestrationResponse and others a bare model. None of these endpoints sets the x-api-version
 * header.
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.calls.model.GeneralResponse
import com.privivel.vinconnect.core.models.CrmUser
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.customers.data.remote.model.PatchCustomerRequest
import com.privivel.vinconnect.customers.model.ChangeSalesRepRequest
import com.privivel.vinconnect.repositories.notifications.ResultStatusCode
import com.privivel.vinconnect.vinbox.requestAccess.data.model.UserPermissionOverrideRequest
import com.privivel.vinconnect.vinbox.requestAccess.data.model.UserPermissionOverrideResponse
import com.privivel.vinconnect.vinbox.requestDetails.data.model.ManagerOverrideAssignationResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CustomerOAuthService {

    companion object {
        /**
         * Changing this value moves every endpoint in this interface and in CallService.
         */
        const val BASE_ORCHESTRATION_PATH = "/Vin.Api.Mobile.Orchestration"
    }

    /**
     * Sent as a GET with the id as a query parameter, so 7 yields
     * .../Dealer/Users/Active?dealerId=7.
     */
    @GET("$BASE_ORCHESTRATION_PATH/Dealer/Users/Active")
    fun postActiveDealerUsersAsync(@Query("dealerId") dealerUserRequest: Long): Deferred<Response<OrchestrationResponse<List<CrmUser>>>>

    @POST("$BASE_ORCHESTRATION_PATH/User/Permissions/Request")
    fun postRequestCustomerOverrideAsync(@Body userPermissionOverrideRequest: UserPermissionOverrideRequest)
            : Deferred<Response<UserPermissionOverrideResponse>>

    /**
     * Takes the same request type as the Request endpoint above but expects a different response
     * model.
     */
    @POST("$BASE_ORCHESTRATION_PATH/User/Permissions/Response")
    fun postManageProcessOverrideAssignationAsync(@Body userPermissionOverrideRequest: UserPermissionOverrideRequest)
            : Deferred<Response<ManagerOverrideAssignationResponse>>

    @POST("$BASE_ORCHESTRATION_PATH/Assignment/Customer/ChangeSalesRep")
    fun reassignSalesRepAsync(@Body changeSalesRepRequest: ChangeSalesRepRequest): Deferred<Response<GeneralResponse>>

    /**
     * {customerId} is filled from the argument, so 15 sends the request body as a PATCH to
     * .../Customers/id/15.
     */
    @PATCH("$BASE_ORCHESTRATION_PATH/Customers/id/{customerId}")
    fun patchCustomerAsync(
        @Path("customerId") customerId: Long,
        @Body patchCustomerRequest: PatchCustomerRequest
    ): Deferred<Response<OrchestrationResponse<ResultStatusCode>>>
}
