/*
 * Lists appointment statuses, pairing each server string with a string resource for its display
 * label.
 */
package com.privivel.vinconnect.appointment.model

import com.privivel.vinconnect.R
import com.privivel.vinconnect.util.StringUtils

enum class RemoteAppointmentStatus(var serverParam: String,
                                       var stringId: Int) {
    ACTIVE("ACTIVE", R.string.remote_appt_status_active),
    MISSED("MISSED", R.string.remote_appt_status_missed),
    COMPLETED("COMPLETED", R.string.remote_appt_status_completed),
    CANCELLED("CANCELLED", R.string.remote_appt_status_cancelled);

    /**
     * Yields the resource text, not the constant name, so comparisons with server data need
     * serverParam or name.
     */
    override fun toString(): String {
        return StringUtils.s(stringId)
    }
}
