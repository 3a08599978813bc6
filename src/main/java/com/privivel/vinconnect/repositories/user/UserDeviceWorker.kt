/*
 * Registers this device and manages alert settings by combining a UserDeviceRepository with a
 * LegacyNotificationWorker. The user and dealer ids are read from the worker's networkRepository
 * settings on every call, so they reflect whatever those settings hold at that moment.
 * getNotificationsAsync first fetches the legacy notifications and then passes them to the
 * repository to be merged. Registration builds a Device from the build properties and the
 * telephony phone type.
 */
package com.privivel.vinconnect.repositories.user

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager

import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.notification.LegacyNotificationWorker
import com.privivel.vinconnect.notification.model.NotificationInfo
import com.privivel.vinconnect.repositories.notifications.PushNotificationChannel
import com.privivel.vinconnect.repositories.user.device.AlertSetting
import com.privivel.vinconnect.repositories.user.device.Device
import com.privivel.vinconnect.repositories.user.device.UserDevice

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope

class UserDeviceWorker {

    val repository = UserDeviceRepository(UserDeviceNetworkClient())
    val worker = LegacyNotificationWorker()

    suspend fun getNotificationsAsync(): Deferred<Array<AlertSetting>> {
        // This is awaited before the combine call starts, so the merge always receives the
        // finished legacy list, and any failure here is thrown from this method.
        val oldNotificationsAsync = worker.getOldNotifications().await()
        val networkRepo = worker.networkRepository
        return repository
            .combineNotificationSettingsAsync(networkRepo.settings.userId, networkRepo.settings.dealerId, oldNotificationsAsync)
    }

    suspend fun getUserDeviceAsync(userId: Long) : Deferred<UserDevice?> {
        return repository.getUserDeviceAsync(userId)
    }

    suspend fun registerDeviceAsync(token: String) {
        // The device is registered for every dealer id in settings with all push alert channels,
        // and the call suspends until registration finishes.
        coroutineScope {
            repository.registerDeviceAsync(
                worker.networkRepository.settings.userId,
                worker.networkRepository.settings.dealers.map { it.id }.toTypedArray(),
                getDevice(token),
                PushNotificationChannel.allAlerts
            ).await()
        }
    }

    suspend fun clearDevice(userId: Long, dealerId: Long, token: String) {
        repository.clearDevice(userId, dealerId, token)
    }

    private fun getDevice(token: String) : Device {
        return Device(
            token,
            Build.MANUFACTURER,
            "Android",
            Build.VERSION.RELEASE,
            getDeviceType(),
            Build.MODEL)
    }

    /**
     * PHONE_TYPE_NONE maps to "Tablet", and any other type, such as GSM or CDMA, maps to "Phone";
     * VinConnect.instance must already exist.
     */
    private fun getDeviceType() : String {
        val telephonyManager = VinConnect.instance.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return when (telephonyManager.phoneType) {
            TelephonyManager.PHONE_TYPE_NONE -> {
                "Tablet"
            }
            else -> {
                "Phone"
            }
        }
    }

    suspend fun updateNotificationsAsync(alertSettings: Array<AlertSetting>) {
        // Only the current dealerId is updated, not each dealer in settings.
        repository.updateSettingsForDealerAsync(worker.networkRepository.settings.userId,
            worker.networkRepository.settings.dealerId,
            alertSettings).await()
    }

    /**
     * The deferred is returned without awaiting, so the caller must await it to see completion or
     * failure.
     */
    suspend fun updateOldNotificationsAsync(notificationInfo: NotificationInfo) : Deferred<Void?> {
        return worker.uploadOldNotificationsAsync(notificationInfo)
    }
}
