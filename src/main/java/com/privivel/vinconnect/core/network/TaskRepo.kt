/*
 * Gives callers task operations without exposing Retrofit. Each suspend method takes the dealer
 * id, and for user tasks the user id, from settings, starts the matching TaskOrchestrationService
 * request and passes the Deferred to NetworkRepository.safeRetrofitCall, which turns it into a
 * RetrofitStatus. The service is built once in init and rebuilt whenever
 * updatedServerUrlEnvironment is called. After that, every later call goes to the current
 * environment's orchestration URL.
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.core.impl.SecureCredentialStorage
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.dashboard.models.DashboardTasksLists
import com.privivel.vinconnect.net.RetrofitServiceBuilder
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.net.model.ListResult
import com.privivel.vinconnect.tasks.models.CreateTask
import com.privivel.vinconnect.tasks.models.TaskFilter
import com.privivel.vinconnect.tasks.models.TaskListItem
import com.privivel.vinconnect.tasks.models.TaskResponse
import com.privivel.vinconnect.util.LoginHelper

class TaskRepo(
    val settings: SharedPreferencesSettings,
    val loginHelper: LoginHelper,
    val serverUrlRepo: ServerUrlRepo,
    val secureCredentialStorage: SecureCredentialStorage): RepositoryUpdateListener {

    /**
     * init assigns this before any method can run, so reading it never hits an uninitialized
     * lateinit.
     */
    private lateinit var taskOrchestrationService: TaskOrchestrationService

    init { updatedServerUrlEnvironment(serverUrlRepo, settings) }

    override fun updatedServerUrlEnvironment(serverUrlRepo: ServerUrlRepo, settings: SharedPreferencesSettings) {
        // Builds a new OAuth service against the orchestration URL with an empty path and replaces
        // the old one. A call already started keeps using the service it began with.
        taskOrchestrationService = RetrofitServiceBuilder().createOAuthRetrofitService(serverUrlRepo.urlFromPath(serverUrlRepo.currentEnv.orchestrationUrl, ""), TaskOrchestrationService::class.java)
    }

    suspend fun customerTasksAsync(taskFilter: TaskFilter): RetrofitStatus<OrchestrationResponse<ListResult<TaskListItem>>> {
        // customerId and pageInfo must both be set. If either is null, the !! throws a
        // NullPointerException before any request goes out.
        return NetworkRepository.safeRetrofitCall(taskOrchestrationService.getCustomerTasksAsync(settings.dealerId.toLong(), taskFilter.customerId!!.toLong(), taskFilter.pageInfo!!.pageNumber, taskFilter.pageInfo!!.pageSize))
    }

    suspend fun dismissTaskAsync(taskId: Long): RetrofitStatus<OrchestrationResponse<TaskResponse>> {
        // Only the task id comes from the caller, and the dealer is always the one in settings.
        return NetworkRepository.safeRetrofitCall(taskOrchestrationService.putDismissTaskAsync(taskId, settings.dealerId))
    }

    suspend fun completeTaskAsync(taskId: Long): RetrofitStatus<OrchestrationResponse<TaskResponse>> {
        return NetworkRepository.safeRetrofitCall(taskOrchestrationService.putCompleteTaskAsync(taskId, settings.dealerId))
    }

    suspend fun createTaskAsync(createTask: CreateTask): RetrofitStatus<OrchestrationResponse<TaskResponse>> {
        // The CreateTask body is sent as given, and no dealer or user id from settings is added
        // here.
        return NetworkRepository.safeRetrofitCall(taskOrchestrationService.postCreateTaskAsync(createTask))
    }

    suspend fun userTasksAsync(taskFilter: TaskFilter): RetrofitStatus<OrchestrationResponse<ListResult<TaskListItem>>> {
        // Unlike customerTasksAsync, the filter supplies only the paging, and user and dealer come
        // from settings. A null pageInfo still throws.
        return NetworkRepository.safeRetrofitCall(taskOrchestrationService.getUserTasksAsync(settings.dealerId, settings.userId, taskFilter.pageInfo!!.pageNumber, taskFilter.pageInfo!!.pageSize))
    }

    suspend fun dashboardTasksAsync(): RetrofitStatus<OrchestrationResponse<DashboardTasksLists>> {
        return NetworkRepository.safeRetrofitCall(taskOrchestrationService.getDashboardTasksAsync())
    }
}
