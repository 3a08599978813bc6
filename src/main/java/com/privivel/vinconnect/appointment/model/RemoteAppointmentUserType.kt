/*
 * Enumerates roles a user can hold on an appointment, pairing each server string with a string
 * resource for its label. Unlike the location type, it offers no lookup from a server string; each
 * serverParam equals its constant name, so valueOf resolves known values and throws on unknown
 * ones.
 */
package com.privivel.vinconnect.appointment.model

import com.privivel.vinconnect.R
import com.privivel.vinconnect.util.StringUtils

enum class RemoteAppointmentUserType(var serverParam: String,
                                         var stringId: Int) {
    MANAGER("MANAGER", R.string.remote_appt_type_manager),
    BUSINESS_DEVELOPMENT_AGENT("BUSINESS_DEVELOPMENT_AGENT", R.string.remote_appt_type_biz_dev_agent),
    SALES_REPRESENTATIVE("SALES_REPRESENTATIVE", R.string.remote_appt_type_sales_rep),
    SERVICE_REPRESENTATIVE("SERVICE_REPRESENTATIVE", R.string.remote_appt_type_service_rep),
    CUSTOMER_SERVICE_AGENT("CUSTOMER_SERVICE_AGENT", R.string.remote_appt_type_customer_service),
    PARTS_DEPARTMENT_REPRESENTATIVE("PARTS_DEPARTMENT_REPRESENTATIVE", R.string.remote_appt_type_parts_dept),
    SERVICE_DEPARTMENT_REPRESENTATIVE("SERVICE_DEPARTMENT_REPRESENTATIVE", R.string.remote_appt_type_service_dept),
    SPLIT_SALES_REPRESENTATIVE("SPLIT_SALES_REPRESENTATIVE", R.string.remote_appt_type_split_sales);

    /**
     * Returns the label from the string resource, not the wire value.
     */
    override fun toString(): String {
        return StringUtils.s(stringId)
    }
}
