/*
 * Loads message templates through TemplateService. It lists templates of the chosen types for the
 * dealer and user in settings, fetches one template's content, and asks the server to replace the
 * tokens in template text for a contact, a lead and its vehicles. The service is created in init
 * and recreated on each updatedServerUrlEnvironment call, so requests follow the current
 * orchestration URL. Results come back as RetrofitStatus from NetworkRepository.safeRetrofitCall.
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.net.DataResult
import com.privivel.vinconnect.net.RetrofitServiceBuilder
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.net.model.ListResult
import com.privivel.vinconnect.templates.models.TemplateContent
import com.privivel.vinconnect.templates.models.TemplateListItem
import com.privivel.vinconnect.templates.models.TemplateTokenReplacementRequest
import com.privivel.vinconnect.templates.models.TemplateTypes

class TemplateRepo(
    val settings: SharedPreferencesSettings,
    val serverUrlRepo: ServerUrlRepo
) : RepositoryUpdateListener {

    /**
     * This is set by init through updatedServerUrlEnvironment before any method can use it.
     */
    private lateinit var templateService: TemplateService

    init {
        updatedServerUrlEnvironment(serverUrlRepo, settings)
    }

    override fun updatedServerUrlEnvironment(
        serverUrlRepo: ServerUrlRepo,
        settings: SharedPreferencesSettings
    ) {
        // Uses the same orchestration base URL as task calls, and TemplateService adds its own
        // engagement path to it.
        val builder = RetrofitServiceBuilder().createOAuthRetrofitService(
            serverUrlRepo.urlFromPath(serverUrlRepo.currentEnv.orchestrationUrl, ""),
            TemplateService::class.java
        )

        templateService = builder
    }

    suspend fun templateListAsync(
        types: Array<TemplateTypes>
    ): RetrofitStatus<ListResult<TemplateListItem>> {
        // Each type is sent as its id. An empty array gives an empty list, so Retrofit adds no
        // templateTypeIds parameter at all.
        return NetworkRepository.safeRetrofitCall(
            templateService.getTemplateListAsync(
                dealerId = settings.dealerId,
                userId = settings.userId,
                types.map { it.id }
            )
        )
    }

    suspend fun templateContentAsync(
        templateId: Long
    ): RetrofitStatus<DataResult<TemplateContent>> {
        return NetworkRepository.safeRetrofitCall(
            templateService.getTemplateContentAsync(
                templateId
            )
        )
    }

    suspend fun templateTokenReplacementAsync(
        leadVehicles: List<Int>,
        customerId: Long,
        leadId: Long,
        templateContent: String
    ): RetrofitStatus<DataResult<String>> {
        // leadVehicles is copied into a new mutable list for autoIds, and customerId is sent as
        // contactId. The dealer comes from settings.
        return NetworkRepository.safeRetrofitCall(
            templateService.getTemplateReplaceTokensAsync(
                TemplateTokenReplacementRequest(
                    autoIds = leadVehicles.toMutableList(),
                    dealerId = settings.dealerId,
                    contactId = customerId,
                    leadId = leadId,
                    templateContent = templateContent
                )
            )
        )
    }
}
