/*
 * Builds a Retrofit lead service aimed at the current environment's orchestration URL and serves a
 * batch lead fetch through it. The constructor runs the environment callback once, so the service
 * exists before any fetch. Each later environment change replaces the service. The fetch sends the
 * customer ids as one comma-separated query and returns the call's response, or null, inside a
 * Deferred.
 */
package com.privivel.vinconnect.leads.repository

import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.core.impl.SecureCredentialStorage
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.core.network.LeadOAuthService
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.core.network.RepositoryUpdateListener
import com.privivel.vinconnect.leads.models.CustomerLeadBatchResult
import com.privivel.vinconnect.net.RetrofitServiceBuilder
import com.privivel.vinconnect.util.LoginHelper

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/** Lead Operation for making calls with network services. */
class OldLeadRepository(
    val loginHelper: LoginHelper,
    settings: SharedPreferencesSettings,
    val serverUrlRepo: ServerUrlRepo,
    val secureCredentialStorage: SecureCredentialStorage,
) : RepositoryUpdateListener {

    /**
     * Set only by updatedServerUrlEnvironment; reading it before that call would throw, and each
     * call replaces it.
     */
    private lateinit var leadService: LeadOAuthService

    init {
        // This must run during construction so getCustomerLeadsBatchAsync never sees an
        // uninitialized leadService.
        updatedServerUrlEnvironment(serverUrlRepo, settings)
    }

    override fun updatedServerUrlEnvironment(
        serverUrlRepo: ServerUrlRepo,
        settings: SharedPreferencesSettings
    ) {
        // The base URL is the current environment's orchestration URL, resolved with an empty
        // path.
        val secretRetrofitService = RetrofitServiceBuilder().createOAuthRetrofitService(
            serverUrlRepo.urlFromPath(serverUrlRepo.currentEnv.orchestrationUrl, ""),
            LeadOAuthService::class.java
        )
        leadService = secretRetrofitService
    }

    /** Fetches the leads of the given customers in one batch call. */
    suspend fun getCustomerLeadsBatchAsync(customerIds: List<Long>):
        Deferred<OrchestrationResponse<CustomerLeadBatchResult>?> = coroutineScope {
        // For example, ids [12, 345] become the query "12,345".
        val commaSeparatedQuery = customerIds.joinToString(",")
        val dealerResult = async {
            NetworkRepository.safeRetrofitCall(
                leadService.getCustomerLeadsBatchAsync(commaSeparatedQuery)
            ).response
        }
        // coroutineScope returns only after the async child finishes, so the returned Deferred is
        // already complete.
        dealerResult
    }
}
