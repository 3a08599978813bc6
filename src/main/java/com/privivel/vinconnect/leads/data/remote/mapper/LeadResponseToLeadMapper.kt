/*
 * Maps lead response models from the remote API into domain models, field by field.
 * LeadResponse.toLead is the entry point. It delegates to the assignment, lead-source and vehicle
 * mappers here, and to BuyerResponse.toCustomer for the buyer and co-buyer. Each null nested
 * response gives a null field. The string fields for type, status, status type and category become
 * enums by name, and the batch mapper reuses these same converters.
 */
package com.privivel.vinconnect.leads.data.remote.mapper

import com.privivel.crm_storage.leads.LeadStatusType
import com.privivel.vinconnect.leads.data.remote.model.AssignmentsResponse
import com.privivel.vinconnect.leads.data.remote.model.LeadResponse
import com.privivel.vinconnect.leads.data.remote.model.LeadSourceResponse
import com.privivel.vinconnect.leads.data.remote.model.PrimaryVehicleOfInterestResponse
import com.privivel.vinconnect.leads.domain.model.Lead
import com.privivel.vinconnect.leads.domain.model.LeadAssignment
import com.privivel.vinconnect.leads.domain.model.LeadCategory
import com.privivel.vinconnect.leads.domain.model.LeadSource
import com.privivel.vinconnect.leads.domain.model.LeadStatus
import com.privivel.vinconnect.leads.domain.model.LeadType
import com.privivel.vinconnect.leads.domain.model.VehicleOfInterest

/**
 * Unlike the batch mapping, the buyer and co-buyer here are mapped from full buyer responses
 * rather than from a contact id alone.
 */
fun LeadResponse.toLead(): Lead {
    return Lead(
        assignments = assignments?.toLeadAssignments(),
        buyer = buyerResponse?.toCustomer(),
        coBuyer = coBuyerResponse?.toCustomer(),
        createdUtc = createdUtc,
        dealerId = dealerId,
        isHot = isHot,
        isOnShowroom = isOnShowroom,
        leadGroupCategory = leadGroupCategory?.toLeadCategory(),
        leadId = leadId,
        leadSource = leadSourceResponse?.toLeadSource(),
        leadStatus = leadStatus?.toLeadStatus(),
        leadStatusType = leadStatusType?.toLeadStatusType(),
        leadType = leadType?.toLeadType(),
        primaryVehicleOfInterest = primaryVehicleOfInterestResponse?.toPrimaryVehicleOfInterest()
    )
}

/**
 * Values are copied unchanged, with no defaults filled in.
 */
fun AssignmentsResponse.toLeadAssignments(): LeadAssignment {
    return LeadAssignment(
        bdAgent = bdAgent,
        customerId = customerId,
        customerServiceAgent = customerServiceAgent,
        manager = manager,
        receiveServiceLeads = receiveServiceLeads,
        receiveServiceParts = receiveServiceParts,
        salesRep = salesRep,
        serviceRep = serviceRep,
        splitSalesRep = splitSalesRep
    )
}

fun LeadSourceResponse.toLeadSource(): LeadSource {
    return LeadSource(
        leadSourceId = leadSourceId,
        leadSourceName = leadSourceName
    )
}

fun PrimaryVehicleOfInterestResponse.toPrimaryVehicleOfInterest(): VehicleOfInterest {
    return VehicleOfInterest(
        autoId = autoId,
        autoLeadVehicleId = autoLeadVehicleId,
        make = make,
        model = model,
        stockNumber = stockNumber,
        trim = trim,
        vin = vin,
        year = year
    )
}

/**
 * Enum valueOf needs the exact, case-sensitive constant name and throws IllegalArgumentException
 * for anything else, including an empty string. The callers only guard against null, so one
 * unexpected value from the server fails the whole lead mapping.
 */
fun String.toLeadType(): LeadType {
    return LeadType.valueOf(this)
}

/**
 * Follows the same exact-name rule as toLeadType.
 */
fun String.toLeadStatus(): LeadStatus {
    return LeadStatus.valueOf(this)
}

/**
 * Resolves to LeadStatusType from the crm_storage package, not a leads domain type.
 */
fun String.toLeadStatusType(): LeadStatusType {
    return LeadStatusType.valueOf(this)
}

/**
 * Follows the same exact-name rule as toLeadType.
 */
fun String.toLeadCategory(): LeadCategory {
    return LeadCategory.valueOf(this)
}
