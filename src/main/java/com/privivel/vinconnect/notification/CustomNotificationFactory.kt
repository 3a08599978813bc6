/*
 * Builds the app's own Airship push notifications for nine known alert types and leaves every
 * other push to the default Airship rendering. Each push is wrapped as a VinPushMessage. When it
 * has alert text and a known alertType, a NotificationCompat builder is made whose tap opens a
 * broadcast receiver chosen by alertType, and an SMS alert can also get an inline reply action.
 * The notification ID from onCreateNotificationArguments is reused as the request code of both
 * PendingIntents. releaseLogger is filled in by the init block and has to be set before
 * onCreateNotification logs.
 */
package com.privivel.vinconnect.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput

import com.urbanairship.AirshipConfigOptions
import com.urbanairship.push.PushMessage
import com.urbanairship.push.notifications.AirshipNotificationProvider
import com.urbanairship.push.notifications.NotificationArguments
import com.urbanairship.push.notifications.NotificationResult
import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.notifications.receivers.OpenAppointmentDetailsReceiver
import com.privivel.vinconnect.core.notifications.receivers.OpenCallDetailsReceiver
import com.privivel.vinconnect.core.notifications.receivers.OpenConversationReceiver
import com.privivel.vinconnect.core.notifications.receivers.OpenCustomerDetailsReceiver
import com.privivel.vinconnect.core.notifications.receivers.OpenLeadDetailsReceiver
import com.privivel.vinconnect.core.notifications.receivers.OpenLeadEmailResponseReceiver
import com.privivel.vinconnect.notification.model.VinPushMessage
import com.privivel.vinconnect.text.SendMessageReceiver
import com.privivel.vinconnect.util.ReleaseLogger
import com.privivel.vinconnect.util.StringUtils

import javax.inject.Inject

class CustomNotificationFactory(context: Context, configs: AirshipConfigOptions) : AirshipNotificationProvider(context, configs) {

    /**
     * Stays uninitialized until the inject call in init, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var releaseLogger: ReleaseLogger

    init {
        // Injection runs in the constructor, so the VinConnect instance and its networkComponent
        // must already exist when Airship creates this provider.
        VinConnect.getInstance().networkComponent.inject(this)
    }


    /**
     * The channel ID here is the same string passed to NotificationCompat.Builder below. The ID
     * pairs the tag with the sendId hash, and a push with no sendId gets 0, so two such pushes
     * with the same tag share an ID and the later one replaces the earlier.
     */
    override fun onCreateNotificationArguments(context: Context, message: PushMessage): NotificationArguments {
        return NotificationArguments.newBuilder(message)
                .setNotificationChannelId("id:customer_notifications_channel")
                .setNotificationId(message.notificationTag, message.sendId?.hashCode() ?: 0)
                .build()
    }


    override fun onCreateNotification(context: Context, arguments: NotificationArguments): NotificationResult {
        val vinMessage = VinPushMessage.createFromPushMessage(arguments.message)

        releaseLogger.info("(CustomNotFact) Creating Notification. \r\n\t raw alert: " + arguments.message)

        // A push without alert text skips custom building and falls through to the default
        // provider at the end.
        if (vinMessage.alert != null) {
            // These nine types are exactly the cases handled in buildNotificationHandlerIntent. A
            // type accepted here but missing from that when would leave its intent null and make
            // intent!! throw.
            if (vinMessage.alertType =="UndeliverableEmail"
                || vinMessage.alertType =="NewLeadReceived"
                || vinMessage.alertType =="VinCallTrackingAlert"
                || vinMessage.alertType =="ReceivedSmsFromCustomer"
                || vinMessage.alertType =="SkateAlert"
                || vinMessage.alertType =="PreviousSalesRepAlert"
                || vinMessage.alertType =="AppointmentReminder"
                || vinMessage.alertType =="SalesRepChangedAlert"
                || vinMessage.alertType =="EmailResponseReceived") {
                val notificationBuilder =   generateNotificationBuilder(context,
                        vinMessage,
                        buildNotificationHandlerIntent(context, arguments.notificationId,
                                vinMessage))
                if (vinMessage.alertType == "ReceivedSmsFromCustomer") {
                      // The reply action is added only when all five IDs needed by
                      // SendMessageReceiver are present. If any is null, the notification still
                      // shows, but without a reply button.
                      val replyAction =  if (vinMessage.dealerPhoneNumber != null &&
                                vinMessage.customerPhoneNumber != null &&
                                vinMessage.customerId != null &&
                                vinMessage.leadId != null &&
                                vinMessage.dealerId != null
                        ) {
                            buildSmsReplyIntent(context, arguments, vinMessage)
                        } else null

                        replyAction?.let{ notificationBuilder.addAction(it) }
                }
                // Build the new notification and return it as a result
                return NotificationResult.notification(notificationBuilder.build())
            }
        }


        // Used for unknown alert types and missing alert text.
        return super.onCreateNotification(context, arguments)
    }

