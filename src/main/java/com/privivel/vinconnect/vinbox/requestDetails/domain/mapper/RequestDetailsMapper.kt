/*
 * Builds the request-access UI model from a card status, a customer entry, two optional comment
 * texts and the viewer's role, copying each argument into its matching field.
 */
package com.privivel.vinconnect.vinbox.requestDetails.domain.mapper

import com.privivel.design_system.views.statusCard.model.CardStatus
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.vinbox.requestDetails.presentation.model.RequestAccessUIModel
import javax.inject.Inject

class RequestDetailsMapper @Inject constructor() {
    /**
     * Callers without manager text can leave managerComments out, because it defaults to null;
     * isManager is stored as isManagerView.
     */
    fun transform(
        cardStatus: CardStatus,
        customerListItem: CustomerListItem,
        salespersonComments: String?,
        managerComments: String? = null,
        isManager: Boolean
    ): RequestAccessUIModel =
        RequestAccessUIModel(
            cardStatus = cardStatus,
            customerListItem = customerListItem,
            salespersonComments = salespersonComments,
            managerComments = managerComments,
            isManagerView = isManager,
            salesPersonName = "",
            managerName = "",
        )
}
