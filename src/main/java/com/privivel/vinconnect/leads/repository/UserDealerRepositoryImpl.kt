/*
 * Serves a dealer's CRM users and dealer configuration, reading first from
 * SharedPreferencesSettings and falling back to DealerService calls wrapped by
 * NetworkRepository.safeRetrofitCall. Fetched user lists are written back to settings.salesReps
 * and mirrored in the in-memory currentUserList, which the synchronous role filters and
 * getUserById read. Dealer configuration for every known dealer is cached together in
 * settings.dealerConfigurations as a DealerConfigurationCache that expires one hour after it is
 * built. Failed writes and failed user fetches throw NetworkException, while the deal-exchange
 * call hands its status back to the caller unchecked.
 */
package com.privivel.vinconnect.leads.repository

import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.core.impl.SecureCredentialStorage
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.models.CrmUser
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.core.network.models.NetworkException
import com.privivel.vinconnect.core.network.modern.DealerService
import com.privivel.vinconnect.customers.info.data.remote.model.DealerDealExchangeConfigurationResponse
import com.privivel.vinconnect.net.RetrofitServiceBuilder
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.net.data.CacheManager
import com.privivel.vinconnect.repositories.dealer.DealerConfiguration
import com.privivel.vinconnect.repositories.dealer.DealerConfigurationCache
import com.privivel.vinconnect.repositories.dealer.PutDealerConfigurationRequest
import com.privivel.vinconnect.repositories.dealer.SettingsToggle
import com.privivel.vinconnect.util.TimeHelper
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class UserDealerRepositoryImpl @Inject constructor(
    val settings: SharedPreferencesSettings,
    val serverUrlRepo: ServerUrlRepo,
    val secureCredentialStorage: SecureCredentialStorage,
    val cacheManager: CacheManager,
) {

    // only one user list cached at a time
    private var currentUserList: Array<CrmUser>? = settings.salesReps

    /**
     * Built once per repository instance from the current environment's orchestration URL with an
     * empty path, so a later environment change is not seen by this service.
     */
    private val dealerService = RetrofitServiceBuilder().let {
        it.createOAuthRetrofitService(
            serverUrlRepo.urlFromPath(
                serverUrlRepo.currentEnv.orchestrationUrl,
                ""
            ),
            DealerService::class.java
        )
    }

    fun setConfigurationToStale() {
        // Clearing to null makes the next getDealerConfiguration skip its cached branch and fetch
        // every dealer again.
        settings.dealerConfigurations = null
    }

    suspend fun refreshConfiguration(): DealerConfiguration? {
        return coroutineScope {
            val dealerId = settings.dealerId
            // This still goes through the cache check, so it only reaches the network when the
            // stored configuration is null or expired.
            getDealerConfiguration(dealerId)
        }
    }

    suspend fun putSalesAssignmentAsync(
        customerId: Long,
        assignmentRequest: PutSalesAssignmentRequest
    ): Deferred<Boolean> = coroutineScope {
        // coroutineScope waits for this child before returning, so the returned Deferred is
        // already complete and a NetworkException surfaces from this call rather than from await.
        async {
            val status = NetworkRepository.safeRetrofitCall(
                dealerService.putSalesAssignmentsAsync(
                    customerId,
                    assignmentRequest
                )
            )
            if (!status.isSuccess)
                throw NetworkException(status.errorMessage, status.exception, status.requestUrl)
            else {
                // After a successful assignment the cached responses are dropped, so later reads
                // fetch fresh data.
                cacheManager.clearCache()
            }
            return@async true
        }
    }

    suspend fun getCrmUsersAsync(dealerId: Long): Deferred<Array<CrmUser>> {
        return coroutineScope {
            async {
                getSalesRepsAsync(dealerId)
            }
        }
    }

    suspend fun getCrmUserByIdAsync(userId: Long, dealerId: Long): Deferred<CrmUser?> {
        return coroutineScope {
            async {
                // Linear scan returning the first user whose userId matches, or null when none
                // does, including when the list is empty.
                getCrmUsersAsync(dealerId).await().forEach {
                    if (it.userId == userId) {
                        return@async it
                    }
                }
                return@async null
            }
        }
    }

    // all of our sales reps for the current dealer
    suspend fun getSalesRepsAsync(dealerId: Long): Array<CrmUser> {
        // A non-empty stored list is returned without a network call, whatever dealerId is passed;
        // only an empty list triggers a fetch.
        settings.salesReps.let {
            if (it.isNotEmpty()) {
                currentUserList = it
                return it
            }
        }

        val status = NetworkRepository.safeRetrofitCall(
            dealerService.getCrmUsersAsync(dealerId)
        )
        if (status.isSuccess) {
            // If the response or its data is null, settings are left untouched and the method
            // returns whatever was stored before.
            val salesRepsResponse = status.response as OrchestrationResponse<List<CrmUser>>?
            salesRepsResponse?.data?.let {
                val allSalesReps = it.toTypedArray()
                settings.salesReps = allSalesReps
            }
        } else {
            throw NetworkException(status.errorMessage, status.exception, status.requestUrl, status.errorCode)
        }
        // Reading back from settings keeps the in-memory list and the persisted list the same.
        currentUserList = settings.salesReps
        return settings.salesReps
    }

    fun getDealerSettingByName(
        name: String,
        dealerId: Long
    ): SettingsToggle? {
        // Reads only the stored cache, with no expiry check and no network call; null when there
        // is no cache or no entry for this dealer.
        settings.dealerConfigurations?.getDealerConfigForId(dealerId)?.let {
            return it.getSettingByName(name)
        }
        return null
    }

    // Get both features and toggles setting from settings and if it exists and return otherwise make network call and return the configuration
    suspend fun getDealerConfiguration(dealerId: Long): DealerConfiguration? {
        // valid configurations
        if (settings.dealerConfigurations != null && settings.dealerConfigurations?.isExpired != true) {
            // Cache hit: the cache exists and is not expired; a dealer missing from it yields null
            // without a refetch.
            return settings.dealerConfigurations?.getDealerConfigForId(dealerId)
        }

        // Get all dealerIds and format as required
        val commaSeparatedDealerIds: String = settings.dealers.map { it.id }.joinToString(",")

        // The whole cache is stored even when the fetch failed, because that result is already
        // marked stale and empty.
        return fetchDealerConfigurationAsync(commaSeparatedDealerIds).await().also {
            settings.dealerConfigurations = it
        }.getDealerConfigForId(dealerId)
    }

    suspend fun setDealerConfigurationById(
        dealerId: Long,
        putDealerConfigurationRequest: PutDealerConfigurationRequest
    ) {
        // A failed update throws, leaving the stored configuration as it was.
        val status = NetworkRepository.safeRetrofitCall(
            dealerService.putDealerConfigurationAsync(
                dealerId,
                putDealerConfigurationRequest
            )
        )
        if (!status.isSuccess)
            throw NetworkException(status.errorMessage, status.exception, status.requestUrl)
        // Marks only an existing cache; if none was stored, settings stay null and the next read
        // fetches anyway.
        settings.dealerConfigurations = settings.dealerConfigurations?.apply { setStale() }
    }

    // Fetch Dealer Configuration API call for multiple dealerIds
    suspend fun fetchDealerConfigurationAsync(commaSeparatedDealerIds: String): Deferred<DealerConfigurationCache> {
        return coroutineScope {
            async {
                // The status is not checked before reading the response, so a failed call falls
                // through to the empty map.
                var status =
                    NetworkRepository.safeRetrofitCall(
                        dealerService.getDealerConfigurationAsync(
                            commaSeparatedDealerIds
                        )
                    )

                // A failed call yields an empty map that is marked stale, so the next lookup
                // refetches.
                val internalSettingsResponse = status.response as OrchestrationResponse<List<DealerConfiguration>>?

                // Map<dealerId,DealerConfiguration>
                val internalSettings : Map<Long, DealerConfiguration>? = internalSettingsResponse?.data?.associateBy { it.dealerId ?: -1L }

                // if internal settings not found
                val emptySettings: Map<Long, DealerConfiguration> = mapOf()

                // Expiry is fixed at build time, one hour after the response is processed,
                // whatever the server returned.
                DealerConfigurationCache(
                    // data map = Map contains Dealer Id as keys and configuration setting as value.
                    dealers = internalSettings ?: emptySettings,
                    // one hour from now
                    expireTime = TimeHelper().getHoursFromNow(hours = 1)
                ).apply { if (!status.isSuccess) setStale() }
            }
        }
    }

    suspend fun getDealerDealExchangeConfiguration(
        dealerId: Long,
    ): RetrofitStatus<OrchestrationResponse<DealerDealExchangeConfigurationResponse>> {
        // Returns the raw status without throwing, so the caller must check isSuccess itself.
        return NetworkRepository.safeRetrofitCall(dealerService.getDealerDealExchangeConfiguration(dealerId))
    }

    fun getUserById(userId: Long): CrmUser? {
        // Uses only the in-memory list, which is set at construction from settings and refreshed
        // by getSalesRepsAsync; returns the first match or null.
        currentUserList?.let {
            it.forEach {
                if (it.userId == userId) {
                    return it
                }
            }
        }
        return null
    }

    fun getSalespeople(): List<CrmUser> {
        currentUserList?.let {
            // Returns a filtered copy, so callers cannot change currentUserList through the
            // result.
            return it.filter { it.isSalesperson }
        }
        // When no user list has been loaded, an empty list is returned instead of null.
        return mutableListOf()
    }

    fun getManagers(): List<CrmUser> {
        currentUserList?.let {
            // Same pattern as getSalespeople, selecting users for which isManager() is true.
            return it.filter { it.isManager() }
        }
        return mutableListOf()
    }

    fun getBdAgents(dealerId: Long): List<CrmUser> {
        currentUserList?.let {
            // Selection relies only on each user's isBdAgent() flag within the current list.
            return it.filter { it.isBdAgent() }
        }
        return mutableListOf()
    }

    fun getCsiAgents(dealerId: Long): List<CrmUser> {
        currentUserList?.let {
            // Selection relies only on each user's isCSIAgent() flag within the current list.
            return it.filter { it.isCSIAgent() }
        }
        return mutableListOf()
    }

    fun getServiceReps(dealerId: Long): List<CrmUser> {
        currentUserList?.let {
            // Selection relies only on each user's isServiceRep() flag within the current list.
            return it.filter { it.isServiceRep() }
        }

        return mutableListOf()
    }
    fun getServiceSalesLeads(dealerId: Long): List<CrmUser> {
        currentUserList?.let {
            // Keeps users whose isServiceSalesLead property is true; empty when none match.
            return it.filter { it.isServiceSalesLead }
        }
        return mutableListOf()
    }

    fun getServicePartsLeads(dealerId: Long): List<CrmUser> {
        currentUserList?.let {
            // Keeps users whose isServicePartsLead property is true; empty when none match or no
            // list is loaded.
            return it.filter { it.isServicePartsLead }
        }
        return mutableListOf()
    }
}
