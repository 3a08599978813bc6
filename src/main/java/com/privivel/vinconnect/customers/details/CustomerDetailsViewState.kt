/*
 * Models the customer details screen as one of four states: not yet started, loading, loaded, or
 * failed. Because the class is sealed, a when over a state can cover every case without an else
 * branch. Loaded data travels in Success, and a permission error can be carried there alongside
 * that data rather than replacing it.
 */
package com.privivel.vinconnect.customers.details

import com.privivel.crm_authentication.exceptions.GranularPermissionError
import com.privivel.vinconnect.customers.attachments.model.AttachmentListItem
import com.privivel.vinconnect.customers.model.BuyingSignalsSummary
import com.privivel.vinconnect.customers.model.CustomerRecord
import com.privivel.vinconnect.customers.model.phone.CustomerPhone
import com.privivel.vinconnect.leads.domain.model.Lead
import com.privivel.vinconnect.leads.models.LeadListItem
import com.privivel.vinconnect.leads.models.LeadMessageItem
import com.privivel.vinconnect.leads.models.LeadVehicle
import com.privivel.vinconnect.tasks.models.TaskListItem

/**
 * Defines the view state of the Customer Details to represent different screen states
 */
sealed class CustomerDetailsViewState {
    object InitialState : CustomerDetailsViewState()
    object Loading : CustomerDetailsViewState()
    /**
     * Every field defaults to null, so a Success can be built with only the parts that are known,
     * and copy can fill in more later.
     */
    data class Success(
        val customerLeads: List<LeadListItem>? = null,
        val customer: CustomerRecord? = null,
        val customerPhoneList: List<CustomerPhone>? = null,
        val primaryLead: LeadListItem? = null,
        val primaryLeadDetail: Lead? = null,
        val isCustomerAssignedToCurrentUser: Boolean? = null,
        val leadVehicles: List<LeadVehicle>? = null,
        val leadNotes: List<LeadMessageItem>? = null,
        val tasks: List<TaskListItem>? = null,
        val attachments: List<AttachmentListItem>? = null,
        val buyingSignalsSummary: BuyingSignalsSummary? = null,
        val accessError: GranularPermissionError? = null,
    ) : CustomerDetailsViewState()

    /**
     * Carries the failure as a Throwable rather than as a message.
     */
    data class Error(val exception: Throwable) : CustomerDetailsViewState()
}
