/*
 * Keeps a Retrofit OAuth service pointed at the current environment's orchestration URL, and turns
 * a Firebase Remote Config fetch-and-activate into one suspend call. The service is built in init
 * and rebuilt whenever updatedServerUrlEnvironment runs, so later requests go to the new
 * environment. updateRemoteConfigs reads the push notification stale flag to decide how old cached
 * config may be, and clears the flag only after a successful activation.
 */
package com.privivel.vinconnect.core.network

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.core.impl.SecureCredentialStorage
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.pushnotifications.PushNotificationCoordinator
import com.privivel.vinconnect.net.RetrofitServiceBuilder
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.util.LoginHelper
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AuthenticationRepo(
    val settings: SharedPreferencesSettings,
    val serverUrlRepo: ServerUrlRepo,
    val loginHelper: LoginHelper,
    val secureCredentialStorage: SecureCredentialStorage
) : RepositoryUpdateListener {
    private val context = VinConnect.instance
    /**
     * Lateinit, so it must be assigned before first use; the init block below does that during
     * construction.
     */
    private lateinit var authCRMServiceBase: AuthenticationCRMServiceBaseService

    override fun updatedServerUrlEnvironment(serverUrlRepo: ServerUrlRepo, settings: SharedPreferencesSettings) {
        authCRMServiceBase = RetrofitServiceBuilder().createOAuthRetrofitService(
            serverUrlRepo.urlFromPath(serverUrlRepo.getCurrentEnv().orchestrationUrl, ""),
            AuthenticationCRMServiceBaseService::class.java
        )
    }
    init {
        updatedServerUrlEnvironment(serverUrlRepo, settings)
    }

    suspend fun updateRemoteConfigs(): RetrofitStatus<Boolean> = suspendCoroutine { callback ->
        val remoteConfigInstance = FirebaseRemoteConfig.getInstance()

        // A stale state forces a fresh fetch; otherwise cached values up to an hour old are accepted
        val timeout =
            if (PushNotificationCoordinator.getStaleState(context)) 0L else 3600L
        remoteConfigInstance.fetch(timeout)
            .addOnSuccessListener {
                remoteConfigInstance.activate().addOnCompleteListener {
                    // isSuccessful is checked first because reading result from a failed task
                    // throws. Result is false when activation changed nothing; that leaves the
                    // stale flag set and still resumes with success(false).
                    val isSuccess = it.isSuccessful && it.result == true
                    if (isSuccess) {
                        PushNotificationCoordinator.setStaleState(context, false)
                    }
                    callback.resume(RetrofitStatus.success(isSuccess))
                }
            }
            .addOnFailureListener { exception ->
                callback.resume(RetrofitStatus.error(-1, exception.localizedMessage))
            }
    }
}
