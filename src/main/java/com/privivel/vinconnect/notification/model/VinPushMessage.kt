/*
 * Turns an Urban Airship PushMessage into an immutable Parcelable data class holding the alert
 * text, the alert type, phone numbers, customer name and several numeric ids.
 * createFromPushMessage looks up each value in the push extras by its key. Numeric extras arrive
 * as strings and are parsed to Long. writeToParcel and Creator.createFromParcel share one layout
 * in which each nullable Long is preceded by an Int flag, so any change to one must be mirrored in
 * the other.
 */
package com.privivel.vinconnect.notification.model

import android.os.Parcel
import android.os.Parcelable
import com.urbanairship.push.PushMessage

data class VinPushMessage(val alert: String? = null,
                          val alertType: String? = null,

                          val dealerPhoneNumber: String? = null,
                          val customerPhoneNumber: String? = null,

                          val customerId: Long? = null,
                          val customerName: String? = null,
                          val leadId: Long? = null,
                          val dealerId: Long? = null,
                          val messageId: Long? = null,

                          val appointmentId: Long? = null) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alert)
        parcel.writeString(alertType)
        parcel.writeString(dealerPhoneNumber)
        parcel.writeString(customerPhoneNumber)
        // Flag layout: a customerId of 42 writes Int 1 and then Long 42, while null writes only
        // Int 0. The reader must therefore check the flag before reading any Long.
        if (customerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(customerId)
        }
        // customerName sits between customerId and leadId, matching the constructor's parameter
        // order, which the Creator reads by position.
        parcel.writeString(customerName)
        if (leadId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(leadId)
        }
        if (dealerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(dealerId)
        }
        if (messageId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(messageId)
        }
        if (appointmentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(appointmentId)
        }
    }

    companion object {
        /**
         * Keys under which the push payload carries each value as an extra.
         */
        private const val EXTRA_ALERT_TYPE = "AlertType"
        private const val EXTRA_CUSTOMER_PHONE_NUMBER = "CustomerPhoneNumber"
        private const val EXTRA_DEALER_PHONE_NUMBER = "DealerPhoneNumber"
        private const val EXTRA_CUSTOMER_ID = "GlobalCustomerId"
        private const val EXTRA_CUSTOMER_NAME = "GlobalCustomerName"
        private const val EXTRA_LEAD_ID = "AutoLeadId"
        private const val EXTRA_DEALER_ID = "DealerId"
        private const val EXTRA_MESSAGE_ID = "MessageId"
        private const val EXTRA_APPOINTMENT_ID = "AppointmentId"

        /**
         * Alert type strings. NotificationSetting's documentation points to this class for the
         * list of alert names.
         */
        const val ALERT_TYPE_SKATE_ALERTS = "SkateAlert"
        const val ALERT_TYPE_SALES_REP_CHANGED_ALERTS = "SalesRepChangedAlert"
        const val ALERT_TYPE_SALES_REP_CHANGED_ALERT_TO_PREVIOUS =
            "PreviousSalesRepAlert"
        const val ALERT_TYPE_UNDELIVERABLE_EMAIL = "UndeliverableEmail"
        const val ALERT_TYPE_NEW_INTERNET_LEAD_RECEIVED = "NewLeadReceived"
        const val ALERT_TYPE_LEAD_EMAIL_RESPONSE_RECEIVED = "EmailResponseReceived"
        const val ALERT_TYPE_RECEIVED_SMS_FROM_CUSTOMER = "ReceivedSmsFromCustomer"
        const val ALERT_TYPE_IS_VCT_PUSH_NOTIFICATION_ENABLED =
            "VinCallTrackingAlert"
        const val ALERT_TYPE_APPOINTMENT_REMINDER = "AppointmentReminder"

        @JvmField
        val CREATOR: Parcelable.Creator<VinPushMessage> = Creator()

        /**
         * A missing extra gives null, and the matching property stays null. A present id is parsed
         * with toLong, so "123" becomes 123L, while a non-numeric string throws
         * NumberFormatException.
         */
        fun createFromPushMessage(message: PushMessage): VinPushMessage {
            val customerId = message.getExtra(EXTRA_CUSTOMER_ID)
            val leadId = message.getExtra(EXTRA_LEAD_ID)
            val dealerId = message.getExtra(EXTRA_DEALER_ID)
            val messageId = message.getExtra(EXTRA_MESSAGE_ID)
            val appointmentId = message.getExtra(EXTRA_APPOINTMENT_ID)

            return VinPushMessage(message.alert,
                    message.getExtra(EXTRA_ALERT_TYPE),
                    message.getExtra(EXTRA_DEALER_PHONE_NUMBER),
                    message.getExtra(EXTRA_CUSTOMER_PHONE_NUMBER),
                    customerId?.toLong(),
                    message.getExtra(EXTRA_CUSTOMER_NAME),
                    leadId?.toLong(),
                    dealerId?.toLong(),
                    messageId?.toLong(),
                    appointmentId?.toLong())
        }
    }

    class Creator : Parcelable.Creator<VinPushMessage> {
        override fun createFromParcel(parcel: Parcel): VinPushMessage {
            // Kotlin evaluates arguments left to right, so these reads consume the parcel in the
            // order writeToParcel wrote it. For each id, a flag of 0 yields null without reading a
            // Long, which keeps later fields aligned.
            return VinPushMessage(parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong())
        }

        /**
         * Android calls this for parcelled arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<VinPushMessage?> {
            return arrayOfNulls(size)
        }
    }
}
