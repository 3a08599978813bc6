/*
 * Calls the view model's details use case with its customerId and the refresh flag, returning that
 * result.
 */
package com.privivel.vinconnect.customers.details

internal suspend fun CustomerDetailsViewModel.loadCustomerDetailResult(refreshFromServer: Boolean) =
    getCustomerDetailsUseCase(customerId, refreshFromServer)