    private fun buildNotificationHandlerIntent(context: Context, notificationId: Int,
                                               pushMessage: VinPushMessage): PendingIntent {
        var intent: Intent? = null
        // Picks the receiver that opens the matching screen from the alertType. The four
        // customer-detail alerts share one receiver and pass a tag such as "DeepLink_SkateAlert"
        // built from the type.
        when (pushMessage.alertType) {
            "NewLeadReceived" -> intent = OpenLeadDetailsReceiver.newIntent(context,
                    pushMessage.dealerId,
                    pushMessage.customerId, pushMessage.leadId)
            "VinCallTrackingAlert" -> intent = OpenCallDetailsReceiver.newIntent(context,
                    pushMessage.dealerId,
                    pushMessage.customerId, pushMessage.messageId, pushMessage.leadId)
            "ReceivedSmsFromCustomer" -> intent = OpenConversationReceiver.newIntent(context,
                    pushMessage.dealerId,
                    pushMessage.customerId, pushMessage.leadId)
            "AppointmentReminder" -> intent = OpenAppointmentDetailsReceiver.newIntent(context,
                    pushMessage.dealerId,
                    pushMessage.customerId, pushMessage.appointmentId, pushMessage.leadId)
            "UndeliverableEmail", "SkateAlert",
            "PreviousSalesRepAlert", "SalesRepChangedAlert" -> intent = OpenCustomerDetailsReceiver.newIntent(context,
                    pushMessage.dealerId,
                    pushMessage.customerId
                    , null,
                    "DeepLink_${pushMessage.alertType}")
            "EmailResponseReceived" -> {
                // A missing customerId is passed on as -1L instead of null.
                val customerId = pushMessage.customerId ?: -1L
                intent = OpenLeadEmailResponseReceiver.newIntent(
                        context,
                        pushMessage.dealerId,
                        pushMessage.messageId,
                        pushMessage.leadId,
                        customerId)
            }

        }
        // FLAG_IMMUTABLE is used because nothing fills in this tap intent. FLAG_UPDATE_CURRENT
        // means a later push with the same notification ID and receiver replaces the extras of the
        // earlier PendingIntent.
        return PendingIntent.getBroadcast(context, notificationId, intent!!, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * The alert text is both the collapsed line and the expanded BigTextStyle body. Auto-cancel
     * dismisses the notification when it is tapped.
     */
    private fun generateNotificationBuilder(context: Context, pushMessage: VinPushMessage, pendingIntent: PendingIntent): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, "id:customer_notifications_channel")
                .setSmallIcon(R.drawable.ic_notification_logo)
                .setColor(defaultAccentColor)
                .setContentText(pushMessage.alert)
                .setStyle(NotificationCompat.BigTextStyle()
                        .bigText(pushMessage.alert))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
    }

    /**
     * Text the user types is sent to SendMessageReceiver under the RemoteInput key
     * "key:text_reply", along with the notification ID and the phone and record IDs.
     */
    private fun buildSmsReplyIntent(context: Context, arguments: NotificationArguments, pushMessage: VinPushMessage): NotificationCompat.Action {
        val intent = SendMessageReceiver.newIntent(context,
                arguments.notificationId,
                pushMessage.dealerPhoneNumber,
                pushMessage.customerPhoneNumber,
                pushMessage.dealerId,
                pushMessage.customerId, pushMessage.leadId)
        // FLAG_MUTABLE is required so the system can write the RemoteInput result into this
        // intent. It shares its request code with the tap intent but targets a different receiver,
        // so the two remain separate PendingIntents.
        val pendingIntent = PendingIntent.getBroadcast(context, arguments.notificationId, intent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        // Directly inline remote input
        val remoteInput = RemoteInput.Builder("key:text_reply")
                .setLabel(StringUtils.s(R.string.send_message))
                .build()
        // Build the new action and return it
        return NotificationCompat.Action.Builder(R.drawable.ic_send,
                StringUtils.s(R.string.reply), pendingIntent)
                .addRemoteInput(remoteInput)
                .build()
    }
}
