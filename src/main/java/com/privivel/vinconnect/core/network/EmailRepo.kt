/*
 * Reads and sends email records through the orchestration server's Communications/Emails
 * endpoints, wrapping each Retrofit Deferred in a RetrofitStatus via
 * NetworkRepository.safeRetrofitCall. The Retrofit service is created in the constructor and
 * rebuilt whenever updatedServerUrlEnvironment is called.
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.calls.model.GeneralResponse
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.emails.models.EmailRecord
import com.privivel.vinconnect.net.RetrofitServiceBuilder
import com.privivel.vinconnect.net.RetrofitStatus

/**
 * Class used to solely contain and perform any available web requests to orchestrated endpoints.
 */
class EmailRepo(
    val settings: SharedPreferencesSettings,
    val serverUrlRepo: ServerUrlRepo
) : RepositoryUpdateListener {

    init {
        updatedServerUrlEnvironment(serverUrlRepo, settings)
    }
    private lateinit var emailService: EmailService

    override fun updatedServerUrlEnvironment(serverUrlRepo: ServerUrlRepo, settings: SharedPreferencesSettings) {

        // The EmailService paths start with a slash, so Retrofit resolves them from the host root
        // and drops any path in this base URL.
        emailService =
            RetrofitServiceBuilder().createOAuthRetrofitService(
                    serverUrlRepo.urlFromPath(serverUrlRepo.currentEnv.orchestrationUrl, ""),
                    EmailService::class.java
                )
    }

    suspend fun getEmailRecordAsync(messageId: Long): RetrofitStatus<OrchestrationResponse<EmailRecord>> =
        NetworkRepository.safeRetrofitCall(emailService.getEmailRecordAsync(messageId))

    /**
     * The whole record is posted as the request body, and the reply carries a GeneralResponse
     * inside the orchestration envelope.
     */
    suspend fun sendEmailAsync(record: EmailRecord): RetrofitStatus<OrchestrationResponse<GeneralResponse>> =
        NetworkRepository.safeRetrofitCall(emailService.postEmailRecordAsync(record))

}
