/*
 * Holds a permission-override notification and makes it Parcelable by hand. writeToParcel emits
 * fields in a fixed order, putting an int flag of 1 or 0 before the nullable audience, context and
 * priority, and Creator.createFromParcel reads them back in exactly that order, so any change on
 * one side must be mirrored on the other. convertToRequestContext flattens the notification and
 * its context into a request context, parsing string ids into numbers.
 */
package com.privivel.vinconnect.core.pushnotifications.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.privivel.vinconnect.core.pushnotifications.model.contexts.PermissionOverrideContext
import com.privivel.vinconnect.repositories.notifications.NotificationItem
import com.privivel.vinconnect.repositories.notifications.PushNotificationChannel
import com.privivel.vinconnect.repositories.notifications.PushNotificationPriority
import com.privivel.vinconnect.vinbox.model.PermissionOverrideRequestContext

class PermissionOverrideNotificationItem(
    @Expose override var _id: String? = null,
    @Expose override var audience: List<Long>? = null,
    @Expose override var context: PermissionOverrideContext? = null,
    @Expose override var priority: PushNotificationPriority? = null,
    @Expose var alertType: PushNotificationChannel? = null,
    @Expose var createdUtc: String? = null,
    @Expose var updatedUtc: String? = null
) : NotificationItem<PermissionOverrideContext>, Parcelable {

    /**
     * Ids arrive as strings; missing or non-numeric values become 0, so "42" gives 42 but "42a" or
     * null gives 0.
     */
    fun convertToRequestContext(): PermissionOverrideRequestContext = PermissionOverrideRequestContext(
        customerId = context?.customerId?.toLongOrNull() ?: 0,
        dealerId = context?.dealerId?.toLongOrNull() ?: 0,
        searchString = context?.customerSearchString.orEmpty(),
        currentUserId = context?.userId?.toLongOrNull() ?: 0,
        audience = this.audience,
        requestId = this.context?.requestId,
        requestingUserName = this.context?.requestingUserName,
        workflow = this.context?.workflow,
        customerName = context?.customerName,
        managerNotes = context?.respondingNotes,
        approvingManager = context?.respondingUserName,
        salesNotes = context?.requestingNotes,
        status = context?.status,
        action = this.context?.action,
        fullContext = this.context,
        notificationId = this._id
    )


    companion object {
        @JvmField val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<PermissionOverrideNotificationItem> {
        override fun createFromParcel(parcel: Parcel): PermissionOverrideNotificationItem {
            // Arguments are read in constructor order, which must match writeToParcel; for
            // audience, context and priority a flag of 0 means null, context is then read by its
            // own Creator, and priority is a constant name that valueOf rejects if unknown.
            return PermissionOverrideNotificationItem(
                parcel.readString(),
                (parcel.readInt().takeIf { it != 0/*NULL*/ }?.let {
                    // A nonzero flag means the next int is the element count, followed by that
                    // many longs.
                    val l = parcel.readInt()
                    mutableListOf<Long>().apply { (0..<l).forEach { _ -> add(parcel.readLong()) } }
                }),
                parcel.readInt().takeIf { it != 0/*NULL*/ }?.let { PermissionOverrideContext.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0/*NULL*/ }?.let { PushNotificationPriority.valueOf(parcel.readString()!!) },
                parcel.readParcelable(PermissionOverrideNotificationItem::class.java.classLoader),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PermissionOverrideNotificationItem?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_id)

        // For audience [5, 7] this writes 1, 2, 5, 7; for null it writes only 0.
        audience?.also {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach {  x -> dest.writeLong(x) }
        } ?: dest.writeInt(0)

        // The context writes its own fields after the flag, matching
        // PermissionOverrideContext.CREATOR on the read side.
        context?.also {
            dest.writeInt(1)
            context?.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        // Priority travels as its constant name, so the reader's valueOf fails if that constant is
        // renamed.
        priority?.also {
            dest.writeInt(1)
            dest.writeString(priority?.name)
        } ?: dest.writeInt(0)

        // writeParcelable records null itself, so alertType needs no separate flag.
        dest.writeParcelable(alertType, flags)
        dest.writeString(createdUtc)
        dest.writeString(updatedUtc)
    }
}
