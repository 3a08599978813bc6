/*
 * Wraps NotificationService calls for device registration, notification settings and phone-number
 * texting validation, each passed through NetworkRepository.safeRetrofitCall to produce a
 * RetrofitStatus. Before sending, the registration and settings calls stamp the stored user id
 * onto the request, and the settings calls also add the stored dealer id and the UAirship channel
 * id, so callers need not supply them. The service is built from the environment's
 * orchestrationUrl and rebuilt by updatedServerUrlEnvironment when the environment changes.
 */
package com.privivel.vinconnect.core.network

import com.urbanairship.UAirship
import com.privivel.vinconnect.authentication.model.DeviceRegister
import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.customers.phone.data.remote.model.PhoneNumberValidationDataResponse
import com.privivel.vinconnect.customers.phone.data.remote.model.PhoneValidationDataRequest
import com.privivel.vinconnect.net.RetrofitServiceBuilder
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.notification.model.NotificationInfo
import com.privivel.vinconnect.notification.model.NotificationSetting

class NotificationRepo(
    val settings: SharedPreferencesSettings,
    val serverUrlRepo: ServerUrlRepo) : RepositoryUpdateListener {

    private lateinit var notificationService: NotificationService

    /**
     * Runs after the constructor properties are assigned, so notificationService is initialised
     * before any method below uses it.
     */
    init {
        updatedServerUrlEnvironment(serverUrlRepo, settings)
    }

    override fun updatedServerUrlEnvironment(serverUrlRepo: ServerUrlRepo, settings: SharedPreferencesSettings) {
        notificationService = RetrofitServiceBuilder()
            .createOAuthRetrofitService(
                serverUrlRepo.urlFromPath(serverUrlRepo.currentEnv.orchestrationUrl, ""),
                NotificationService::class.java
            )
    }

    suspend fun registerDeviceAsync(deviceRegister: DeviceRegister): RetrofitStatus<OrchestrationResponse<Void>> {
        // Overwrites any userId the caller set, mutating the passed object in place.
        deviceRegister.userId = settings.userId
        return NetworkRepository.safeRetrofitCall(notificationService.registerDeviceAsync(deviceRegister))
    }

    suspend fun notificationsAsync(
    ): RetrofitStatus<OrchestrationResponse<List<NotificationSetting>>> {
        // Requires the push channel to already have an id; a null id throws before any request is
        // made.
        val deviceId = UAirship.shared().channel.id!!

        return NetworkRepository.safeRetrofitCall(
            notificationService.getNotificationsAsync(
            dealerId = settings.dealerId,
            userId = settings.userId,
            channelId = deviceId,
            applicationType = "VinMobile3")
        )
    }

    suspend fun updateNotificationAsync(notificationInfo: NotificationInfo): RetrofitStatus<OrchestrationResponse<Void>> {
        val deviceId = UAirship.shared().channel.id!!
        // The four identity fields are overwritten on the caller's object, so values set there
        // beforehand are ignored.
        notificationInfo.deviceId = deviceId
        notificationInfo.dealerId = settings.dealerId
        notificationInfo.userId = settings.userId
        // Same literal that notificationsAsync passes as the path segment, so reads and writes
        // name the same application type.
        notificationInfo.applicationType = "VinMobile3"
        return NetworkRepository.safeRetrofitCall(
            notificationService.postNotificationsAsync(notificationInfo)
        )
    }

    /**
     * Sends all numbers in one phoneNumbers query value; postPhoneNumbersValidationAsync carries
     * them in a request body instead.
     */
    suspend fun phoneNumbersValidationAsync(
        phoneNumbers: String
    ): RetrofitStatus<OrchestrationResponse<List<PhoneNumberValidationDataResponse>>> =
        NetworkRepository.safeRetrofitCall(
            notificationService.getPhoneNumbersValidationAsync(phoneNumbers = phoneNumbers)
        )

    suspend fun postPhoneNumbersValidationAsync(
        phoneValidationDataRequest: PhoneValidationDataRequest
    ): RetrofitStatus<OrchestrationResponse<List<PhoneNumberValidationDataResponse>>> =
        NetworkRepository.safeRetrofitCall(
            notificationService.postPhoneNumbersValidationAsync(phoneValidationDataRequest)
        )
}
