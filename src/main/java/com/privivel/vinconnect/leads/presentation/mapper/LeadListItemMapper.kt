/*
 * Converts a domain Lead into the mutable LeadListItem used by list screens, setting each field in
 * place inside apply. Nested domain values are turned into their older model forms by the helper
 * extensions below: status, lead type and buyer name. Most nullable inputs pass through as null,
 * while the two flags and the contact id get fixed defaults instead.
 */
package com.privivel.vinconnect.leads.presentation.mapper

import com.privivel.crm_storage.leads.LeadStatusType
import com.privivel.vinconnect.customers.domain.model.Name
import com.privivel.vinconnect.leads.domain.model.Lead
import com.privivel.vinconnect.leads.domain.model.LeadType
import com.privivel.vinconnect.leads.models.LeadListItem
import com.privivel.vinconnect.leads.models.LeadStatus
import com.privivel.vinconnect.leads.models.LeadTypes
import com.privivel.vinconnect.util.toUTCDate

fun Lead.toLegacyLeadListItem(): LeadListItem = LeadListItem().apply {
    this.leadId = this@toLegacyLeadListItem.leadId
    this.leadStatus = this@toLegacyLeadListItem.leadStatus?.name
    this.leadType = this@toLegacyLeadListItem.leadType?.toLegacyLeadTypes()
    this.leadSource = this@toLegacyLeadListItem.leadSource?.leadSourceName
    // Comparing with true turns a null flag into false, so the item never holds an unknown hot or
    // showroom state.
    this.isHot = this@toLegacyLeadListItem.isHot == true
    this.isOnShowroom = this@toLegacyLeadListItem.isOnShowroom == true
    this.year = this@toLegacyLeadListItem.primaryVehicleOfInterest?.year
    this.make = this@toLegacyLeadListItem.primaryVehicleOfInterest?.make
    this.model = this@toLegacyLeadListItem.primaryVehicleOfInterest?.model
    this.trim = this@toLegacyLeadListItem.primaryVehicleOfInterest?.trim
    this.leadStatusType = this@toLegacyLeadListItem.leadStatusType?.toLegacyLeadStatus()
    // With no buyer, or a buyer with no global id, the contact id becomes 0L rather than null.
    this.contactId = this@toLegacyLeadListItem.buyer?.globalCustomerId ?: 0L
    this.name = this@toLegacyLeadListItem.buyer?.name?.toLegacyName()
    this.leadCreated = this@toLegacyLeadListItem.createdUtc?.toUTCDate()
    this.category = this@toLegacyLeadListItem.leadGroupCategory?.name
}

/**
 * Only the five listed statuses keep their meaning; any other LeadStatusType value becomes BAD.
 */
fun LeadStatusType.toLegacyLeadStatus() = when (this) {
    LeadStatusType.ACTIVE -> LeadStatus.ACTIVE
    LeadStatusType.BAD -> LeadStatus.BAD
    LeadStatusType.LOST -> LeadStatus.LOST
    LeadStatusType.SOLD -> LeadStatus.SOLD
    LeadStatusType.COMPLETE -> LeadStatus.COMPLETE
    else -> LeadStatus.BAD
}

/**
 * Works only while LeadTypes has a constant with exactly the same name; otherwise valueOf throws
 * IllegalArgumentException.
 */
fun LeadType.toLegacyLeadTypes() = LeadTypes.valueOf(this.name)

/**
 * The receiver may be null, and a null Name still yields an object, with all four parts null.
 */
fun Name?.toLegacyName() = com.privivel.vinconnect.core.models.Name(this?.first, this?.last, this?.middle, this?.suffix)
