/*
 * Exposes call and contact endpoints as suspend functions that each return a RetrofitStatus. Every
 * method calls the matching CallService method and hands the resulting Deferred to
 * safeRetrofitCall, so callers never deal with Retrofit responses directly. The service is created
 * from the orchestration URL at construction and replaced whenever the server environment changes.
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.calls.model.CallRecord
import com.privivel.vinconnect.calls.model.ContactInfo
import com.privivel.vinconnect.calls.model.GeneralResponse
import com.privivel.vinconnect.calls.model.ProviderCallInfo
import com.privivel.vinconnect.calls.model.VCTCallInfo
import com.privivel.vinconnect.core.impl.SecureCredentialStorage
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.core.network.NetworkRepository.Companion.safeRetrofitCall
import com.privivel.vinconnect.net.RetrofitServiceBuilder
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.util.LoginHelper

class CallRepo(
    val loginHelper: LoginHelper,
    val settings: SharedPreferencesSettings,
    val serverUrlRepo: ServerUrlRepo,
    val secureCredentialStorage: SecureCredentialStorage
) : RepositoryUpdateListener {
    /**
     * Replaced as a whole on each environment change; a Deferred obtained before that keeps its
     * old service, and later calls use the new one.
     */
    private lateinit var callService: CallService

    override fun updatedServerUrlEnvironment(serverUrlRepo: ServerUrlRepo, settings: SharedPreferencesSettings) {
        // The orchestration URL with an empty path becomes the base URL that all CallService paths
        // are resolved against.
        callService = RetrofitServiceBuilder().createOAuthRetrofitService(
            serverUrlRepo.urlFromPath(serverUrlRepo.getCurrentEnv().orchestrationUrl, ""),
            CallService::class.java
        )
    }
    init {
        updatedServerUrlEnvironment(serverUrlRepo, settings)
    }

    /**
     * The service method runs while the argument is evaluated, so the Deferred already exists when
     * safeRetrofitCall receives it.
     */
    suspend fun contactInfoAsync(customerId: Long): RetrofitStatus<OrchestrationResponse<ContactInfo>> =
        safeRetrofitCall(callService.getContactInfoAsync(customerId))

    suspend fun callDetailsAsync(messageId: Long): RetrofitStatus<OrchestrationResponse<CallRecord>> =
        safeRetrofitCall(callService.getCallLogDetailsAsync(messageId))

    suspend fun saveCallAsync(record: CallRecord): RetrofitStatus<OrchestrationResponse<GeneralResponse>> =
        safeRetrofitCall(callService.saveCallAsync(record))

    suspend fun makeVCTCallAsync(callInfo: VCTCallInfo): RetrofitStatus<OrchestrationResponse<GeneralResponse>> =
        safeRetrofitCall(callService.makeVCTCallAsync(callInfo))


    suspend fun makeProviderCallAsync(callInfo: ProviderCallInfo) : RetrofitStatus<OrchestrationResponse<String>> =
        safeRetrofitCall(callService.makeProviderCallAsync(callInfo))
}
