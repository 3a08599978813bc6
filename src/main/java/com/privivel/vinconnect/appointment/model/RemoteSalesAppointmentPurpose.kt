/*
 * Lists the remote appointment purposes, each pairing the value sent to the server with a string
 * resource that toString resolves for display.
 */
package com.privivel.vinconnect.appointment.model

import com.privivel.vinconnect.R
import com.privivel.vinconnect.util.StringUtils

enum class RemoteSalesAppointmentPurpose(var serverParam: String, var stringId: Int) {

    SALES_APPOINTMENT("SALES_APPOINTMENT", R.string.remote_appt_sales_appointment),
    DELIVERY("DELIVERY", R.string.remote_appt_delivery),
    APPRAISAL("APPRAISAL", R.string.remote_appt_appraisal),
    OTHER("OTHER", R.string.remote_appt_other);

    override fun toString(): String {
        return StringUtils.s(stringId)
    }
}
