/*
 * Defines the lead operations the data layer exposes over the remote API, each reporting success
 * or failure through kotlin.Result instead of Retrofit responses. Several methods return domain
 * models such as Lead, LeadSource and LeadVehicle rather than the raw response types.
 */
package com.privivel.vinconnect.leads.data.remote

import com.privivel.vinconnect.core.domain.model.LeadSource
import com.privivel.vinconnect.leads.data.remote.model.CreateLeadRequest
import com.privivel.vinconnect.leads.data.remote.model.GetLeadBucketResponse
import com.privivel.vinconnect.leads.domain.model.CustomerLeadBatch
import com.privivel.vinconnect.leads.domain.model.Lead
import com.privivel.vinconnect.leads.models.LeadVehicle
import kotlin.Result

interface LeadRemoteDataSource {
    suspend fun createLead(leadRequest: CreateLeadRequest): Result<Long>

    /**
     * Paging is controlled by pageNumber together with pageSize; the nullable filters may be
     * omitted.
     */
    suspend fun getLeadCollection(
        dealerId: Long,
        contactId: Long?,
        sortedBy: String?,
        startDate: String?,
        leadStatusType: String?,
        pageNumber: Int,
        pageSize: Int
    ): Result<GetLeadCollectionResponse>

    suspend fun getSalesAssignment(
        userId: Long,
        dealerId: Long,
    ): Result<GetLeadCollectionResponse>

    /**
     * A successful result may still carry a null lead.
     */
    suspend fun getLeadDetail(leadId: Long): Result<Lead?>

    suspend fun saveVehicleOfInterest(
        dealerId: Long,
        autoId: Long,
        leadId: Long
    ): Result<Unit>

    suspend fun getLeadSources(dealerId: Long): Result<List<LeadSource>>

    suspend fun getLeadBuckets(dealerId: Long): Result<GetLeadBucketResponse>

    /**
     * The trades list is nullable, as is the list in updateLeadVehiclesOfInterest.
     */
    suspend fun updateLeadTrades(leadId: Long, trades: List<String>?): Result<Unit>

    suspend fun updateLeadCoBuyer(leadId: Long, coBuyerContact: Long): Result<Unit>

    suspend fun updateLeadVehiclesOfInterest(
        leadId: Long,
        vehiclesOfInterest: List<String>?
    ): Result<Unit>

    /**
     * Takes ids as a list, while the matching service endpoint accepts a single string.
     */
    suspend fun getCustomerLeadBatch(customerIds: List<Long>): Result<List<CustomerLeadBatch>>

    suspend fun getLeadVehicles(leadId: Long): Result<List<LeadVehicle>>
}
