/*
 * Declares the Retrofit contract for a customer's sales assignments: a GET that reads them for one
 * dealer and a PUT that replaces them from a request body. Both return a Deferred Response
 * wrapping OrchestrationResponse, so callers await it, then check the HTTP status and payload.
 */
package com.privivel.vinconnect.core.network.modern

import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.core.network.modern.NetworkClient.Companion.BASE_ORCHESTRATION_PATH
import com.privivel.vinconnect.leads.repository.PutSalesAssignmentRequest
import com.privivel.vinconnect.leads.repository.SalesAssignmentUsers
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AssignmentClient : NetworkClient {
    /**
     * The URL is NetworkClient's orchestration prefix plus the customer route, and the PUT below
     * uses the same URL.
     */
    @GET(BASE_ORCHESTRATION_PATH + "/Assignment/Customer/{customerId}/SalesAssignments")
    fun getCustomerSalesAssignmentsAsync(
        @Path("customerId") customerId: Long,
        @Query("dealerId") dealerId: Long
    ): Deferred<Response<OrchestrationResponse<SalesAssignmentUsers>>>

    @PUT(BASE_ORCHESTRATION_PATH + "/Assignment/Customer/{customerId}/SalesAssignments")
    fun putSalesAssignmentsAsync(
        @Path("customerId") customerId: Long,
        @Body salesRequest: PutSalesAssignmentRequest
    ): Deferred<Response<OrchestrationResponse<Boolean>>>
}
