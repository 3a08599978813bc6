/*
 * Calls the view model's leads use case with its customerId and the refresh flag, returning that
 * result.
 */
package com.privivel.vinconnect.customers.details

internal suspend fun CustomerDetailsViewModel.loadCustomerLeadResult(refreshFromServer: Boolean) =
    getCustomerLeadsUseCase(customerId, refreshFromServer)
