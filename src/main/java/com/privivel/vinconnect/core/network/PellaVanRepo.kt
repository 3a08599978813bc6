/*
 * Fetches the PellaVan rooftop key for a dealer from the orchestration server and wraps the call
 * in a RetrofitStatus. The service is built on construction and rebuilt on each
 * updatedServerUrlEnvironment call.
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.customers.model.PellaVanKey
import com.privivel.vinconnect.net.RetrofitServiceBuilder
import com.privivel.vinconnect.net.RetrofitStatus

/**
 * settings is a plain constructor parameter rather than a property, and only the init block uses
 * it.
 */
class PellaVanRepo(
    settings: SharedPreferencesSettings,
    val serverUrlRepo: ServerUrlRepo
) : RepositoryUpdateListener {

    init {
        updatedServerUrlEnvironment(serverUrlRepo, settings)
    }
    private lateinit var pellaVanService: PellaVanService

    override fun updatedServerUrlEnvironment(serverUrlRepo: ServerUrlRepo, settings: SharedPreferencesSettings) {

        pellaVanService =
            RetrofitServiceBuilder().createOAuthRetrofitService(
                serverUrlRepo.urlFromPath(serverUrlRepo.currentEnv.orchestrationUrl, ""),
                    PellaVanService::class.java
                )
    }


    /**
     * dealerId fills the {dealerId} path segment, so for example 42 gives RooftopKey/42.
     */
    suspend fun pellaVanKeyAsync(dealerId: Long) : RetrofitStatus<OrchestrationResponse<PellaVanKey>> =
        NetworkRepository.safeRetrofitCall(pellaVanService.getPellaVanKeyAsync(dealerId))

}
