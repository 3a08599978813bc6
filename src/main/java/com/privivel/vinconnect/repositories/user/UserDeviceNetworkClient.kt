/*
 * Calls the orchestration service's user device endpoints through a Retrofit client built from the
 * current server environment. Field injection fills the lateinit fields in init, which then builds
 * the client. Each request method creates a Deferred Retrofit call and passes it to
 * NetworkRepository.safeRetrofitCall inside coroutineScope, so the caller suspends until the call
 * finishes. Only getDeviceAsync reads the wrapped result: it throws NetworkException on failure
 * and otherwise returns the device that matches the requested user.
 */
package com.privivel.vinconnect.repositories.user

import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.core.impl.SecureCredentialStorage
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.core.network.RepositoryUpdateListener
import com.privivel.vinconnect.core.network.models.NetworkException
import com.privivel.vinconnect.net.RetrofitServiceBuilder
import com.privivel.vinconnect.repositories.user.device.PutDeviceRequest
import com.privivel.vinconnect.repositories.user.device.UserDevice
import com.privivel.vinconnect.repositories.user.device.UserDeviceRegistrationRequest

import javax.inject.Inject

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class UserDeviceNetworkClient: UserDeviceClient, RepositoryUpdateListener {
    @Inject
    lateinit var networkRepository: NetworkRepository

    /**
     * Assigned only by updatedServerUrlEnvironment, so every request uses the client built for the
     * most recent environment passed there.
     */
    private lateinit var retrofitClient: UserDeviceRetrofitClient

    @Inject
    lateinit var secureCredentialStorage: SecureCredentialStorage

    @Inject
    lateinit var serverUrlRepo: ServerUrlRepo

    @Inject
    lateinit var settings: SharedPreferencesSettings

    /**
     * Injection must run first because updatedServerUrlEnvironment reads the injected
     * serverUrlRepo; reading a lateinit field before assignment throws
     * UninitializedPropertyAccessException.
     */
    init {
        VinConnect.instance
            .networkComponent
            .inject(this)
        updatedServerUrlEnvironment(serverUrlRepo, settings)
    }

    override fun updatedServerUrlEnvironment(
        serverUrlRepo: ServerUrlRepo,
        settings: SharedPreferencesSettings
    ) {

        // The base URL is the current environment's orchestration URL with an empty path appended.
        retrofitClient = RetrofitServiceBuilder().createOAuthRetrofitService(serverUrlRepo.urlFromPath(serverUrlRepo.currentEnv.orchestrationUrl, ""), UserDeviceRetrofitClient::class.java)
    }

    override suspend fun registerDeviceAsync(userDeviceRegistration: UserDeviceRegistrationRequest) {
        coroutineScope {
            val result = async {
                val networkCall = retrofitClient.registerUserDeviceAsync(userDeviceRegistration)
                val networkResponse = NetworkRepository.safeRetrofitCall(networkCall)
            }
        }
    }

    /**
     * coroutineScope returns only after its async child completes, so the returned Deferred has
     * already finished, and a child failure is rethrown from this call.
     */
    override suspend fun getDeviceAsync(userId: Long): Deferred<UserDevice?> = coroutineScope {
        async {
            val networkCall = retrofitClient.getUserDeviceAsync(userId)
            val networkResponse = NetworkRepository.safeRetrofitCall(networkCall)
            // On failure the message, cause, request URL and error code are all passed into the
            // exception.
            if (!networkResponse.isSuccess) {
                throw NetworkException(networkResponse.errorMessage, networkResponse.exception, networkResponse.requestUrl, networkResponse.errorCode)
            } else {
                // The result is null when the response, its data or a userId match is missing; if
                // several devices match, the first one wins.
                val response = networkResponse.response as OrchestrationResponse<Array<UserDevice>>?
                response?.data?.firstOrNull { userDevice ->
                    userDevice.userId == userId
                }
            }
        }
    }

    override suspend fun updateDeviceAsync(userId: Long, putDeviceRequest: PutDeviceRequest) {
        coroutineScope {
            val result = async {
                val networkCall = retrofitClient.updateDeviceAsync(userId, putDeviceRequest)
                val networkResponse = NetworkRepository.safeRetrofitCall(networkCall)
            }
            // await suspends until the call finishes and rethrows any exception thrown inside the
            // async block.
            result.await()
        }
    }
}
