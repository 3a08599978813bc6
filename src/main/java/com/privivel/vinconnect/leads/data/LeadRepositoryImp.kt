/*
 * Serves lead data by forwarding each call to the remote data source, with a cache in front of
 * three reads: customer lead batches, lead detail and lead collections. Each of these reads
 * returns a cached value unless forceRefresh is true. On a successful fetch, it stores the value
 * under a key built from the request arguments. Every write (create, co-buyer, trades, vehicle of
 * interest, vehicles of interest) clears the whole cache first, so the next cached read goes back
 * to the server. The other reads pass results through, mapping DTOs to domain models where needed.
 */
package com.privivel.vinconnect.leads.data

import com.privivel.vinconnect.core.domain.model.LeadSource
import com.privivel.vinconnect.leads.data.remote.LeadRemoteDataSource
import com.privivel.vinconnect.leads.data.remote.model.CreateLeadRequest
import com.privivel.vinconnect.leads.data.remote.model.cache.toCacheEntry
import com.privivel.vinconnect.leads.domain.toGetLeadCollection
import com.privivel.vinconnect.leads.domain.toGetLeadBucket
import com.privivel.vinconnect.leads.domain.model.CustomerLeadBatch
import com.privivel.vinconnect.leads.domain.model.GetLeadBucket
import com.privivel.vinconnect.leads.domain.model.GetLeadCollection
import com.privivel.vinconnect.leads.domain.model.Lead
import com.privivel.vinconnect.leads.domain.model.LeadType
import com.privivel.vinconnect.leads.models.LeadVehicle
import com.privivel.vinconnect.net.data.CacheManager
import com.privivel.vinconnect.net.data.CacheManagerImpl

import javax.inject.Inject

/**
 * One cacheManager instance is shared by all methods, so a clear from any write drops entries
 * stored by every read; it falls back to a new CacheManagerImpl when none is passed.
 */
