/*
 * Fetches vehicle reference lists from the orchestration server through a Retrofit
 * DealerTrackService, narrowing by year, then make, then model to reach trims, or looking a VIN up
 * directly. The constructor builds the service once, and each later updatedServerUrlEnvironment
 * call replaces it with one built against the current environment's orchestration URL. Every
 * public call turns the service's Deferred into a RetrofitStatus through
 * NetworkRepository.safeRetrofitCall.
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.leads.DealerTrackList
import com.privivel.vinconnect.leads.DealerTrackService
import com.privivel.vinconnect.net.RetrofitServiceBuilder
import com.privivel.vinconnect.net.RetrofitStatus

/**
 * Class used to solely contain and perform any available web requests to orchestrated endpoints.
 */
class DealerTrackRepo(
    val settings: SharedPreferencesSettings,
    val serverUrlRepo: ServerUrlRepo
) : RepositoryUpdateListener {

    /**
     * Runs during construction, so the service exists before any request method can be called; the
     * lateinit field below has no initializer, so the value set here is kept.
     */
    init {
        updatedServerUrlEnvironment(serverUrlRepo, settings)
    }
    private lateinit var dealerTrackService: DealerTrackService

    override fun updatedServerUrlEnvironment(serverUrlRepo: ServerUrlRepo, settings: SharedPreferencesSettings) {

        // This uses the OAuth-only builder, unlike EmailRepo and PellaVanRepo, which use
        // createOAuthRetrofitService.
        dealerTrackService =
            RetrofitServiceBuilder().createOAuthOnlyRetrofitService(
                    serverUrlRepo.urlFromPath(serverUrlRepo.currentEnv.orchestrationUrl, ""),
                    DealerTrackService::class.java
                )
    }

    /**
     * Each request reads dealerTrackService when it is called, so after an environment switch new
     * calls go to the newly built service.
     */
    suspend fun getYears(): RetrofitStatus<OrchestrationResponse<DealerTrackList>> =
        NetworkRepository.safeRetrofitCall(dealerTrackService.getYearsAsync())

    suspend fun getMakes(year: String): RetrofitStatus<OrchestrationResponse<DealerTrackList>> =
        NetworkRepository.safeRetrofitCall(dealerTrackService.getMakesAsync(year))

    suspend fun getModels(year: String, makeKey: String): RetrofitStatus<OrchestrationResponse<DealerTrackList>> =
        NetworkRepository.safeRetrofitCall(dealerTrackService.getModelsAsync(year, makeKey))

    suspend fun getTrims(year: String, makeKey: String, modelKey: String): RetrofitStatus<OrchestrationResponse<DealerTrackList>> =
        NetworkRepository.safeRetrofitCall(dealerTrackService.getTrimsAsync(year, makeKey, modelKey))

    suspend fun decodeVin(vin: String): RetrofitStatus<OrchestrationResponse<DealerTrackList>> =
        NetworkRepository.safeRetrofitCall(dealerTrackService.decodeVinAsync(vin))

}
