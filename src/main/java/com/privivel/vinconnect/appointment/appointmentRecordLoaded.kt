/*
 * Copies the loaded remote appointment into the local one, fills in the assigned user's name and
 * any missing end time, then refreshes the controls.
 */
package com.privivel.vinconnect.appointment

import com.privivel.vinconnect.util.StringUtils

import java.util.Date

internal fun AppointmentDetailsFragment.appointmentRecordLoaded() {
    appointment!!.fromRemoteAppointment(remoteAppointment!!)
    // Null first or last names are dropped, so only the present parts are joined with a space.
    assignedUserName = listOf(remoteAppointment!!.assignedUser?.firstName, remoteAppointment!!.assignedUser?.lastName)
        .asSequence().filterNotNull().joinToString(" ")

    // No end time: default to a 30-minute appointment
    if (appointment!!.endTimeUtc == null) {
        // 30 * 60 * 1000 = 1,800,000 ms, computed as an Int and then widened to Long.
        duration = (30 * 60 * 1000).toLong()
        appointment!!.endTimeUtc = Date()
        // Needs a non-null startTimeUtc; a 10:00 start gives a 10:30 end.
        appointment!!.endTimeUtc!!.time = appointment!!.startTimeUtc!!.time + duration
    }

    assignedUserName = StringUtils.join(" ", remoteAppointment!!.assignedUser?.firstName, remoteAppointment!!.assignedUser?.lastName)

    populateControls()
}
