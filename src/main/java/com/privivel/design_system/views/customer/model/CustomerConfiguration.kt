/*
 * Holds a customer's contact, vehicle, sales rep, address and lead details as one value for
 * display. Only name, lead status colour and image URL must be given; every other field defaults
 * to null.
 */
package com.privivel.design_system.views.customer.model

import androidx.compose.ui.graphics.Color

data class CustomerConfiguration(
    val name: String,
    val homePhone: String? = null,
    val cellPhone: String? = null,
    val workPhone: String? = null,
    val primaryEmailAddress: String? = null,
    val secondaryEmailAddress: String? = null,
    val primaryVehicle: String? = null,
    val salesRep: String? = null,
    val address: String? = null,
    val leadStatus: String? = null,
    val leadStatusColor: Color,
    val leadCreatedDate: String? = null,
    val imageUrl: String,
    val isHot: Boolean? = null
)
