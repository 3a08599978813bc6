package com.privivel.vinconnect.customers.details

import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.net.model.ListResult
import com.privivel.vinconnect.tasks.models.TaskListItem

/**
 * Represents an action that handles the successful fetching of tasks in the [CustomerDetailsTabActivity].
 *
 * This action is responsible for updating the view model with the list of tasks
 * retrieved from the API response.
 *
 * Parameters:
 * @property activity The reference to the [CustomerDetailsTabActivity] where the action will be executed.
 * @property result The [RetrofitStatus] object containing the API response with the list of tasks.
 */
internal class TasksSuccessAction(
    private val activity: CustomerDetailsTabActivity,
    private val result: RetrofitStatus<OrchestrationResponse<ListResult<TaskListItem>>>
) {
    fun execute() {
        // Stores the full result wrapper, and unlike the result action it shows no error message.
        activity.viewModel.tasks.value = result
    }
}
