/*
 * Lists where a sales appointment happens; each constant is serialized by its name.
 */
package com.privivel.crm_storage.appointments

import kotlinx.serialization.Serializable

@Serializable
enum class SalesAppointmentLocationType {
    DEALER_ADDRESS,
    CUSTOMER_ADDRESS,
    VIRTUAL,
    REMOTE
}
