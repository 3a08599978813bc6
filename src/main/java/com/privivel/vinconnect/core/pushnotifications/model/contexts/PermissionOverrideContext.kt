/*
 * Carries the payload of a permission-override notification: the shared GeneralContext fields plus
 * request and response details such as action, workflow, status, requester and responder names and
 * notes, and timestamps. It is Parcelable, and writeToParcel and CREATOR walk the fields in one
 * fixed order: six strings, the alert channel, three flag-prefixed enums, then twelve strings.
 * generateUpdateContext combines this incoming request with the current user's reply into a
 * UserPermissionOverrideRequest.
 */
package com.privivel.vinconnect.core.pushnotifications.model.contexts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.privivel.vinconnect.core.pushnotifications.model.PermissionOverrideAction
import com.privivel.vinconnect.core.pushnotifications.model.PermissionOverrideStatus
import com.privivel.vinconnect.core.pushnotifications.model.PermissionOverrideWorkflow
import com.privivel.vinconnect.repositories.notifications.PushNotificationChannel
import com.privivel.vinconnect.vinbox.requestAccess.data.model.UserPermissionOverrideRequest

class PermissionOverrideContext(
    @Expose override var body: String?,
    @Expose override var dealerId: String?,
    @Expose override var customerId: String?,
    @Expose override var customerName: String?,
    @Expose override var leadId: String?,
    @Expose override var userId: String?,
    @Expose override var alertType: PushNotificationChannel?,
    @Expose val action: PermissionOverrideAction?,
    @Expose val workflow: PermissionOverrideWorkflow?,
    @Expose val status: PermissionOverrideStatus?,
    @Expose val permission: String?,
    @Expose val requestingUserId: String?,
    @Expose val requestingUserName: String?,
    @Expose val requestingNotes: String?,
    @Expose val respondingUserId: String?,
    @Expose val respondingUserName: String?,
    @Expose val respondingNotes: String?,
    @Expose val customerSearchString: String?,
    @Expose val notificationId: String?,
    @Expose val requestId: String?,
    @Expose val createdUtc: String?,
    @Expose val closedUtc: String?,
): GeneralContext, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(body)
        parcel.writeString(dealerId)
        parcel.writeString(customerId)
        parcel.writeString(customerName)
        parcel.writeString(leadId)
        parcel.writeString(userId)
        // writeParcelable records the value's class name before its data, so a null alertType is
        // allowed, and readParcelable restores it with this class's loader.
        parcel.writeParcelable(alertType, flags)
        // Nullable enums are written as a presence flag followed by the value
        if (action == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // After the flag, each enum writes its own data; for the workflow that data is its
            // name string, which its CREATOR reads back.
            action.writeToParcel(parcel, flags)
        }
        if (workflow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            workflow.writeToParcel(parcel, flags)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            status.writeToParcel(parcel, flags)
        }
        // These twelve strings must stay in the same order as the last twelve reads in CREATOR,
        // because a parcel holds no field names.
        parcel.writeString(permission)
        parcel.writeString(requestingUserId)
        parcel.writeString(requestingUserName)
        parcel.writeString(requestingNotes)
        parcel.writeString(respondingUserId)
        parcel.writeString(respondingUserName)
        parcel.writeString(respondingNotes)
        parcel.writeString(customerSearchString)
        parcel.writeString(notificationId)
        parcel.writeString(requestId)
        parcel.writeString(createdUtc)
        parcel.writeString(closedUtc)
    }

    /**
     * The parameters leadId, respondingUserName, respondingNotes, action, workflow and
     * notificationId shadow the properties, so the request takes those values from the arguments.
     * requestingUser, requestingUserName, requestingNotes, requestId, customerName and
     * customerSearchString come from this context. userId feeds both the first argument, parsed
     * with toLongOrNull ("42" gives 42, "abc" gives null), and requestingUser as text.
     * currentUserId 7 becomes respondingUser "7". dealerId and customerId call toString on a
     * nullable value, so null becomes the text "null".
     */
    fun generateUpdateContext(
        currentUserId: Long,
        respondingUserName: String,
        respondingNotes: String,
        action: PermissionOverrideAction,
        workflow: PermissionOverrideWorkflow?,
        notificationId: String,
        audience: List<Long>,
        leadId: String?
    ): UserPermissionOverrideRequest {
        return UserPermissionOverrideRequest(
            userId?.toLongOrNull(),
            dealerId = dealerId.toString(),
            customerId = customerId.toString(),
            leadId = leadId,
            customerName = customerName,
            requestingUser = userId,
            requestingUserName = requestingUserName,
            respondingUser = currentUserId.toString(),
            respondingUserName = respondingUserName,
            action = action,
            workflow = workflow,
            requestId = requestId,
            notificationId = notificationId,
            requestingNotes = requestingNotes,
            respondingNotes = respondingNotes,
            audience = audience,
            customerSearchString = customerSearchString
        )
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PermissionOverrideContext> {
            override fun createFromParcel(parcel: Parcel): PermissionOverrideContext {
                // Kotlin evaluates arguments left to right, so the reads follow the write order.
                // Each takeIf consumes the presence int: 0 gives null and the next read is the
                // following flag, and any other value lets that enum's CREATOR read the value.
                return PermissionOverrideContext(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(PermissionOverrideContext::class.java.classLoader),
                    PermissionOverrideAction.CREATOR.takeIf { parcel.readInt() != 0 }?.createFromParcel(parcel),
                    PermissionOverrideWorkflow.CREATOR.takeIf { parcel.readInt() != 0 }?.createFromParcel(parcel),
                    PermissionOverrideStatus.CREATOR.takeIf { parcel.readInt() != 0 }?.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
            }

            override fun newArray(size: Int): Array<PermissionOverrideContext?> {
                return arrayOfNulls(size)
            }
        }
    }
}
