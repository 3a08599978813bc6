/*
 * Stops the refresh spinner, then refreshes the deal exchange UI when the first value is true, or
 * logs the second value as a screen error.
 */
package com.privivel.vinconnect.customers.details

import kotlinx.coroutines.flow.FlowCollector

class DealExchangeUiCollector(
    private val fragment: CustomerDetailsInfoFragment
) : FlowCollector<Pair<Boolean, String>> {

    override suspend fun emit(success: Pair<Boolean, String>) {
        fragment.binding.swipeRefresh.isRefreshing = false
        if (success.first) {
            fragment.updateDealExchangeUI()
        } else {
            fragment.logScreenError(success.second, CustomerDetailsInfoFragment.Companion::class.java.name)
        }
    }
}
