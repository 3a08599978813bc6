/*
 * Loads customer and lead data for the sales-assignment screens through the injected
 * NetworkRepository, and caches batch lead lists per dealer. getCustomerLeadBatchAsync checks the
 * cache first; on a miss it awaits the recent-customers list, takes their global IDs, fetches
 * their leads in one batch and stores the result. The cache lives in the companion object, so
 * every CustomerWorker instance shares the same entries.
 */
package com.privivel.vinconnect.customers.salesassignments

import android.util.LruCache

import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.leads.leaddetail.LeadWorker
import com.privivel.vinconnect.util.DateUtils

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class CustomerWorker {
    @Inject
    lateinit var networkRepository: NetworkRepository

    init {
        // Injection runs at construction, so networkRepository is set before any method can use
        // it.
        VinConnect.getInstance().networkComponent.inject(this)
    }

    suspend fun getSalesAssignmentsAsync(customerId: Long, dealerId: Long) =
        networkRepository.assignmentRepository.getSalesAssignmentsAsync(
            customerId = customerId,
            dealerId = dealerId
        )

    /**
     * Returns a Deferred whose list is sorted newest-viewed first, so lastViewed values 5, 9, 7
     * come out as 9, 7, 5; a failed call yields null rather than an empty list.
     */
    internal suspend fun getRecentCustomersAsync(dealerId: Long) = coroutineScope {
        async {
            val recentCustomersStatus = networkRepository.recentCustomersAsync()

            if (recentCustomersStatus.isSuccess) {
                recentCustomersStatus
                    .response
                    ?.sortedByDescending { customerListItem ->
                        customerListItem.lastViewed
                    }
            } else {
                null
            }
        }
    }

    /**
     * Requests a one-ID batch and returns its first converted item, or null when any level of the
     * response is missing.
     */
    suspend fun getCustomerLeadAsync(customerId: Long) =
        networkRepository.oldLeadRepository.getCustomerLeadsBatchAsync(listOf(customerId))
            .await()
            ?.data
            ?.items
            ?.map { it.getLegacyCustomerItem() }
            ?.firstOrNull()

    suspend fun getCustomerLeadProperAsync(leadId: Long) = LeadWorker(leadId).getLeadInfo()

    suspend fun getCustomerLeadBatchAsync(
        dealerId: Long,
        forced: Boolean = false
    ) = coroutineScope {
        async {

        // Clears the entries of every dealer, not only this one.
        if (forced) cache.evictAll()

        val cachedResponse = getCachedObject(dealerId)
        cachedResponse ?: run {
            val customerLeadRepository = networkRepository.oldLeadRepository

            val customerIds =
                getRecentCustomersAsync(dealerId).await()?.map { it.globalCustomerId } ?: listOf()

            // If there are no customerIds at all, just return an empty list
            if (customerIds.isNullOrEmpty()) return@run listOf()

            val leads = customerLeadRepository.getCustomerLeadsBatchAsync(customerIds)
                .await()
                ?.data
                ?.items
                ?.map { it.getLegacyCustomerItem() }

            // A failed fetch leaves the cache untouched and yields an empty list, as does a dealer
            // with no recent customers.
            leads?.let { updateCache(dealerId, leads) }

            leads ?: listOf()
        }
        }
}

    companion object {
        internal val cache = LruCache<Long, CustomerNetworkContext>(1024 * 1024 * 5)

        internal fun updateCache(dealerId: Long, newResponse: List<CustomerListItem>) {
            val newCacheContext = CustomerNetworkContext(
                cacheTime = DateUtils.calculateExpirationDate(date = Date(), time = 2 * 60 * 1000),
                cachedResponse = newResponse
            )

            cache.put(dealerId, newCacheContext)
        }

        internal fun getCachedObject(dealerId: Long): List<CustomerListItem>? {
            val customerNetworkContext = cache.get(dealerId)

            // An expired entry counts as a miss but stays in the cache until updateCache
            // overwrites it.
            if (customerNetworkContext?.let { DateUtils.isExpired(it.cacheTime) } == true) return null
            return customerNetworkContext?.cachedResponse
        }
    }
}
