package com.privivel.vinconnect.customers.details

import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.net.model.ListResult
import com.privivel.vinconnect.tasks.models.TaskListItem

/**
 * Represents an action that handles the result of fetching a list of tasks.
 *
 * This class updates the "tasks" property of the view model
 * with the result of fetching a list of tasks and shows a network error
 * with the result's error code and message.
 *
 * Parameters:
 * @property activity The reference to the CustomerDetailsTabActivity where this action will be executed.
 * @property result The result obtained from the API request, containing either a list of tasks or an error.
 */
internal class TasksResultAction(
    private val activity: CustomerDetailsTabActivity,
    private val result: RetrofitStatus<OrchestrationResponse<ListResult<TaskListItem>>>
) {
    fun execute() {
        // The result is stored whatever its status, then an error is always shown, even when the
        // request succeeded.
        activity.viewModel.tasks.value = result
        // A null error message becomes an empty string.
        activity.showNetworkError(
            result.errorCode,
            result.errorMessage ?: ""
        )
    }
}
