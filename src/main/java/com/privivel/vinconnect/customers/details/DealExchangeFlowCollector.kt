/*
 * Sends each emitted deal exchange flow pair to a fragment action after stopping the refresh
 * spinner. The first element picks the action: CREATE shows the OEM brands sheet, LAUNCH shows the
 * deal applications sheet, and NOT_DEFINED opens data validation for the second element with the
 * current required-field data.
 */
package com.privivel.vinconnect.customers.details

import com.privivel.vinconnect.customers.details.retail360.validation.DataValidationActivity
import com.privivel.vinconnect.customers.model.DealExchangeFlow
import kotlinx.coroutines.flow.FlowCollector

class DealExchangeFlowCollector(
    private val fragment: CustomerDetailsInfoFragment
) : FlowCollector<Pair<DealExchangeFlow, DealExchangeFlow?>> {

    override suspend fun emit(flowPair: Pair<DealExchangeFlow, DealExchangeFlow?>) {
        fragment.binding.swipeRefresh.isRefreshing = false
        when (flowPair.first) {
            DealExchangeFlow.CREATE -> fragment.showValidOEMBrandsBottomSheet()
            DealExchangeFlow.LAUNCH -> fragment.handleDealApplicationsBottomSheet()
            // When the first element is NOT_DEFINED and the second element is null, nothing is
            // launched.
            DealExchangeFlow.NOT_DEFINED -> flowPair.second?.let { flow ->
                fragment.dataValidationActivityResult.launch(
                    DataValidationActivity.newIntent(
                        fragment.requireContext(),
                        flow,
                        fragment.viewModel.getCurrentDataForRequiredFields()
                    )
                )
            }
        }
    }
}
