package com.privivel.vinconnect.customers.details

import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.customers.model.BuyingSignalsSummary
import com.privivel.vinconnect.net.RetrofitStatus

/**
 * Represents an action to be performed when buying signal data retrieval fails.
 *
 * This action clears the buying signal data in the ViewModel and shows a network error
 * to the user with the provided error code and message.
 *
 * Parameters:
 * @property result The result of the API call, which may contain an error code and error message.
 * @property activity The [CustomerDetailsTabActivity] instance associated with this action.
 */
internal class BuyingSignalErrorAction(
    private val activity: CustomerDetailsTabActivity,
    private val result: RetrofitStatus<OrchestrationResponse<BuyingSignalsSummary>>
) {

    /**
     * Executes the action to be performed when buying signal data retrieval fails.
     *
     * This function clears the buying signal data in the ViewModel and shows a network error
     * to the user with the provided error code and message.
     */
    fun execute() {
        // Clearing to null lets observers tell a failed load apart from a loaded summary before
        // the error is shown.
        activity.viewModel.buyingSignalsSummary.value = null
        // A null error message is replaced with an empty string.
        activity.showNetworkError(
            result.errorCode,
            result.errorMessage ?: ""
        )
    }
}
