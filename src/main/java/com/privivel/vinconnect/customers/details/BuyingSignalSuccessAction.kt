package com.privivel.vinconnect.customers.details

import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.customers.model.BuyingSignalsSummary
import com.privivel.vinconnect.net.RetrofitStatus

/**
 * Represents an action to be performed on success of the API call to fetch buying signal summary.
 *
 * This action is executed to update the view model with the buying signal summary data.
 *
 * Parameters:
 * @property result The result obtained from the API call, containing the buying signal summary data.
 * @property activity The [CustomerDetailsTabActivity] instance that initiated the action and will receive the result.
 */
internal class BuyingSignalSuccessAction(
    private val result: RetrofitStatus<OrchestrationResponse<BuyingSignalsSummary>>,
    private val activity: CustomerDetailsTabActivity
) {

    /**
     * Executes the success action by updating the view model with the data obtained from
     * the API response. If the data is not null, the action sets it into the view model.
     */
    fun execute() {
        // A missing response or null data leaves the previous summary in place rather than
        // clearing it; only the error action sets it to null.
        result.response?.data?.let {
            activity.viewModel.buyingSignalsSummary.value = it
        }
    }
}
