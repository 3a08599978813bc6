/*
 * Sealed hierarchy whose only cases are the two singleton views under AllowedItem.
 */
package com.privivel.vinconnect.customers.info.domain.model

sealed class DealerDealExchangeDialogConfiguration {
    /**
     * Sealing lets when-expressions over SalesView and ManagerView be exhaustive without an else
     * branch.
     */
    sealed class AllowedItem: DealerDealExchangeDialogConfiguration() {
        object SalesView : AllowedItem()
        object ManagerView : AllowedItem()
    }
}
