package com.privivel.vinconnect.customers.info.domain.model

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
 * Legacy customer detail data, bundling the customer record with its leads, vehicles,
 * notes, tasks and attachments.
 */
data class LegacyCustomerDetail(
    val customerLeads: List<LeadListItem>? = null,
    val customer: CustomerRecord? = null,
    val customerPhoneList: List<CustomerPhone>? = null,
    val primaryLead: LeadListItem? = null,
    val primaryLeadDetail: Lead? = null,
    val isCustomerAssignedToCurrentUser: Boolean?=null,
    val leadVehicles: List<LeadVehicle>? = null,
    val leadNotes: List<LeadMessageItem>? = null,
    val tasks: List<TaskListItem>? = null,
    val attachments: List<AttachmentListItem>? = null,
    val buyingSignalsSummary: BuyingSignalsSummary? = null,
    val accessError: GranularPermissionError? = null
)
