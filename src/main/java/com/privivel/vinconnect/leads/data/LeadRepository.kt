/*
 * Contract of suspending lead reads and updates that the use cases depend on; implementations
 * return success or failure inside a Kotlin Result instead of throwing.
 * InventoryVOIFilterViewmodel reaches saveVehicleOfInterest through its use case and maps the
 * Result to its view states. Defaults declared here, such as forceRefresh = false or page 1 of 15,
 * apply to every implementation, because Kotlin does not let overrides redeclare them.
 */
package com.privivel.vinconnect.leads.data

import com.privivel.vinconnect.core.domain.model.LeadSource
import com.privivel.vinconnect.leads.domain.model.CustomerLeadBatch
import com.privivel.vinconnect.leads.domain.model.GetLeadBucket
import com.privivel.vinconnect.leads.domain.model.GetLeadCollection
import com.privivel.vinconnect.leads.domain.model.Lead
import com.privivel.vinconnect.leads.domain.model.LeadType
import com.privivel.vinconnect.leads.models.LeadVehicle

/**
 * Leads of the orchestration API, as the use cases read and change them; failures come back inside
 * the Result. Reads take forceRefresh to skip a cached answer.
 */
interface LeadRepository {
    suspend fun getLeadSources(dealerId: Long): Result<List<LeadSource>>

    suspend fun createLead(
        buyerId: Long?,
        coBuyerId: Long?,
        isHot: Boolean?,
        leadSource: Long?,
        leadType: LeadType?,
    ): Result<Long>

    suspend fun getCustomerLeadBatch(
        customerIds: List<Long>,
        forceRefresh: Boolean = false
    ): Result<List<CustomerLeadBatch>>

    suspend fun getLeadVehicles(leadId: Long): Result<List<LeadVehicle>>

    suspend fun updateLeadCoBuyer(leadId: Long, coBuyerContact: Long): Result<Unit>

    suspend fun updateLeadTrades(leadId: Long, trades: List<String>?): Result<Unit>

    suspend fun saveVehicleOfInterest(dealerId: Long, autoId: Long, leadId: Long): Result<Unit>

    /**
     * Result<GetLeadBucket?> lets a success carry no value, which stays distinct from a failure;
     * getLeadDetail and getSalesAssignment work the same way.
     */
    suspend fun getLeadBuckets(dealerId: Long): Result<GetLeadBucket?>

    suspend fun getLeadDetail(leadId: Long, forceRefresh: Boolean = false): Result<Lead?>

    suspend fun getSalesAssignment(
        userId: Long,
        dealerId: Long,
        forceRefresh: Boolean = false
    ): Result<GetLeadCollection?>

    /**
     * Paged: by default it asks for page 1 with 15 items, and the optional filters default to
     * null.
     */
    suspend fun getLeadCollection(
        dealerId: Long,
        contactId: Long? = null,
        sortedBy: String? = null,
        startDate: String? = null,
        leadStatusType: String? = null,
        page: Int = 1,
        pageSize: Int = 15,
        forceRefresh: Boolean = false
    ): Result<GetLeadCollection>

    suspend fun updateLeadVehiclesOfInterest(
        leadId: Long,
        vehiclesOfInterest: List<String>?
    ): Result<Unit>
}