class LeadRepositoryImp @Inject constructor(
    private val remoteDataSource: LeadRemoteDataSource,
    private val cacheManager: CacheManager = CacheManagerImpl()
) : LeadRepository {
    override suspend fun getLeadSources(
        dealerId: Long
    ): Result<List<LeadSource>> {
        return remoteDataSource.getLeadSources(dealerId)
    }

    override suspend fun createLead(
        buyerId: Long?,
        coBuyerId: Long?,
        isHot: Boolean?,
        leadSource: Long?,
        leadType: LeadType?,
    ): Result<Long> {
        // The clear runs before the request and regardless of its outcome, so a failed create
        // still empties the cache.
        cacheManager.clearCache()
        return remoteDataSource.createLead(
            CreateLeadRequest(
                buyerId = buyerId,
                coBuyerId = coBuyerId,
                isHot = isHot,
                leadSource = leadSource,
                leadType = leadType?.name
            )
        )
    }

    override suspend fun getCustomerLeadBatch(
        customerIds: List<Long>,
        forceRefresh: Boolean
    ): Result<List<CustomerLeadBatch>> {
        // The key keeps list order, so ids [3, 17] give "3,17" while [17, 3] give "17,3" and are
        // cached separately.
        val cacheKey = customerIds.joinToString(",")
        if (!forceRefresh) {
            // A hit returns at once without a network call; a null from the cache falls through to
            // the remote fetch.
            cacheManager.get<List<CustomerLeadBatch>>(cacheKey)
                ?.let { return Result.success(it) }
        }

        // map runs only on success, so a failure is returned as is and leaves the cache untouched;
        // the caller gets the fetched list itself, while the cache holds its toCacheEntry form.
        return remoteDataSource.getCustomerLeadBatch(customerIds).map { client ->
            client.also {
                cacheManager.put(
                    key = cacheKey,
                    item = it.toCacheEntry()
                )
            }
        }
    }

    override suspend fun getLeadVehicles(leadId: Long): Result<List<LeadVehicle>> {
        return remoteDataSource.getLeadVehicles(leadId)
    }

    override suspend fun updateLeadCoBuyer(leadId: Long, coBuyerContact: Long): Result<Unit> {
        cacheManager.clearCache()
        return remoteDataSource.updateLeadCoBuyer(leadId, coBuyerContact)
    }

    override suspend fun updateLeadTrades(leadId: Long, trades: List<String>?): Result<Unit> {
        cacheManager.clearCache()
        return remoteDataSource.updateLeadTrades(leadId, trades)
    }

    override suspend fun saveVehicleOfInterest(dealerId: Long, autoId: Long, leadId: Long): Result<Unit> {
        cacheManager.clearCache()
        return remoteDataSource.saveVehicleOfInterest(dealerId, autoId, leadId)
    }

    /**
     * fold keeps a failure unchanged and maps a successful bucket through toGetLeadBucket, letting
     * a null bucket stay null.
     */
    override suspend fun getLeadBuckets(dealerId: Long): Result<GetLeadBucket?> {
        return remoteDataSource.getLeadBuckets(dealerId)
            .fold(
                onSuccess = { leadBucket ->
                    Result.success(leadBucket?.toGetLeadBucket())
                },
                onFailure = { error ->
                    Result.failure(error)
                }
            )
    }

    override suspend fun getLeadDetail(leadId: Long, forceRefresh: Boolean): Result<Lead?> {
        if (!forceRefresh) {
            // Detail entries are keyed by the bare id, so lead 42 is looked up under "42".
            cacheManager.get<Lead>(leadId.toString())
                ?.let { return Result.success(it) }
        }

        // onSuccess returns the original Result unchanged; a null lead is not cached, so the next
        // call fetches again.
        return remoteDataSource.getLeadDetail(leadId)
            .onSuccess { lead ->
                lead?.let {
                    cacheManager.put(
                        calculateKey = { leadId.toString() },
                        item = it.toCacheEntry()
                    )
                }
            }
    }

    override suspend fun getSalesAssignment(
        userId: Long,
        dealerId: Long,
        forceRefresh: Boolean
    ): Result<GetLeadCollection?> {
        // No cache lookup or store happens here; the DTO is mapped to GetLeadCollection with nulls
        // kept, as in getLeadBuckets.
        return remoteDataSource.getSalesAssignment(userId = userId, dealerId = dealerId)
            .fold(
                onSuccess = { leadBucket ->
                    Result.success(leadBucket?.toGetLeadCollection())
                },
                onFailure = { error ->
                    Result.failure(error)
                }
            )
    }

    override suspend fun getLeadCollection(
        dealerId: Long,
        contactId: Long?,
        sortedBy: String?,
        startDate: String?,
        leadStatusType: String?,
        pageNumber: Int,
        pageSize: Int,
        forceRefresh: Boolean
    ): Result<GetLeadCollection> {
        // Fields are appended with a '|' separator so that numeric fields of different requests
        // cannot run together into the same key.
        val cacheKey = buildString {
            append(dealerId).append('|')
            // A null optional field becomes an empty field, so dealer 5, contact null, sortedBy
            // "date", startDate null, status null, page 1, size 20 gives "5||date|||1|20".
            append(contactId ?: "").append('|')
            append(sortedBy ?: "").append('|')
            append(startDate ?: "").append('|')
            append(leadStatusType ?: "").append('|')
            append(pageNumber).append('|')
            append(pageSize)
        }

        if (!forceRefresh) {
            cacheManager.get<GetLeadCollection>(cacheKey)?.let {
                return Result.success(it)
            }
        }

        // The DTO is converted once, and the same GetLeadCollection is both cached and returned; a
        // failed fetch stores nothing.
        return remoteDataSource.getLeadCollection(
            dealerId = dealerId,
            contactId = contactId,
            sortedBy = sortedBy,
            startDate = startDate,
            leadStatusType = leadStatusType,
            pageNumber = pageNumber,
            pageSize = pageSize
        ).map { dto ->
            dto.toGetLeadCollection().also { collection ->
                cacheManager.put(
                    calculateKey = { cacheKey },
                    item = collection.toCacheEntry()
                )
            }
        }
    }

    override suspend fun updateLeadVehiclesOfInterest(
        leadId: Long,
        vehiclesOfInterest: List<String>?
    ): Result<Unit> {
        // As with the other writes, clearing comes first, so even a failed update invalidates all
        // cached lead data.
        cacheManager.clearCache()
        return remoteDataSource.updateLeadVehiclesOfInterest(leadId, vehiclesOfInterest)
    }
}
