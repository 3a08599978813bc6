/*
 * Refreshes this device's push registration in a background WorkManager job. It fetches the
 * notification settings, stores the Airship channel id, and takes a device id from the FCM token.
 * It then registers the device with the backend, registers the FCM token and the dealers' topics,
 * and on success saves the fetched settings. startIntent enqueues the job, and init injects the
 * fields before doWork can read them. Every outcome ends in settings.setNotificationsAvailable
 * (true or false), or in an exception that is caught and logged.
 */
package com.privivel.vinconnect.notification

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.firebase.messaging.FirebaseMessaging
import com.urbanairship.UAirship
import com.privivel.crm_authentication.exceptions.CredentialException
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.authentication.domain.usecases.GetUserCredentialsUseCase
import com.privivel.vinconnect.authentication.model.DeviceRegister
import com.privivel.vinconnect.core.Device
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.core.pushnotifications.PushNotificationCoordinator
import com.privivel.vinconnect.leads.repository.DealerWorker
import com.privivel.vinconnect.notification.model.NotificationInfo
import com.privivel.vinconnect.repositories.user.UserDeviceWorker
import com.privivel.vinconnect.util.ReleaseLogger
import javax.inject.Inject
import kotlinx.coroutines.tasks.await

class ChannelUpdateIntent(appContext: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(appContext, workerParameters) {

    /**
     * Number of leading FCM token characters used as the device id; take returns the whole token
     * if it is shorter.
     */
    private val UUID_TOKEN_LENGTH = 10

    @Inject
    lateinit var device: Device

    @Inject
    lateinit var networkRepository: NetworkRepository

    @Inject
    lateinit var releaseLogger: ReleaseLogger

    @Inject
    lateinit var userCredentialsUseCase: GetUserCredentialsUseCase

    companion object {
        fun startIntent() {
            val request = OneTimeWorkRequest.Builder(ChannelUpdateIntent::class.java)
                .setInputData(createData())
                .build()
            // Unique work named "1001" with KEEP, so a request made while one with that name is
            // pending or running is dropped.
            WorkManager.getInstance(VinConnect.getInstance())
                .enqueueUniqueWork(
                    "1001",
                    ExistingWorkPolicy.KEEP,
                    request
                )
        }

        fun createData(): Data {
            val dataBuilder = Data.Builder()
            return buildArguments(dataBuilder).build()
        }

        /**
         * Adds nothing, so the worker's input data is empty.
         */
        fun buildArguments(dataBuilder: Data.Builder): Data.Builder {
            return dataBuilder
        }
    }

    init {
        // Fills the lateinit fields; reading one before this runs would throw
        // UninitializedPropertyAccessException.
        VinConnect.getInstance().networkComponent.inject(this)
    }

    override suspend fun doWork(): Result {
        try {
            val notificationsAsync = networkRepository.notificationsAsync()
            var notificationInfo: NotificationInfo?
            if (notificationsAsync.isSuccess && notificationsAsync.response != null) {
                // Stays null when the fetch fails or has no body, which later blocks the settings
                // update.
                notificationInfo =
                    NotificationInfo(notificationsAsync.response!!.data)
            } else {
                notificationInfo = null
            }
            // A missing Airship channel id is stored as an empty string, not null.
            networkRepository.settings.channelId =
                UAirship.shared().channel.id ?: ""
            // Suspends until the Firebase task finishes; a failed task throws, and the catch then
            // marks notifications unavailable.
            val fcmToken = FirebaseMessaging.getInstance().token.await()
            device.deviceId = fcmToken.take(UUID_TOKEN_LENGTH)
            val deviceRegister = DeviceRegister(device)
            deviceRegister.uuid =
                UAirship.shared().channel.id ?: ""
            releaseLogger.info("(CUI) Channel ID set " + deviceRegister.userId + " or " + UAirship.shared().channel.id)
            val registerDeviceAsync =
                networkRepository.registerDeviceAsync(deviceRegister)
            // register the FCM token and the dealers' push topics
            registerFirebaseNotifications(fcmToken)
            releaseLogger.info("(CUI) Register device called " + registerDeviceAsync.isSuccess)
            // Settings are saved only if registration succeeded and the fetched list is non-empty;
            // otherwise control falls through and the flag is set to false.
            if (registerDeviceAsync.isSuccess && notificationInfo != null && !notificationInfo.settingsList.isNullOrEmpty()) {
                networkRepository.updateNotificationAsync(notificationInfo)
                networkRepository.settings.setNotificationsAvailable(true)
                return Result.success()
            }
            releaseLogger.error("(CUI) Register device failed " + registerDeviceAsync.errorMessage)
            networkRepository.settings.setNotificationsAvailable(false)
        } catch (e: Exception) {
            releaseLogger.error("(CUI) Blew up with $e")
            networkRepository.settings.setNotificationsAvailable(false)
        }
        // Success on every path, so WorkManager never retries this job.
        return Result.success()
    }

    /**
     * Registers local channels and the token first, then follows the credential chain to the
     * dealers; if any link in that chain is null, it returns NoCredentialException.
     */
    private suspend fun registerFirebaseNotifications(fcmToken: String): kotlin.Result<Unit> {
        PushNotificationCoordinator.registerChannels(applicationContext)
        UserDeviceWorker().registerDeviceAsync(fcmToken)
        val dealerWorker = DealerWorker()
        return userCredentialsUseCase().fold(
            onSuccess = { userCredential ->
                userCredential.currentDealerContext?.let { dealerContext ->
                    dealerContext.legacyUserAuth?.let { legacyUserAuth ->
                        legacyUserAuth.dealers?.let { dealers ->
                            val dealerIds = dealers.map { dealer -> dealer.dealerId }.joinToString(",")
                            // Dealer ids are comma-joined, so dealers 12 and 34 give "12,34".
                            val dealerConfig = dealerWorker.getDealerConfigurations(dealerIds).await()
                            // A null configuration skips topic registration but still reports
                            // success.
                            dealerConfig?.let { PushNotificationCoordinator.registerForTopics(it.getTopicsForRegistration()) }
                            return kotlin.Result.success(Unit)
                        }
                    }
                }
                return kotlin.Result.failure(CredentialException.NoCredentialException())
            }, onFailure = { throwable ->
                return kotlin.Result.failure(throwable)
            }
        )
    }
}
