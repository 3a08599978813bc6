/*
 * Declares the Retrofit endpoints for listing a user's or a customer's tasks, dismissing or
 * completing one task, creating a task and loading dashboard task lists. All six share one base
 * path and one version header from the companion object. Each returns a Deferred of the raw
 * Response, so the HTTP status and body are left to the caller; TaskRepo hands each one to
 * NetworkRepository.safeRetrofitCall.
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.dashboard.models.DashboardTasksLists
import com.privivel.vinconnect.net.model.ListResult
import com.privivel.vinconnect.tasks.models.CreateTask
import com.privivel.vinconnect.tasks.models.TaskListItem
import com.privivel.vinconnect.tasks.models.TaskResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TaskOrchestrationService {
    //x-api-version: 1.0
    companion object {
        /**
         * Because this prefix starts with "/", Retrofit resolves each endpoint against the host
         * root of the base URL, so any path already in that base URL is replaced, not appended to.
         */
        const val BASE_ORCHESTRATION_PATH = "/Vin.Api.Mobile.Orchestration"
        const val ORCHESTRATION_X_API_V1 = "x-api-version: 1.0"
    }

    @Headers(ORCHESTRATION_X_API_V1)
    @GET("$BASE_ORCHESTRATION_PATH/Tasks/UserTasks")
    fun getUserTasksAsync(
        @Query("dealerId") dealerId: Long,
        @Query("userId") userId: Long,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int): Deferred<Response<OrchestrationResponse<ListResult<TaskListItem>>>>

    @Headers(ORCHESTRATION_X_API_V1)
    @GET("$BASE_ORCHESTRATION_PATH/Tasks/CustomerTasks")
    fun getCustomerTasksAsync(
        @Query("dealerId") dealerId: Long,
        @Query("customerId") customerId: Long,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int): Deferred<Response<OrchestrationResponse<ListResult<TaskListItem>>>>

    /**
     * The {taskId} segment is filled from the taskId argument, and dealerId goes in the query
     * string. Complete differs only in the last path segment.
     */
    @Headers(ORCHESTRATION_X_API_V1)
    @PUT("$BASE_ORCHESTRATION_PATH/Tasks/id/{taskId}/dismiss")
    fun putDismissTaskAsync(
        @Path("taskId") taskId: Long,
        @Query("dealerId") dealerId: Long): Deferred<Response<OrchestrationResponse<TaskResponse>>>

    @Headers(ORCHESTRATION_X_API_V1)
    @PUT("$BASE_ORCHESTRATION_PATH/Tasks/id/{taskId}/complete")
    fun putCompleteTaskAsync(
        @Path("taskId") taskId: Long,
        @Query("dealerId") dealerId: Long): Deferred<Response<OrchestrationResponse<TaskResponse>>>

    @Headers(ORCHESTRATION_X_API_V1)
    @POST("$BASE_ORCHESTRATION_PATH/Tasks/CreateTask")
    fun postCreateTaskAsync(
        @Body createTask: CreateTask): Deferred<Response<OrchestrationResponse<TaskResponse>>>

    /**
     * The order of the annotations does not matter to Retrofit.
     */
    @GET("$BASE_ORCHESTRATION_PATH/Tasks/Dashboard")
    @Headers(ORCHESTRATION_X_API_V1)
    fun getDashboardTasksAsync(): Deferred<Response<OrchestrationResponse<DashboardTasksLists>>>
}
