/*
 * Converts a domain Lead, along with its type, status and name values, into the legacy
 * LeadListItem model. Null Boolean flags become false, a missing buyer gives contactId 0, and
 * other missing fields stay null.
 */
package com.privivel.vinconnect.leads.presentation

import com.privivel.crm_storage.leads.LeadStatusType
import com.privivel.vinconnect.customers.domain.model.Name
import com.privivel.vinconnect.leads.domain.model.Lead
import com.privivel.vinconnect.leads.domain.model.LeadType
import com.privivel.vinconnect.leads.models.LeadListItem
import com.privivel.vinconnect.leads.models.LeadStatus
import com.privivel.vinconnect.leads.models.LeadTypes
import com.privivel.vinconnect.util.toUTCDate
import com.privivel.vinconnect.core.models.Name as LegacyName

fun Lead.toLegacyLeadListItem(): LeadListItem = LeadListItem().also {
    it.leadId = leadId
    it.leadStatus = leadStatus?.name
    it.leadType = leadType?.toLegacyLeadTypes()
    it.leadSource = leadSource?.leadSourceName
    it.isHot = this.isHot == true
    it.isOnShowroom = isOnShowroom == true
    it.year = primaryVehicleOfInterest?.year
    it.make = primaryVehicleOfInterest?.make
    it.model = primaryVehicleOfInterest?.model
    it.trim = primaryVehicleOfInterest?.trim
    it.leadStatusType = leadStatusType?.toLegacyLeadStatus()
    it.contactId = buyer?.globalCustomerId ?: 0L
    // Because of the safe call, a null name gives null here rather than a LegacyName with empty
    // fields.
    it.name = buyer?.name?.toLegacyName()
    it.firstName = buyer?.name?.first
    it.lastName = buyer?.name?.last
    it.leadCreated = createdUtc?.toUTCDate()
    it.category = leadGroupCategory?.name
}

/**
 * valueOf matches by constant name and throws IllegalArgumentException if LeadTypes has no
 * constant with that name.
 */
fun LeadType.toLegacyLeadTypes(): LeadTypes = LeadTypes.valueOf(name)

/**
 * Any status type other than the five listed falls back to BAD.
 */
fun LeadStatusType.toLegacyLeadStatus(): LeadStatus = when (this) {
    LeadStatusType.ACTIVE -> LeadStatus.ACTIVE
    LeadStatusType.BAD -> LeadStatus.BAD
    LeadStatusType.LOST -> LeadStatus.LOST
    LeadStatusType.SOLD -> LeadStatus.SOLD
    LeadStatusType.COMPLETE -> LeadStatus.COMPLETE
    else -> LeadStatus.BAD
}

/**
 * Accepts a null receiver and then returns a LegacyName with all four fields null, never null
 * itself.
 */
fun Name?.toLegacyName(): LegacyName = LegacyName(
    firstName = this?.first,
    lastName = this?.last,
    middleName = this?.middle,
    suffix = this?.suffix
)
