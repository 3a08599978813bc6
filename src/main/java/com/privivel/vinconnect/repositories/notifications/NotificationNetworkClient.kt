/*
 * Fetches notifications by id over Retrofit and hands back a deferred, nullable list. Construction
 * injects the dependencies first and then builds the Retrofit service from the current
 * orchestration URL. Calling updatedServerUrlEnvironment again rebuilds that service. Each fetch
 * joins the ids into one query value and yields null when the call is unsuccessful.
 */
package com.privivel.vinconnect.repositories.notifications

import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.core.impl.SecureCredentialStorage
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.core.network.RepositoryUpdateListener
import com.privivel.vinconnect.core.pushnotifications.model.contexts.KnownContext
import com.privivel.vinconnect.net.RetrofitServiceBuilder
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class NotificationNetworkClient : NotificationClient, RepositoryUpdateListener {

    @Inject
    lateinit var secureCredentialStorage: SecureCredentialStorage

    @Inject
    lateinit var networkRepository: NetworkRepository

    @Inject
    lateinit var settings: SharedPreferencesSettings

    @Inject
    lateinit var serverUrlRepo: ServerUrlRepo

    private lateinit var retrofitClient: NotificationRetrofitClient

    init {
        VinConnect.instance.networkComponent.inject(this)
        // This runs after injection because it reads serverUrlRepo and settings; retrofitClient
        // stays uninitialized until this call.
        updatedServerUrlEnvironment(serverUrlRepo, settings)
    }

    /**
     * coroutineScope returns only after the async child finishes, so the caller receives an
     * already completed Deferred.
     */
    override suspend fun getNotificationsAsync(byIds: List<String>): Deferred<List<NotificationItem<KnownContext>>?> = coroutineScope {
        async {
            // The ids are comma-joined, so ["a","b"] is sent as notificationIds=a,b.
            val promise = NetworkRepository.safeRetrofitCall(
                    retrofitClient.getNotificationsAsync(byIds.joinToString(","))
            )

            if (promise.isSuccess) {
                // The cast is unchecked: the response is declared as a list of
                // PermissionOverrideNotificationItem, and a null body or null data yields
                // null.
                val notifications = (promise.response as OrchestrationResponse<*>?)?.data as List<NotificationItem<KnownContext>>?
                notifications
            } else {
                null
            }
        }
    }

    override fun updatedServerUrlEnvironment(serverUrlRepo: ServerUrlRepo, settings: SharedPreferencesSettings) {
        this.retrofitClient = (RetrofitServiceBuilder().createOAuthRetrofitService(
                serverUrlRepo.urlFromPath(serverUrlRepo.currentEnv.orchestrationUrl, ""),
                NotificationRetrofitClient::class.java
        ))
    }
}
