/*
 * Wraps UserDealerRepositoryImpl for dealer staff lookups, CRM users and dealer configuration,
 * with most methods forwarding straight to the repository. Both fields are filled by field
 * injection from the application's network component during init, so they are set before any
 * method can run. Methods typed as Deferred hand back the repository's pending result for the
 * caller to await. The network repository is used only to read the current dealer id from
 * settings.
 */
package com.privivel.vinconnect.leads.repository

import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.models.CrmUser
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.repositories.dealer.ConfigurationChange
import com.privivel.vinconnect.repositories.dealer.ConfigurationChangeType
import com.privivel.vinconnect.repositories.dealer.DealerConfigurationCache
import com.privivel.vinconnect.repositories.dealer.PutDealerConfigurationRequest
import com.privivel.vinconnect.repositories.dealer.SettingsToggle
import javax.inject.Inject
import kotlinx.coroutines.Deferred

class DealerWorker {
    @Inject
    lateinit var dealerRepository: UserDealerRepositoryImpl

    @Inject
    lateinit var networkRepository: NetworkRepository

    init {
        // Injection runs in the constructor, so the VinConnect instance and its network component
        // must already exist when a DealerWorker is created.
        VinConnect.getInstance().networkComponent.inject(this)
    }

    suspend fun putSalesAssignmentsAsync(customerId: Long, salesAssignmentRequest: PutSalesAssignmentRequest): Deferred<Boolean> =
        dealerRepository.putSalesAssignmentAsync(customerId, salesAssignmentRequest)

    suspend fun getCrmUserByIdAsync(dealerId: Long, userId: Long): Deferred<CrmUser?> = dealerRepository.getCrmUserByIdAsync(userId, dealerId)

    suspend fun getCrmUsers(dealerId: Long): Deferred<Array<CrmUser>?> =
        dealerRepository.getCrmUsersAsync(dealerId)

    /**
     * Unlike its neighbours, this returns the array itself rather than a Deferred, and it gets it
     * from the sales reps lookup.
     */
    suspend fun getAllCrmUsers(dealerId: Long): Array<CrmUser> = dealerRepository.getSalesRepsAsync(dealerId)

    suspend fun getCrmUsersByDealerIdAsync(dealerId: Long): Deferred<Array<CrmUser>?> =
        dealerRepository.getCrmUsersAsync(dealerId)

    suspend fun getDealerConfigurations(dealerIds: String): Deferred<DealerConfigurationCache?> =
        dealerRepository.fetchDealerConfigurationAsync(dealerIds)

    suspend fun getDealerConfigurationByIdAsync(dealerId: Long) = dealerRepository.getDealerConfiguration(dealerId)

    fun setConfigurationToStale() = dealerRepository.setConfigurationToStale()

    fun getDealerSettingNameForDealerId(name: String, dealerId: Long) =
        dealerRepository.getDealerSettingByName(name, dealerId)

    /**
     * Reads the PERMISSION_OVERRIDE setting for the dealer in the current network settings; a
     * missing setting or a null enabled value gives false.
     */
    fun dealershipManagerOverrideEnabled() = getDealerSettingNameForDealerId(
        "PERMISSION_OVERRIDE",
        networkRepository.settings.dealerId
    )?.enabled ?: false

    /**
     * Gives true only when building the request and the repository call both complete without
     * throwing; whatever the repository call returns is discarded.
     */
    suspend fun updateDealerConfig(dealerId: Long, toggles: List<SettingsToggle>, userId: Long): Boolean {
        // Returns false on any failure, so callers learn when the update fails.
        return runCatching {
            // The request pairs the toggles with a change record of type toggleChange attributed
            // to the given user id.
            val request = PutDealerConfigurationRequest(
                toggles,
                ConfigurationChange(ConfigurationChangeType.toggleChange, userId)
            )

            dealerRepository.setDealerConfigurationById(
                dealerId,
                request
            )
        }.isSuccess
    }

    fun getSalespeople(dealerId: Long = 0) = dealerRepository.getSalespeople()

    fun getUserById(userId: Long) = dealerRepository.getUserById(userId)

    fun getManagers() = dealerRepository.getManagers()

    fun getBdAgents(dealerId: Long) = dealerRepository.getBdAgents(dealerId)

    fun getCsiAgents(dealerId: Long) = dealerRepository.getCsiAgents(dealerId)

    fun getServiceReps(dealerId: Long) = dealerRepository.getServiceReps(dealerId)

    fun getServiceSalesLeads(dealerId: Long) = dealerRepository.getServiceSalesLeads(dealerId)

    fun getServicePartsLeads(dealerId: Long) = dealerRepository.getServicePartsLeads(dealerId)
}
