/*
 * Owns a LeadOService built against the current environment's motoUrl and fetches lead sources for
 * the stored dealer through it. The service is rebuilt whenever updatedServerUrlEnvironment runs,
 * so calls made after an environment switch reach the new host.
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.core.domain.model.LeadSource
import com.privivel.vinconnect.core.impl.SecureCredentialStorage
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.net.RetrofitServiceBuilder
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.util.LoginHelper

class LeadORepo(
    val loginHelper: LoginHelper,
    private val settings: SharedPreferencesSettings,
    val serverUrlRepo: ServerUrlRepo,
    val secureCredentialStorage: SecureCredentialStorage) : RepositoryUpdateListener {

    private lateinit var leadOService: LeadOService

    /**
     * Builds the service during construction so the lateinit field is set before leadSourcesAsync
     * can read it.
     */
    init {
        updatedServerUrlEnvironment(serverUrlRepo, settings)
    }

    override fun updatedServerUrlEnvironment(serverUrlRepo: ServerUrlRepo, settings: SharedPreferencesSettings) {
        leadOService = RetrofitServiceBuilder()
            .createOAuthRetrofitService(
                serverUrlRepo.urlFromPath(serverUrlRepo.currentEnv.motoUrl, ""),
                LeadOService::class.java
            )
    }

    suspend fun leadSourcesAsync(
        page: Int = 1,
        limit: Int = 100
    ): RetrofitStatus<List<LeadSource>> {

        // dealerId is read from settings on each call, so a dealer change takes effect without
        // rebuilding the service; with the defaults the query carries pageNumber=1 and limit=100.
        val processedBodyCode = NetworkRepository.safeRetrofitCall(
            leadOService.getLeadSourcesAsync(
                settings.dealerId,
                page,
                limit
            )
        )
        return processedBodyCode
    }
}
