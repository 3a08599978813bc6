package com.privivel.vinconnect.core.pushnotifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Parcelable

import androidx.core.os.bundleOf

import com.privivel.vinconnect.NavigationActivity
import com.privivel.vinconnect.core.DeepLinkPath
import com.privivel.vinconnect.core.extensions.toBundle
import com.privivel.vinconnect.core.pushnotifications.model.PushNotification
import com.privivel.vinconnect.repositories.notifications.PushNotificationChannel
import com.privivel.vinconnect.vinbox.VinBoxActivity

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class PushNotificationInterceptorFactory {


    companion object {
        /** Interceptors that are currently activated and listening for new notifications */
        private val activatedFleet = mutableListOf<PushNotificationInterceptor>()

        /** Dispatch Channel used to distribute new notifications to consumers */
        private val notificationCenter = MutableStateFlow<NotificationEvent?>(null)

        /**
         * Activate an interceptor to listen for new notifications
         */
        suspend fun activateInterceptor(newMember: PushNotificationInterceptor) {
            // collect in tuneIn never completes on a StateFlow, so this call suspends until the
            // caller's coroutine is cancelled.
            coroutineScope {
                // Activate Interceptor
                activatedFleet.add(newMember)

                // Tune interceptor into dispatch channel
                newMember.tuneIn(notificationCenter)
            }
        }

        /**
         * Deactivate an interceptor to no longer listen for new notifications
         */
        fun deactivateInterceptor(member: PushNotificationInterceptor) {
            // This only drops the list entry; the interceptor keeps collecting until its own
            // coroutine is cancelled.
            activatedFleet.remove(member)
        }

        /**
         * Notify listeners that a new notification has been received
         */
        fun messageHandled(notification: PushNotification): Boolean {
            // A StateFlow keeps only the latest value and skips values equal to the current one,
            // so a repeated equal notification is not redelivered and rapid notifications can be
            // merged.
            notificationCenter.value = NotificationEvent.OnNewNotificationReceived(notification)

            return true
        }

        /**
         * Generates an intent for the application to utilize in matching against a notification
         */
        fun getIntent(context: Context, notification: PushNotification): PendingIntent {
            // Channels other than PERMISSION_OVERRIDE open NavigationActivity with no extras.
            var intent = Intent(context, NavigationActivity::class.java)

            when (notification.channel) {
                // Intercept overridden notifications on startup to deep-link corresponding screen
                // in parent application.
                PushNotificationChannel.PERMISSION_OVERRIDE -> Intent(context, PushNotificationInterceptorActivity::class.java).apply {
                    intent = this.apply {
                        // The data map travels as a Bundle under "deeplink:key", which the
                        // interceptor activity reads back.
                        putExtra("deeplink:key", notification.data?.toBundle())
                    }
                }
                else -> { /* Not required */ }
            }

            // notification.id is the request code, so notifications with different ids get
            // separate PendingIntents.
            return PendingIntent.getActivity(
                context,
                notification.id,
                intent,
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        /**
         * Generates an intent for the application to utilize in matching against a notification
         */
        fun getBackStack(context: Context, notification: PushNotification): Intent? {
            // This must match the channel check in getIntent; for any other channel the
            // interceptor activity launches nothing.
            return when (notification.channel) {
                // Intercept overridden notifications on startup to deep-link corresponding screen
                // in parent application.
                PushNotificationChannel.PERMISSION_OVERRIDE -> Intent(context, VinBoxActivity::class.java).apply {
                    putExtra(
                        "deeplink:key",
                        DeepLinkPath.createNotificationDeepLink(bundleOf("notification:key" to notification)) as Parcelable
                    )
                }
                else -> null
            }
        }
    }
}
