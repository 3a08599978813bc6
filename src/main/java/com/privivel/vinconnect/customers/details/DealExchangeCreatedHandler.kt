/*
 * Handles the result of finding or creating a deal exchange for the customer details fragment. On
 * success it stores the returned deal and version ids in the fragment's view model, launches the
 * deal for the chosen configuration and logs analytics events. Otherwise it shows an error alert
 * and logs a validation failure. The refresh spinner is stopped in both branches.
 */
package com.privivel.vinconnect.customers.details

import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.models.FindOrCreateDealExchangeResponse
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.customers.info.domain.model.DealerDealExchangeDialogConfiguration
import com.privivel.vinconnect.customers.model.DealExchangeFlow
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.util.AnalyticsUtils

class DealExchangeCreatedHandler(
    private val result: RetrofitStatus<OrchestrationResponse<FindOrCreateDealExchangeResponse>>,
    private val fragment: CustomerDetailsInfoFragment,
    private val selectedConfiguration: DealerDealExchangeDialogConfiguration.AllowedItem,
) {

    fun run() {
        // Success needs all three: a successful status, a true success flag in the body and
        // non-null data. A false or null flag goes to the error branch.
        if (result.isSuccess && result.response?.success == true && result.response.data != null) {
            result.response.data!!.run {
                fragment.viewModel.dealExchangeId = dealExchangeDealId
                fragment.viewModel.dealExchangeVersion = dealExchangeVersionId
            }
            fragment.launchDealBasedOnConfiguration(selectedConfiguration)
            // The retail360 event is logged only in the CREATE flow, while the success event below
            // is logged for every successful result.
            if (fragment.viewModel.currentDealExchangeFlow == DealExchangeFlow.CREATE) {
                fragment.trackEvent(
                    "retail360",
                    listOf(
                        AnalyticsUtils.AnalyticsKeyValue(
                            "retail360_action",
                            "Create New Deal"
                        )
                    )
                )
            }
            fragment.trackEvent("Deal360_create_success", null)
        } else {
            // A null error message becomes an empty string in both the alert and the analytics
            // value.
            val message = result.errorMessage ?: ""
            fragment.showAlertError(errorText = message, titleTextId = R.string.error)
            val analyticsKeyValue = AnalyticsUtils.AnalyticsKeyValue(name = "message", value = result.errorMessage ?: "")
            fragment.trackEvent(
                "Deal360_validation_fail",
                listOf(analyticsKeyValue)
            )
        }

        fragment.binding.swipeRefresh.isRefreshing = false
    }
}
