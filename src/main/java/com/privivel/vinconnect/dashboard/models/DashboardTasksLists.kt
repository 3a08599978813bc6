/*
 * Groups dashboard task items into six nullable lists (alerts, new, followUp, reply, overdue,
 * service), each marked @Expose for Gson. The class is Parcelable so it can be passed through
 * Android Parcels. getTasksFromType selects one list by DashboardListType. writeToParcel and
 * CREATOR.createFromParcel must read and write the same fields in the same order. Each task item
 * delegates its own encoding to DashboardTaskListItem.
 */
package com.privivel.vinconnect.dashboard.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class DashboardTasksLists(@field:Expose val alerts: MutableList<DashboardTaskListItem>?,
                               @field:Expose val new: MutableList<DashboardTaskListItem>?,
                               @field:Expose val followUp: MutableList<DashboardTaskListItem>?, @field:Expose val reply:
                               MutableList<DashboardTaskListItem>?, @field:Expose val overdue: MutableList<DashboardTaskListItem>?,
                               @field:Expose val service: MutableList<DashboardTaskListItem>?) :
        Parcelable {

    /**
     * Only the five listed types return a list. Any other type, including null, returns null, so
     * the service list can only be reached through its property.
     */
    fun getTasksFromType(type: DashboardListType?): MutableList<DashboardTaskListItem>? {
        return when (type) {
            DashboardListType.ALERTS -> alerts
            DashboardListType.NEW_LEADS -> new
            DashboardListType.REPLIES -> reply
            DashboardListType.FOLLOW_UPS -> followUp
            DashboardListType.OVERDUE -> overdue
            else -> null
        }
    }



    /**
     * Each list is written as a presence flag (0 for null, 1 otherwise), then its size and each
     * item in turn. A two-item alerts list starts the parcel as 1, 2, item, item. An empty list
     * writes 1, 0, so it stays distinct from null. The field order alerts, new, followUp, reply,
     * overdue, service must match createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (alerts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(alerts.size)
            alerts.forEach { taskList ->
                taskList.writeToParcel(parcel, flags)
            }
        }
        if (new == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(new.size)
            new.forEach { taskList ->
                taskList.writeToParcel(parcel, flags)
            }
        }
        if (followUp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(followUp.size)
            followUp.forEach { taskList ->
                taskList.writeToParcel(parcel, flags)
            }
        }
        if (reply == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reply.size)
            reply.forEach { taskList ->
                taskList.writeToParcel(parcel, flags)
            }
        }
        if (overdue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(overdue.size)
            overdue.forEach { taskList ->
                taskList.writeToParcel(parcel, flags)
            }
        }
        if (service == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(service.size)
            service.forEach { taskList ->
                taskList.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Returns 0, meaning no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable framework looks up this CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DashboardTasksLists> {
        override fun createFromParcel(parcel: Parcel): DashboardTasksLists {
            // A flag of 0 gives null. Any other value reads a size, then builds that many items
            // through DashboardTaskListItem.CREATOR, consuming them in the order they were
            // written. Each non-null list comes back as a new ArrayList.
            val alerts = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<DashboardTaskListItem>().apply {
                    (0 until size).forEach { _ ->
                        add(DashboardTaskListItem.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            val new = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<DashboardTaskListItem>().apply {
                    (0 until size).forEach { _ ->
                        add(DashboardTaskListItem.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            val followUp = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<DashboardTaskListItem>().apply {
                    (0 until size).forEach { _ ->
                        add(DashboardTaskListItem.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            val reply = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<DashboardTaskListItem>().apply {
                    (0 until size).forEach { _ ->
                        add(DashboardTaskListItem.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            val overdue = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<DashboardTaskListItem>().apply {
                    (0 until size).forEach { _ ->
                        add(DashboardTaskListItem.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            // Service is read last, matching its position at the end of writeToParcel.
            val service = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<DashboardTaskListItem>().apply {
                    (0 until size).forEach { _ ->
                        add(DashboardTaskListItem.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            // The argument order follows the constructor, not the parcel layout, although the two
            // happen to coincide.
            return DashboardTasksLists(
                    alerts, new, followUp, reply, overdue, service
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<DashboardTasksLists?> {
            return arrayOfNulls(size)
        }
    }

}
