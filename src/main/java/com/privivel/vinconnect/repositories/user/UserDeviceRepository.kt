/*
 * Reads, updates, registers and clears a user's device record through the injected client, and
 * builds the put and registration requests it sends. Reads return the client's Deferred as is,
 * while writes run inside coroutineScope, which returns only after its async child finishes, so
 * the Deferred a write method returns is already complete. clearDevice and
 * combineNotificationSettingsAsync first read the current record and then write to it or merge
 * with it. The two generate methods are pure builders that make no client calls.
 */
package com.privivel.vinconnect.repositories.user

import com.privivel.vinconnect.notification.model.NotificationSetting
import com.privivel.vinconnect.repositories.notifications.PushNotificationSummary
import com.privivel.vinconnect.repositories.user.device.AlertSetting
import com.privivel.vinconnect.repositories.user.device.DealerAlertSetting
import com.privivel.vinconnect.repositories.user.device.Device
import com.privivel.vinconnect.repositories.user.device.PutDeviceRequest
import com.privivel.vinconnect.repositories.user.device.UserDevice
import com.privivel.vinconnect.repositories.user.device.UserDeviceRegistrationRequest
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class UserDeviceRepository(private val deviceClient: UserDeviceClient) {
    /**
     * Hands back the client's Deferred without waiting, so a failed lookup only surfaces when the
     * caller awaits it.
     */
    suspend fun getUserDeviceAsync(userId: Long): Deferred<UserDevice?> {
        return deviceClient.getDeviceAsync(userId)
    }

    suspend fun updateUserDeviceAsync(userId: Long, putDeviceRequest: PutDeviceRequest): Deferred<Unit> {
        // Since coroutineScope waits for the async body, the client call has finished before this
        // method returns.
        return coroutineScope {
            async {
                deviceClient.updateDeviceAsync(userId, putDeviceRequest)
            }
        }
    }

    suspend fun clearDevice(userId: Long, dealerId: Long, token: String) {
        // Failures are swallowed; clearing the device is best-effort.
        runCatching {
            val userDevice = deviceClient.getDeviceAsync(userId).await()
            // If the lookup yields null, devices stays null, so the put request is sent with none
            // of the fields that generatePutRequest can set.
            val updateRequest = generatePutRequest(
                dealerId = dealerId,
                devices = userDevice?.removeDevicesForToken(token)
            )
            updateUserDeviceAsync(userId, updateRequest).await()
        }
    }

    /**
     * Private, so registration goes through registerDeviceAsync, which builds the request first.
     */
    private suspend fun registerUserDeviceAsync(registrationRequest: UserDeviceRegistrationRequest): Deferred<Unit> {
        return coroutineScope {
            async {
                deviceClient.registerDeviceAsync(registrationRequest)
            }
        }
    }

    suspend fun registerDeviceAsync(
        userId: Long,
        dealerIds: Array<Long>,
        device: Device,
        settings: Array<AlertSetting>
    ): Deferred<Unit> {
        return coroutineScope {
            val request = generateRegisterDeviceRequest(
                userId = userId,
                dealerIds = dealerIds,
                device = device,
                settings = settings
            )
            registerUserDeviceAsync(request)
        }
    }

    suspend fun combineNotificationSettingsAsync(
        userId: Long,
        dealerId: Long,
        legacySettings: Array<NotificationSetting>
    ): Deferred<Array<AlertSetting>> {
        return coroutineScope {
            // This mapping runs before async and outside the try below, so an exception here
            // reaches the caller instead of the fallback.
            val legacyNotificationSettings =
                legacySettings.map { it.mapToAlertSetting() }.toTypedArray()
            async {
                // Falls back to the legacy settings alone if the device lookup fails.
                try {
                    val userDevice = getUserDeviceAsync(userId).await()
                    val dealerSettings = userDevice?.getDealerSettings(dealerId) ?: arrayOf()
                    // Legacy entries come first; for example, 2 legacy and 3 dealer settings give
                    // an array of 5.
                    legacyNotificationSettings + dealerSettings
                } catch (e: Exception) {
                    legacyNotificationSettings
                }
            }
        }
    }

    suspend fun updateSettingsForDealerAsync(
        userId: Long,
        dealerId: Long,
        settings: Array<AlertSetting>
    ): Deferred<Deferred<Unit>> {
        // Returns a nested Deferred: the inner one comes from updateUserDeviceAsync and is already
        // complete by the time the outer one finishes.
        return coroutineScope {
            async {
                val updateRequest = generatePutRequest(
                    dealerId = dealerId,
                    settings = settings
                )
                updateUserDeviceAsync(userId, updateRequest)
            }
        }
    }

    fun generatePutRequest(
        dealerId: Long,
        settings: Array<AlertSetting>? = null,
        notifications: Array<PushNotificationSummary>? = null,
        devices: Array<Device>? = null
    ): PutDeviceRequest {
        val updateRequest = PutDeviceRequest()
        // Only non-null arguments are copied, so fields left null keep the defaults from
        // PutDeviceRequest(). dealerId is used only when settings is given.
        if (settings != null) {
            updateRequest.dealers = arrayOf(DealerAlertSetting(dealerId = dealerId, settings = settings))
        }
        if (notifications != null) {
            updateRequest.notifications = notifications
        }
        if (devices != null) {
            updateRequest.devices = devices
        }
        return updateRequest
    }

    fun generateRegisterDeviceRequest(
        userId: Long,
        dealerIds: Array<Long>,
        device: Device,
        settings: Array<AlertSetting>
    ): UserDeviceRegistrationRequest {
        val registrationRequest =
            UserDeviceRegistrationRequest(userId = userId, device = device)
        // Each dealer gets an entry with the same settings array; for example, dealer ids [7, 9]
        // give two DealerAlertSetting entries that share one settings reference.
        registrationRequest.dealer = dealerIds.map {
            DealerAlertSetting(dealerId = it, settings = settings)
        }.toTypedArray()
        return registrationRequest
    }
}
