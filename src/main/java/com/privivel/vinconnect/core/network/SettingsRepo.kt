/*
 * Fetches a dealer's settings list through SettingsService. The service instance is built in init
 * and rebuilt against the orchestration base URL each time updatedServerUrlEnvironment is called.
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.authentication.SettingsService
import com.privivel.vinconnect.authentication.model.DealerSetting
import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.net.RetrofitServiceBuilder
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.net.model.ListResult

class SettingsRepo(val settings: SharedPreferencesSettings, val serverUrlRepo: ServerUrlRepo) : RepositoryUpdateListener {

    private lateinit var settingsService: SettingsService

    init {
        updatedServerUrlEnvironment(serverUrlRepo, settings)
    }

    override fun updatedServerUrlEnvironment(serverUrlRepo: ServerUrlRepo, settings: SharedPreferencesSettings) {
        // Uses the serverUrlRepo parameter rather than the constructor property, so the new
        // environment comes from the caller; the settings argument is unused.
        settingsService = RetrofitServiceBuilder().createOAuthRetrofitService(
            serverUrlRepo.urlFromPath(serverUrlRepo.currentEnv.orchestrationUrl, ""),
            SettingsService::class.java
        )
    }

    /**
     * Takes dealerId explicitly instead of reading settings.dealerId as OrchestrationRepo does.
     */
    suspend fun getDealerSettingsAsync(dealerId: Long):
            RetrofitStatus<OrchestrationResponse<ListResult<DealerSetting>>> =
        NetworkRepository.safeRetrofitCall(settingsService.getDealerSettingsAsync(dealerId))

}
