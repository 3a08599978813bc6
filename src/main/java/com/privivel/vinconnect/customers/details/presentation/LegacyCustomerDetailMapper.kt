/*
 * Converts a LegacyCustomerDetail into the Success variant of CustomerDetailsViewState by copying
 * its twelve properties into the parameters of the same name, without filtering or conversion.
 */
package com.privivel.vinconnect.customers.details.presentation

import com.privivel.vinconnect.customers.details.CustomerDetailsViewState
import com.privivel.vinconnect.customers.info.domain.model.LegacyCustomerDetail

fun LegacyCustomerDetail.toCustomerViewState(): CustomerDetailsViewState {
    // The result is always Success, even when accessError is set, so a new field on either type
    // has to be added here by hand.
    return CustomerDetailsViewState.Success(
        customerLeads = customerLeads,
        customer = customer,
        customerPhoneList = customerPhoneList,
        primaryLead = primaryLead,
        primaryLeadDetail = primaryLeadDetail,
        isCustomerAssignedToCurrentUser = isCustomerAssignedToCurrentUser,
        leadVehicles = leadVehicles,
        leadNotes = leadNotes,
        tasks = tasks,
        attachments = attachments,
        buyingSignalsSummary = buyingSignalsSummary,
        accessError = accessError
    )
}
