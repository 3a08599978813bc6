/*
 * Wraps the NetworkRepository calls that read and update notification settings in coroutines.
 * getOldNotifications unpacks the data field of the OrchestrationResponse into an array of
 * settings. uploadOldNotificationsAsync sends a NotificationInfo and returns the response data
 * cast to Void?. networkRepository is injected in init and must be set before either call.
 */
package com.privivel.vinconnect.notification

import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.notification.model.NotificationInfo
import com.privivel.vinconnect.notification.model.NotificationSetting

import javax.inject.Inject

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class LegacyNotificationWorker {

    @Inject
    lateinit var networkRepository: NetworkRepository

    init {
        val networkComponent = VinConnect.getInstance().networkComponent;
        networkComponent.inject(this)
    }

    /**
     * coroutineScope waits for its async child, so the returned Deferred is already complete. A
     * null response or null data gives an empty array.
     */
    suspend fun getOldNotifications(): Deferred<Array<NotificationSetting>> = coroutineScope {
        async(Dispatchers.IO) {
            val orchestrationResponseRetroStatus = networkRepository.notificationsAsync()
            val orchestrationResponse = orchestrationResponseRetroStatus.response as OrchestrationResponse?
            val notificationInfoList = orchestrationResponse?.data as List<NotificationSetting>?
            return@async notificationInfoList?.toTypedArray() ?: arrayOf<NotificationSetting>()
        }
    }

    suspend fun uploadOldNotificationsAsync(info: NotificationInfo): Deferred<Void?> = coroutineScope {
        // No dispatcher is given, so unlike the fetch on Dispatchers.IO, this runs in the caller's
        // context.
        async {
            val updateResponse = networkRepository.updateNotificationAsync(info)
            val orchestrationResponse = updateResponse.response  as OrchestrationResponse?
           return@async orchestrationResponse?.data as Void?

        }
    }
}
