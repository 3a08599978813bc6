/*
 * Turns a batch item from the remote API into a domain CustomerLeadBatch made of a customer, a
 * lead and assignments. The lead is first mapped without people or assignments by
 * CustomerBatchLeadResult.toLead. It is then completed with copy, using the batch item's own
 * customer and assignments. String fields become enums through the valueOf converters in
 * LeadResponseToLeadMapper, so an unknown name throws instead of mapping to null.
 */
package com.privivel.vinconnect.leads.data.remote.mapper

import com.privivel.vinconnect.customers.data.remote.model.toCompany
import com.privivel.vinconnect.customers.data.remote.model.toContact
import com.privivel.vinconnect.customers.data.remote.model.toName
import com.privivel.vinconnect.customers.data.remote.model.toPersonalInformation
import com.privivel.vinconnect.customers.domain.model.Customer
import com.privivel.vinconnect.leads.data.remote.model.BuyerResponse
import com.privivel.vinconnect.leads.data.remote.model.CustomerBatchLeadResult
import com.privivel.vinconnect.leads.data.remote.model.CustomerLeadBatchItemResponse
import com.privivel.vinconnect.leads.domain.model.CustomerLeadBatch
import com.privivel.vinconnect.leads.domain.model.Lead

/**
 * Any null part of the response leaves the matching field null, and a null lead stays null even
 * when a customer is present. The customer and the assignments are each mapped twice, once for the
 * batch and once inside the lead, giving separate objects.
 */
fun CustomerLeadBatchItemResponse.toCustomerLeadBatch(): CustomerLeadBatch {
    // Inside the let block, lead names the mapped domain Lead, so the response's lead has to be
    // reached through this.lead to read its co-buyer contact.
    return CustomerLeadBatch(
        customer = customer?.toCustomer(),
        lead = lead?.toLead()?.let { lead ->
            lead.copy(
                buyer = customer?.toCustomer(),
                assignments = assignments?.toLeadAssignments(),
                // The co-buyer is only known by its contact id here
                coBuyer = this.lead?.coBuyerContact?.contactId?.let { Customer(it) }
            )
        },
        assignments = assignments?.toLeadAssignments()
    )
}

/**
 * Copies the identifiers and maps each nested response that is present; a missing name, personal
 * information, company or contact becomes null.
 */
fun BuyerResponse.toCustomer() = Customer(
    globalCustomerId = globalCustomerId,
    commonConsumerId = commonConsumerId,
    dealerId = dealerId,
    name = nameResponse?.toName(),
    personalInformation = personalInformationResponse?.toPersonalInformation(),
    company = companyResponse?.toCompany(),
    contact = contactResponse?.toContact()
)

/**
 * Leaves assignments, buyer and co-buyer at their defaults, because the batch response carries
 * them outside the lead; toCustomerLeadBatch fills them in afterwards.
 */
fun CustomerBatchLeadResult.toLead() = Lead(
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
