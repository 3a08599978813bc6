/*
 * Firebase messaging service that routes each incoming message. A CONFIG_STATE key marks the
 * configuration stale and, when the app is in the foreground, enqueues an outage check. A topic
 * key in the notification data marks the dealer configuration stale and enqueues a dealer refresh.
 * Any other message goes to the in-app flow and the interceptor factory, is shown as a system
 * notification, and is then handed to Airship. A new token is passed to Airship and triggers a
 * resubscription to the remote config topic. The companion holds the stale flag in default shared
 * preferences and also handles channel and topic registration.
 */
package com.privivel.vinconnect.core.pushnotifications

import android.Manifest
import android.app.Notification
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.urbanairship.push.fcm.AirshipFirebaseIntegration
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.authentication.OutageCheckWorker
import com.privivel.vinconnect.core.OutageLifecycleListener
import com.privivel.vinconnect.core.pushnotifications.model.PushNotification
import com.privivel.vinconnect.core.pushnotifications.model.PushNotificationTopic
import com.privivel.vinconnect.leads.repository.DealerWorker
import com.privivel.vinconnect.repositories.dealer.DealerRefreshWorker
import com.privivel.vinconnect.repositories.notifications.PushNotificationChannel
import com.privivel.vinconnect.util.ReleaseLogger

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

import timber.log.Timber

class PushNotificationCoordinator : FirebaseMessagingService() {

    @Inject
    lateinit var releaseLogger: ReleaseLogger
    /**
     * Injection runs at construction, so releaseLogger is set before any callback uses it.
     */
    init {
        VinConnect.getInstance().networkComponent.inject(this)
    }

    override fun onNewToken(token: String) {
        // The debug line is written only when a Timber tree is planted. The release logger records
        // the token in every case.
        if (Timber.treeCount != 0) {
            Timber.d("(Vin) New FCM Token: $token")
        }
        releaseLogger.info("(FB) New FCM Token $token")

        AirshipFirebaseIntegration.processNewToken(applicationContext)

        // The subscription is repeated on every new token. A failure is only logged and is not
        // retried.
        FirebaseMessaging.getInstance().subscribeToTopic(PushNotificationTopic.REMOTE_CONFIG.rawValue)
            .addOnFailureListener { exp ->
                releaseLogger.error("(FB) failed to subscribe to RC topic due to $exp")
            }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        releaseLogger.info("(FB) Message received")
        val data = remoteMessage.data

        // Only the presence of the key matters; its value is never read.
        if (data.containsKey("CONFIG_STATE")) {
            // The flag is set before the foreground check, so it stays true in the background
            // until something clears it.
            setStaleState(this, true)
            releaseLogger.info("(FB) Message shows config state changed foreground = ${OutageLifecycleListener.isAppInForeground().value}")
            // A null foreground value counts as background, so no outage check is enqueued.
            if (OutageLifecycleListener.isAppInForeground().value == true) {
                val workRequest = OneTimeWorkRequestBuilder<OutageCheckWorker>().build()
                // Unique work with KEEP collapses a burst of config messages into one pending
                // check.
                WorkManager.getInstance(VinConnect.getInstance())
                    .enqueueUniqueWork("key:outage_check", ExistingWorkPolicy.KEEP, workRequest)
            }
        } else {
            val notification = PushNotification(remoteMessage = remoteMessage)

            // Null notification data counts as having no topic and falls through to normal
            // display.
            if (notification.data?.containsKey("topic") == true) {
                // The configuration is marked stale before the refresh is enqueued, so a refresh
                // that has not yet run still sees it as stale.
                DealerWorker().setConfigurationToStale()
                val workRequest = OneTimeWorkRequestBuilder<DealerRefreshWorker>().build()
                WorkManager.getInstance(VinConnect.getInstance())
                    .enqueueUniqueWork(
                        "key:refresh_config",
                        ExistingWorkPolicy.KEEP,
                        workRequest
                    )
            } else {
                // Emitting is skipped when no one collects, since the flow keeps no replay.
                if (InboundNotificationFlow.subscriptionCount.value > 0) {
                    InboundNotificationFlow.onNotificationReceived(notification)
                }

                // The interceptor factory is told first. The notification is then posted, and only
                // after that is Airship given the raw message.
                PushNotificationInterceptorFactory.messageHandled(notification)
                showNotification(notification)
                AirshipFirebaseIntegration.processMessageSync(
                    applicationContext,
                    remoteMessage
                )
            }
        }
    }

    /**
     * Builds the tap intent from the interceptor factory and then the Notification. It posts only
     * when POST_NOTIFICATIONS is granted; otherwise it returns without posting.
     */
    private fun showNotification(notification: PushNotification) {
        val intent =
            PushNotificationInterceptorFactory.getIntent(applicationContext, notification)
        val builder: Notification = notification.build(intent, this)

        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        } else {
            val notificationManager = NotificationManagerCompat.from(this)
            // Posting with an id already on screen replaces that notification.
            notificationManager.notify(notification.id, builder)
        }
    }

    companion object {
        private const val KEY_STALE = "CONFIG_STALE"

        /**
         * registerChannels registers only this one channel.
         */
        private val availableChannels = arrayOf(
            PushNotificationChannel.PERMISSION_OVERRIDE,
        )

        /**
         * The preference read is synchronous; runBlocking just wraps it. The result is false when
         * the key was never written.
         */
        fun getStaleState(context: Context): Boolean {
            var isStale = false
            runBlocking {
                isStale =
                    PreferenceManager.getDefaultSharedPreferences(context)
                        .getBoolean(KEY_STALE, false)
            }
            return isStale
        }

        /**
         * Writes through the core-ktx edit block, which applies the change asynchronously by
         * default.
         */
        fun setStaleState(context: Context, isStale: Boolean) =
            PreferenceManager.getDefaultSharedPreferences(context).edit {
                putBoolean(KEY_STALE, isStale)
            }

        fun registerChannels(context: Context) {
            PushNotificationChannel.registerChannels(context, PushNotificationCoordinator.availableChannels)
        }

        fun registerForTopics(topics: Array<String>) {
            // Each topic is subscribed in turn. The returned tasks are not observed, so failures
            // go unnoticed.
            topics.forEach {  FirebaseMessaging.getInstance().subscribeToTopic(it) }
        }
    }
}
