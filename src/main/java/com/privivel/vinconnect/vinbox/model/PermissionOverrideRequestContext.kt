/*
 * Carries the state of a permission-override request (customer, dealer, current user, notes,
 * status, workflow and audience) and passes it between Android components as a Parcelable.
 * writeToParcel and the CREATOR's createFromParcel define one wire format, so both must visit the
 * fields in the same order. Nullable fields that are not strings are preceded by an int presence
 * flag, where 0 means null. updateFromNotificationItem overwrites the notification-derived fields
 * in place from a pushed item.
 */
package com.privivel.vinconnect.vinbox.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.privivel.vinconnect.core.pushnotifications.model.PermissionOverrideAction
import com.privivel.vinconnect.core.pushnotifications.model.PermissionOverrideNotificationItem
import com.privivel.vinconnect.core.pushnotifications.model.PermissionOverrideStatus
import com.privivel.vinconnect.core.pushnotifications.model.PermissionOverrideWorkflow
import com.privivel.vinconnect.core.pushnotifications.model.contexts.KnownContext
import com.privivel.vinconnect.core.pushnotifications.model.contexts.PermissionOverrideContext
import com.privivel.vinconnect.repositories.notifications.NotificationItem

/**
 * Most properties are var so they can be filled in after construction. The data-class equals and
 * hashCode include these mutable values, so changing one alters the object's hash.
 */
