package com.privivel.vinconnect.appointment.model

import com.privivel.vinconnect.appointment.AppointmentListFragment
import java.util.Date

interface AppointmentListCallback {
    /**
     * Called with the array of appointments that was received.
     */
    fun onAppointmentsReceived(appointments: Array<RemoteAppointment>)

    /**
     * Reports a status change of the list, using the StatusChange type defined in
     * AppointmentListFragment.
     */
    fun onStatusChange(statusChange: AppointmentListFragment.StatusChange)

    /**
     * Called when an appointment is selected.
     */
    fun onAppointmentSelected(listItem: RemoteAppointment)

    /**
     * Called when the selected date changes, with the date and its formatted text.
     */
    fun onDateChanged(date: Date, formattedDate: String)
}
