/*
 * Holds one appointment record that Gson fills from JSON, using the keys in each @SerializedName.
 * The record can be passed between Android components as a Parcelable and shown as a dashboard
 * list item. Sorting puts records in start-time order.
 */
package com.privivel.vinconnect.appointment.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.privivel.vinconnect.dashboard.models.DashboardListItem
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Parcelize writes and reads every constructor property. Data-class equality and hashCode also use
 * all of them, so changing the mutable status changes how an item compares with equals.
 */
@Parcelize
data class AppointmentListItem(
	@Expose @SerializedName("fullName") val name: String?,
	@Expose @SerializedName("vehicle") val vehicle: String?,
	@Expose @SerializedName("userFirstName") val userFirstName: String?,
	@Expose @SerializedName("userLastName") val userLastName: String?,
	@Expose @SerializedName("status") var status: AppointmentStatus?,
	@Expose @SerializedName("appointmentTypeName") val type: AppointmentType?,
	@Expose @SerializedName("globalCustomerAppointmentId") val appointmentId: Long,
	@Expose @SerializedName("globalCustomerId") val globalCustomerId: Long,
	@Expose @SerializedName("startTimeUtc") val startDate: Date?,

	@Expose @SerializedName("createdFirstName") val createdFirstName: String?,
	@Expose @SerializedName("createdLastName") val createdLastName: String?,
	@Expose @SerializedName("lastEditedFirstName") val lastEditedFirstName: String?,
	@Expose @SerializedName("lastEditedLastName") val lastEditedLastName: String?,
	@Expose @SerializedName("confirmedFirstName") val confirmedFirstName: String?,
	@Expose @SerializedName("confirmedLastName") val confirmedLastName: String?,
	@Expose @SerializedName("completedFirstName") val completedFirstName: String?,
	@Expose @SerializedName("completedLastName") val completedLastName: String?,
	@Expose @SerializedName("rescheduledByUserId") val rescheduledByUserId: Long?,
	@Expose @SerializedName("rescheduledFirstName") val rescheduledFirstName: String?,
	@Expose @SerializedName("rescheduledLastName") val rescheduledLastName: String?,

	@Expose @SerializedName("dealerId") val dealerId: Long?,
	@Expose @SerializedName("leadStatusId") val leadStatusId: Long?,
	@Expose @SerializedName("autoLeadId") val autoLeadId: Long?,
	@Expose @SerializedName("endTimeUtc") val endTimeUtc: Date?,
	@Expose @SerializedName("completed") val completed: Boolean?,
	@Expose @SerializedName("createdByUserId") val createdByUserId: Long?,
	@Expose @SerializedName("createdUtc") val createdUtc: Date?,
	@Expose @SerializedName("lastEditByUserId") val lastEditByUserId: Long?,
	@Expose @SerializedName("lastUpdatedUtc") val lastUpdatedUtc: Date?,
	@Expose @SerializedName("confirmedByUserId") val confirmedByUserId: Long?,
	@Expose @SerializedName("confirmedUtc") val confirmedUtc: Date?,
	@Expose @SerializedName("completedByUserId") val completedByUserId: Long?,
	@Expose @SerializedName("completedUtc") val completedUtc: Date?,
	@Expose @SerializedName("rescheduledUtc") val rescheduledUtc: Date?,
	@Expose @SerializedName("subject") val subject: String?,
	@Expose @SerializedName("memo") val memo: String?,
	@Expose @SerializedName("assignedToUserId") val assignedToUserId: Long?
) : Parcelable, Comparable<AppointmentListItem>, DashboardListItem() {

    // Orders items by start time, earliest first, and places any item without a start time after
    // every dated item.
    override fun compareTo(other: AppointmentListItem): Int {
        // When both items have a start time, Date.compareTo decides the order. For example, a 9:00
        // item compared with a 10:00 item returns a negative number.
        if(startDate != null && other.startDate != null) {
            return startDate.compareTo(other.startDate)
        }

        // Undated items sort after all dated items and count as equal to each other.
        if(startDate == null && other.startDate == null) {
            return 0
        }
        // Exactly one start time is null here. If this item is the undated one, 1 moves it later;
        // otherwise -1 keeps this dated item ahead of the other.
        return if(startDate == null) 1 else -1
    }

	// Joins whichever of the two name parts are non-null with one space. Both null gives "", and a
	// first name of "" with "Smith" gives " Smith".
	fun getSalesPersonName() = listOf(userFirstName, userLastName).asSequence()
		.filterNotNull()
		.joinToString(" ")

	// A null vehicle becomes "" so callers never receive null.
	fun getVehicleString() = vehicle ?: ""
}
