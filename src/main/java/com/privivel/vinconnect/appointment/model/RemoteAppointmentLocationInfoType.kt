/*
 * Maps location-type strings from the server to enum constants, each paired with a string resource
 * that supplies its display label.
 */
package com.privivel.vinconnect.appointment.model

import com.privivel.vinconnect.R
import com.privivel.vinconnect.util.StringUtils

enum class RemoteAppointmentLocationInfoType(var serverParam: String,
                                                 var stringId: Int) {
    DEALER_ADDRESS("DEALER_ADDRESS", R.string.remote_appt_loc_dealer),
    CUSTOMER_ADDRESS("CUSTOMER_ADDRESS", R.string.remote_appt_loc_customer),
    VIRTUAL("VIRTUAL", R.string.remote_appt_loc_virtual),
    REMOTE("REMOTE", R.string.remote_appt_loc_remote);

    /**
     * Returns the resource text rather than the constant name, so serverParam, not toString, holds
     * the value the server uses.
     */
    override fun toString(): String {
        return StringUtils.s(stringId)
    }

    companion object {

        // Unknown server values fall back to the dealer address.
        fun fromServerString(serverString: String): RemoteAppointmentLocationInfoType {
            // Linear search by exact, case-sensitive match, so "virtual" matches nothing and
            // yields DEALER_ADDRESS, while "VIRTUAL" yields VIRTUAL.
            val type =
                    RemoteAppointmentLocationInfoType.values()
                    .find { it.serverParam == serverString } ?:
                                RemoteAppointmentLocationInfoType.DEALER_ADDRESS
            return type
        }
    }
}
