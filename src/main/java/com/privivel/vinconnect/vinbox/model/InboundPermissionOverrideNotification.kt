/*
 * Carries a permission-override push notification in three forms: built from a remote message's
 * string map by the companion factory, written to and rebuilt from an Android Parcel, and turned
 * into a PermissionOverrideRequestContext. The Parcel constructor and writeToParcel share one
 * field order and one encoding, so any change to one must be mirrored in the other. Nullable
 * numbers and nested objects are written as an int presence flag followed by the value, and a null
 * one leaves only the flag.
 */
package com.privivel.vinconnect.vinbox.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import com.privivel.vinconnect.core.pushnotifications.model.InboundNotification
import com.privivel.vinconnect.core.pushnotifications.model.PermissionOverrideAction
import com.privivel.vinconnect.core.pushnotifications.model.PermissionOverrideStatus
import com.privivel.vinconnect.core.pushnotifications.model.PermissionOverrideWorkflow
import com.privivel.vinconnect.repositories.notifications.PushNotificationChannel

class InboundPermissionOverrideNotification(
    override var userId: Long? = null,
    override var dealerId: Long? = null,
    override var notificationId: String? = null,
    override var requestId: String? = null,
    override var alertType: PushNotificationChannel? = null,
    var requestingUser: Long? = null,
    var customerName: String? = null,
    var requestingUserName: String? = null,
    var requestingNotes: String? = null,
    var respondingUser: Long? = null,
    var respondingUserName: String? = null,
    var respondingNotes: String? = null,
    var status: PermissionOverrideStatus? = null,
    var action: PermissionOverrideAction? = null,
    var workflow: PermissionOverrideWorkflow? = null,
    var customerId: Long? = null,
    var leadId: Long? = null,
    val bundle: Bundle? = null,
    var customerSearchString: String? = null,
    var audience: List<Long>? = null
) : InboundNotification, Parcelable {

    /**
     * Turns a missing customer, dealer or current user id into 0 and a missing search string into
     * an empty string, so these are never null in the context. The responder's notes and name
     * become managerNotes and approvingManager, and the requester's notes become salesNotes.
     * requestingUser, respondingUser, leadId, notificationId, alertType and bundle are not carried
     * over.
     */
    fun generatePermissionOverrideRequestContext(): PermissionOverrideRequestContext {
        return PermissionOverrideRequestContext(
            customerId = customerId ?: 0,
            dealerId = dealerId ?: 0,
            searchString = customerSearchString ?: "",
            currentUserId = userId ?: 0,
            requestingUserName = requestingUserName,
            workflow = workflow,
            customerName = customerName,
            managerNotes = respondingNotes,
            approvingManager = respondingUserName,
            salesNotes = requestingNotes,
            status = status,
            action = action,
            audience = audience,
            requestId = requestId
        )
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Each readInt() before a value
     * is the presence flag: 0 yields null and any other number makes the next value be read.
     * Reading one item out of order shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(InboundPermissionOverrideNotification::class.java.classLoader),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { PermissionOverrideStatus.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { PermissionOverrideAction.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { PermissionOverrideWorkflow.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readBundle(InboundPermissionOverrideNotification::class.java.classLoader),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            // The list is stored as flag, size, then each id, so for listOf(5L, 7L) the parcel
            // holds 1, 2, 5, 7 and size here is 2.
            val size = parcel.readInt()
            ArrayList<Long>(size).apply { for (i in 0 until size) add(parcel.readLong()) }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 then the long when userId is set, or only 0 when it is null; the other nullable
        // Long fields below use the same pattern.
        userId?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        dealerId?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        parcel.writeString(notificationId)
        parcel.writeString(requestId)
        // writeParcelable accepts null, which readParcelable in the constructor reads back as
        // null.
        parcel.writeParcelable(alertType, flags)
        requestingUser?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        parcel.writeString(customerName)
        parcel.writeString(requestingUserName)
        parcel.writeString(requestingNotes)
        respondingUser?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        parcel.writeString(respondingUserName)
        parcel.writeString(respondingNotes)
        // Nested objects go through their own writeToParcel after the flag and are read back
        // through their CREATOR, so their own write and read orders must match as well.
        status?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        action?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        workflow?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        customerId?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        leadId?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        parcel.writeBundle(bundle)
        parcel.writeString(customerSearchString)
        // A null list writes only 0. An empty list writes 1 then size 0, and it comes back as an
        // empty list rather than null.
        audience?.let { parcel.writeInt(1); parcel.writeInt(it.size); it.forEach { parcel.writeLong(it) } } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<InboundPermissionOverrideNotification> {
            override fun createFromParcel(parcel: Parcel) =
                InboundPermissionOverrideNotification(parcel)

            override fun newArray(size: Int): Array<InboundPermissionOverrideNotification?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Builds a notification from a push payload's key-value map. Numeric ids go through
         * toLongOrNull, so a missing key or text such as "abc" gives null rather than an
         * exception. Text fields are taken as they are. bundle is passed as null and audience
         * keeps its default null, so this factory never fills them.
         */
        fun createInboundPermissionOverrideNotification(remoteMessage: Map<String, String>): InboundPermissionOverrideNotification {

            val userId = remoteMessage["userId"]?.toLongOrNull()
            val dealerId = remoteMessage["dealerId"]?.toLongOrNull()
            val leadId = remoteMessage["leadId"]?.toLongOrNull()
            val notificationId = remoteMessage["notificationId"]
            val requestId = remoteMessage["requestId"]
            val alertType =
                PushNotificationChannel.safeValueOf(remoteMessage["alertType"])

            val requestingUser = remoteMessage["requestingUser"]?.toLongOrNull()
            val requestingUserName = remoteMessage["requestingUserName"]
            val requestingNotes = remoteMessage["requestingNotes"]

            val responding = remoteMessage["respondingUser"]?.toLongOrNull()
            val respondingUserName = remoteMessage["respondingUserName"]
            val respondingNotes = remoteMessage["respondingNotes"]

            val status = PermissionOverrideStatus.safeValueOf(remoteMessage["status"])
            val action = PermissionOverrideAction.safeValueOf(remoteMessage["action"])
            val workflow = PermissionOverrideWorkflow.safeValueOf(remoteMessage["workflow"])

            val customerId = remoteMessage["customerId"]?.toLongOrNull()
            val customerName = remoteMessage["customerName"]
            val customerSearchString = remoteMessage["customerSearchString"]

            // Arguments are positional, so their order must follow the primary constructor. The
            // value read from "respondingUser" goes to the respondingUser parameter, and the null
            // fills bundle.
            return InboundPermissionOverrideNotification(
                userId,
                dealerId,
                notificationId,
                requestId,
                alertType,
                requestingUser,
                customerName,
                requestingUserName,
                requestingNotes,
                responding,
                respondingUserName,
                respondingNotes,
                status,
                action,
                workflow,
                customerId,
                leadId,
                null,
                customerSearchString
            )
        }

        const val STORAGE_KEY: String = "notification:inbound"
    }
}
