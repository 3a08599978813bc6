/*
 * Holds a salesperson's appointments, split into past-due, scheduled and service lists, mapped
 * from JSON fields of the same names by Gson.
 */
package com.privivel.vinconnect.appointment.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcelable code from the constructor properties, so the lists can be passed
 * between Android components.
 */
@Parcelize
data class AppointmentSalespersonList(
    @Expose
    @SerializedName("pastDueAppointments")
    val pastDueAppointments: List<AppointmentListItem>,
    @Expose
    @SerializedName("scheduledAppointments")
    val scheduledAppointments: List<AppointmentListItem>,
    @Expose
    @SerializedName("serviceAppointments")
    val serviceAppointments: List<AppointmentListItem>
) : Parcelable