data class PermissionOverrideRequestContext(
  val customerId: Long,
  val dealerId: Long,
  val searchString: String,
  val currentUserId: Long,
  var isManager: Boolean = false,
  var isPrefetched: Boolean? = null,
  val requestingUserName: String? = null,
  var workflow: PermissionOverrideWorkflow? = null,
  var customerName: String? = null,
  var managerNotes: String? = null,
  val bundle: Bundle? = null,
  var approvingManager: String? = null,
  var salesNotes: String? = null,
  var status: PermissionOverrideStatus? = null,
  var action: PermissionOverrideAction? = null,
  var audience: List<Long>? = null,
  var requestId: String? = null,
  var fullContext: PermissionOverrideContext? = null,
  var notificationId: String? = null,
) : Parcelable {

  /**
   * The order of writes here is the parcel layout that createFromParcel reads back. Adding,
   * removing or reordering a field in one place without the other misaligns every later read.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(customerId)
    parcel.writeLong(dealerId)
    parcel.writeString(searchString)
    parcel.writeLong(currentUserId)
    parcel.writeInt(if (isManager) 1 else 0)

    // A nullable Boolean takes one or two ints. For example, null writes just 0, false writes 1
    // then 0, and true writes 1 then 1.
    if (isPrefetched == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (isPrefetched!!) 1 else 0)
    }

    // writeString accepts null itself, so string fields need no separate presence flag.
    parcel.writeString(requestingUserName)

    if (workflow == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // A nested Parcelable writes its fields inline after the flag. Reading depends on its
      // CREATOR consuming exactly what it wrote.
      workflow!!.writeToParcel(parcel, flags)
    }

    parcel.writeString(customerName)

    parcel.writeString(managerNotes)
    parcel.writeBundle(bundle)
    parcel.writeString(approvingManager)
    parcel.writeString(salesNotes)

    if (status == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      status!!.writeToParcel(parcel, flags)
    }

    if (action == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      action!!.writeToParcel(parcel, flags)
    }
    // The audience is written as a flag, a size, then each Long. For example, [7, 9] writes 1, 2,
    // 7, 9. An empty list writes 1, 0 and is read back as an empty list, not as null.
    if (audience == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(audience!!.size)
      for (audienceInt in audience!!) {
        parcel.writeLong(audienceInt)
      }
    }

    parcel.writeString(requestId)

    if (fullContext == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      fullContext!!.writeToParcel(parcel, flags)
    }

    parcel.writeString(notificationId)
  }

  /**
   * Returns 0, declaring that the parcel holds no special objects such as file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  /**
   * If the item is not a PermissionOverrideNotificationItem, the safe cast yields null and every
   * field taken from it is reset to null, discarding earlier values.
   */
  fun updateFromNotificationItem(notificationItem: NotificationItem<KnownContext>) {
    val overrideNotification = notificationItem as? PermissionOverrideNotificationItem
    requestId = overrideNotification?.context?.requestId
    // This cast requires the context to be a PermissionOverrideContext. Otherwise it throws
    // ClassCastException after requestId has already been overwritten.
    fullContext = notificationItem.context as PermissionOverrideContext
    audience = overrideNotification?.audience
    notificationId = overrideNotification?._id
    status = overrideNotification?.context?.status
    workflow = overrideNotification?.context?.workflow
    salesNotes = overrideNotification?.context?.requestingNotes
    managerNotes = overrideNotification?.context?.respondingNotes
    approvingManager = overrideNotification?.context?.respondingUserName
  }

  companion object {
    const val KEY = "requestContext"
    @JvmField val CREATOR: Parcelable.Creator<PermissionOverrideRequestContext> =
      object : Parcelable.Creator<PermissionOverrideRequestContext> {
        override fun createFromParcel(parcel: Parcel): PermissionOverrideRequestContext {
          val customerId = parcel.readLong()
          val dealerId = parcel.readLong()

          // readString can return null, so !! asserts the non-null value that writeToParcel wrote
          // for searchString.
          val searchString = parcel.readString()!!
          val currentUserId = parcel.readLong()
          val isManager = parcel.readInt() != 0

          // Any nonzero flag counts as present, matching the 1 written by writeToParcel.
          val isPrefetched = when (parcel.readInt()) {
            0 -> null
            else -> parcel.readInt() != 0
          }

          val requestingUserName = parcel.readString()

          val workflow = when (parcel.readInt()) {
            0 -> null
            else -> PermissionOverrideWorkflow.CREATOR.createFromParcel(parcel)
          }

          val customerName = parcel.readString()
          val managerNotes = parcel.readString()
          // This class's loader is passed so that custom Parcelable values inside the bundle can
          // be resolved.
          val bundle = parcel.readBundle(PermissionOverrideRequestContext::class.java.classLoader)
          val approvingManager = parcel.readString()
          val salesNotes = parcel.readString()

          val status = when (parcel.readInt()) {
            0 -> null
            else -> PermissionOverrideStatus.CREATOR.createFromParcel(parcel)
          }

          val action = when (parcel.readInt()) {
            0 -> null
            else -> PermissionOverrideAction.CREATOR.createFromParcel(parcel)
          }

          val audience = when (parcel.readInt()) {
            0 -> null
            else -> {
              val audienceSize = parcel.readInt()
              // The list is pre-sized to the count read just before it, so adding the elements
              // does not reallocate.
              val audience = ArrayList<Long>(audienceSize)
              for (i in 0 until audienceSize) {
                audience.add(parcel.readLong())
              }
              audience
            }
          }

          val requestId = parcel.readString()

          val fullContext = when (parcel.readInt()) {
            0 -> null
            else -> PermissionOverrideContext.CREATOR.createFromParcel(parcel)
          }

          val notificationId = parcel.readString()

          // The arguments are positional and must follow the constructor's parameter order.
          return PermissionOverrideRequestContext(
            customerId,
            dealerId,
            searchString,
            currentUserId,
            isManager,
            isPrefetched,
            requestingUserName,
            workflow,
            customerName,
            managerNotes,
            bundle,
            approvingManager,
            salesNotes,
            status,
            action,
            audience,
            requestId,
            fullContext,
            notificationId,
          )
        }

        // Supplies an array of nulls of the requested size for platform code that unparcels arrays
        // of this type.
        override fun newArray(size: Int): Array<PermissionOverrideRequestContext?> {
          return arrayOfNulls(size)
        }
      }
  }
}
