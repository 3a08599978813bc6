/*
 * Stateless mappers that move lead data between layers. Remote responses become domain models,
 * domain collections become paged presentation rows, and lead types convert both ways between the
 * domain and presentation enums. Buckets are mapped from the outside in: toGetLeadBucket calls
 * toLeadBucket for each bucket, and that calls toLead for each lead. Null lists from the server
 * are kept as null rather than turned into empty lists.
 */
package com.privivel.vinconnect.leads.domain

import com.privivel.vinconnect.core.domain.model.LeadSource
import com.privivel.vinconnect.core.presentation.model.StandardPageInfo
import com.privivel.vinconnect.customers.domain.model.Name
import com.privivel.vinconnect.leads.data.remote.mapper.toLead
import com.privivel.vinconnect.leads.data.remote.model.GetLeadBucketResponse
import com.privivel.vinconnect.leads.data.remote.model.LeadBucketResponse
import com.privivel.vinconnect.leads.data.remote.model.LeadSourcesResponse
import com.privivel.vinconnect.leads.data.remote.model.NameResponse
import com.privivel.vinconnect.leads.domain.model.GetLeadBucket
import com.privivel.vinconnect.leads.domain.model.GetLeadCollection
import com.privivel.vinconnect.leads.domain.model.LeadBucket
import com.privivel.vinconnect.leads.domain.model.LeadType
import com.privivel.vinconnect.leads.domain.model.TradeInVehicleItem
import com.privivel.vinconnect.leads.models.LeadTypes
import com.privivel.vinconnect.leads.models.TradeInSpecs
import com.privivel.vinconnect.leads.presentation.model.LeadTypeModel
import com.privivel.vinconnect.leads.presentation.toLegacyLeadListItem

/**
 * Wraps each domain lead as a UserLead row so the page can feed a LeadListElement list. Paging
 * values pass through untouched, so page 2 of 5 stays page 2 of 5.
 */
fun GetLeadCollection.toPagedLeads(): StandardPageInfo<LeadListElement.UserLead> {
    return StandardPageInfo(
        count = this.count,
        currentPage = this.currentPage,
        limit = this.limit,
        totalPageCount = this.totalPageCount,
        hasNext = this.hasNext,
        items = this.items?.map {
            LeadListElement.UserLead(leadListItem = it.toLegacyLeadListItem())
        }
    )
}


/**
 * Renames the id and name fields without checking them or supplying defaults.
 */
fun LeadSourcesResponse.toLeadSource(): LeadSource {
    return LeadSource(
        sourceId = this.leadSourceId,
        sourceName = this.leadSourceName
    )
}


/**
 * Keeps the bucket id and title and maps each lead with toLead; a null items list stays null.
 */
fun LeadBucketResponse.toLeadBucket(): LeadBucket {
    return LeadBucket(
        leadBucketId = this.leadBucketId,
        leadBucketTitle = this.leadBucketTitle,
        items = this.items?.map { it.toLead() }
    )
}

/**
 * Maps each bucket through toLeadBucket, keeping the server's bucket order.
 */
fun GetLeadBucketResponse.toGetLeadBucket(): GetLeadBucket {
    return GetLeadBucket(
        buckets = this.buckets?.map { it.toLeadBucket() }
    )
}

/**
 * Matches exact uppercase strings only; any other text, such as "walk_in", and a null input both
 * give null instead of an error.
 */
private fun String?.toLeadTypes(): LeadTypes? = when (this) {
    "IMPORT" -> LeadTypes.IMPORT
    "SERVICE" -> LeadTypes.SERVICE
    "PREVIOUS_CUSTOMER" -> LeadTypes.PREVIOUS_CUSTOMER
    "PARTS_ORDER" -> LeadTypes.PARTS_ORDER
    "REFERRAL" -> LeadTypes.REFERRAL
    "PHONE" -> LeadTypes.PHONE
    "WEBSITE_CHAT" -> LeadTypes.WEBSITE_CHAT
    "INTERNET" -> LeadTypes.INTERNET
    "WALK_IN" -> LeadTypes.WALK_IN
    "WHOLESALE" -> LeadTypes.WHOLESALE
    else -> null
}


/**
 * A null NameResponse gives a null Name; otherwise all four name parts are copied as they are.
 */
fun NameResponse?.toName(): Name? {
    return this?.let {
        Name (
            first = it.first,
            last = it.last,
            middle = it.middle,
            suffix = it.suffix
        )
    }
}


/**
 * This when has no else branch, so adding a LeadType constant breaks compilation until it is
 * mapped here and in toLeadType.
 */
fun LeadType.toLeadTypeModel(): LeadTypeModel {
    return when (this) {
        LeadType.INTERNET -> LeadTypeModel.INTERNET
        LeadType.WALK_IN -> LeadTypeModel.WALK_IN
        LeadType.PHONE ->LeadTypeModel.PHONE
        LeadType.IMPORT -> LeadTypeModel.IMPORT
        LeadType.PARTS_ORDER ->LeadTypeModel.PARTS_ORDER
        LeadType.SERVICE -> LeadTypeModel.SERVICE
        LeadType.WEBSITE_CHAT ->LeadTypeModel.WEBSITE_CHAT
        LeadType.WHOLESALE -> LeadTypeModel.WHOLESALE
        LeadType.REFERRAL ->LeadTypeModel.REFERRAL
        LeadType.PREVIOUS_CUSTOMER -> LeadTypeModel.PREVIOUS_CUSTOMER
    }
}

/**
 * Inverse of toLeadTypeModel, name for name, so a round trip returns the starting constant.
 */
fun LeadTypeModel.toLeadType(): LeadType {
    return when (this) {
        LeadTypeModel.INTERNET -> LeadType.INTERNET
        LeadTypeModel.WALK_IN -> LeadType.WALK_IN
        LeadTypeModel.PHONE -> LeadType.PHONE
        LeadTypeModel.IMPORT -> LeadType.IMPORT
        LeadTypeModel.PARTS_ORDER -> LeadType.PARTS_ORDER
        LeadTypeModel.SERVICE -> LeadType.SERVICE
        LeadTypeModel.WEBSITE_CHAT -> LeadType.WEBSITE_CHAT
        LeadTypeModel.WHOLESALE -> LeadType.WHOLESALE
        LeadTypeModel.REFERRAL -> LeadType.REFERRAL
        LeadTypeModel.PREVIOUS_CUSTOMER -> LeadType.PREVIOUS_CUSTOMER
    }
}

/**
 * Copies the trade-in spec field by field. Only mileage changes form: it becomes its toString
 * text, and a null mileage becomes an empty string.
 */
fun TradeInSpecs.toDomain(): TradeInVehicleItem {
    return TradeInVehicleItem(
        vehicleId = this.vehicleId,
        vin = this.vin,
        year = this.year,
        make = this.make,
        model = this.model,
        trim = this.trim,
        mileage = this.mileage?.toString() ?: "",
        vehicleType = this.vehicleType,
        rvCategory = this.rvCategory,
        bodyStyle = this.bodyStyle,
        driveTrain = this.driveTrain,
        doors = this.doors,
        exteriorColor = this.exteriorColor,
        interiorColor = this.interiorColor,
        description = this.description,
        createdByUserId = this.createdByUserId,
        engineName = this.engineName,
        transmission = this.transmission,
        payOff = this.payOff,
        price = this.price,
        tradeNumber = this.tradeNumber,
        lastEditByUserId = this.lastEditByUserId,
        leaseTradeIn = this.leaseTradeIn,
        acv = this.acv,
        condition = this.condition
    )
}
