/*
 * Converts the domain Lead model into the older LeadItem shape by copying fields one at a time.
 * Nested optional objects are read with safe calls, so a missing buyer, co-buyer, vehicle, status
 * or source leaves the matching LeadItem fields null. The lead's assignment goes through
 * toLegacyAssignedUser, which reduces it to a single role type.
 */
package com.privivel.vinconnect.leads.presentation.mapper

import com.privivel.crm_storage.leads.LeadStatusType
import com.privivel.vinconnect.leads.domain.model.Lead
import com.privivel.vinconnect.leads.domain.model.LeadAssignment
import com.privivel.vinconnect.leads.domain.model.LeadSource
import com.privivel.vinconnect.leads.domain.model.LeadStatus
import com.privivel.vinconnect.leads.domain.model.LeadType
import com.privivel.vinconnect.leads.models.AssignedUser
import com.privivel.vinconnect.leads.models.LeadItem
import com.privivel.vinconnect.util.formatDateString

import kotlin.collections.firstOrNull

/**
 * Returns a new LeadItem. Null inputs stay null, except isOnShowroom, which becomes false, and
 * assignedUsers, which holds one element or is null when there is no assignment.
 */
fun Lead.toLegacyLeadItem(): LeadItem {
	val leadItem = LeadItem()

	// --- base fields ---
	leadItem.leadId = this.leadId

	// --- buyer (primary customer) ---
	leadItem.buyerId = this.buyer?.globalCustomerId
	leadItem.buyerName = this.buyer?.name?.fullName
	// Only the first email or phone value is kept; a null or empty list gives null.
	leadItem.buyerEmail = this.buyer?.contact?.emails?.firstOrNull()?.value
	leadItem.buyerPhoneNumber = this.buyer?.contact?.phones?.firstOrNull()?.value

	// --- vehicle of interest ---
	leadItem.year = this.primaryVehicleOfInterest?.year
	leadItem.make = this.primaryVehicleOfInterest?.make
	leadItem.model = this.primaryVehicleOfInterest?.model

	// --- coBuyer ---
	leadItem.coBuyerId = this.coBuyer?.globalCustomerId
	leadItem.coBuyerName = this.coBuyer?.name?.fullName
	leadItem.coBuyerPhoneNumber = this.coBuyer?.contact?.phones?.firstOrNull()?.value
	leadItem.coBuyerEmail = this.coBuyer?.contact?.emails?.firstOrNull()?.value

	// --- status ---
	leadItem.status = this.leadStatus?.name
	// Both fields hold enum constant names, not display text.
	leadItem.statusType = this.leadStatusType?.name

	// --- type ---
	leadItem.type = this.leadType?.toLegacyLeadTypes()

	// --- createdDate ---
	leadItem.leadCreatedDate = createdUtc?.let { it.formatDateString() }

	// --- source ---
	leadItem.source = leadSource?.leadSourceName

	// --- onShowroom ---
	leadItem.isOnShowroom = this.isOnShowroom == true

	// --- assigned users ---
	leadItem.assignedUsers = this.assignments?.toLegacyAssignedUser()?.let { arrayOf(it) }

	return leadItem
}

/**
 * Only the type is set on the result. It comes from the first non-null role in this fixed priority
 * order, so with both salesRep and manager set the type is SALES_REP. With no role set the type is
 * null.
 */
fun LeadAssignment.toLegacyAssignedUser(): AssignedUser {
	val assignedUser = AssignedUser()
	assignedUser.type = when {
		salesRep != null -> AssignedUser.Type.SALES_REP
		splitSalesRep != null -> AssignedUser.Type.SALES_REP_2
		manager != null -> AssignedUser.Type.MANAGER
		bdAgent != null -> AssignedUser.Type.BD_AGENT
		customerServiceAgent != null -> AssignedUser.Type.CSI_AGENT
		serviceRep != null -> AssignedUser.Type.SERVICE_REP
		receiveServiceLeads != null -> AssignedUser.Type.SERVICE_SALES_REP
		receiveServiceParts != null -> AssignedUser.Type.PARTS_SALES_REP
		else -> null
	}
	return assignedUser
}
