/*
 * Declares the callbacks an appointment list receives when appointments update, their status
 * changes, or a date is chosen.
 */
package com.privivel.vinconnect.appointment.model

import com.privivel.vinconnect.appointment.AppointmentListFragment
import java.util.Date

interface AppointmentList {
    fun appointmentUpdated()
    fun statusChanged(statusChange: AppointmentListFragment.StatusChange)
    fun dateSelected(date: Date)
}
