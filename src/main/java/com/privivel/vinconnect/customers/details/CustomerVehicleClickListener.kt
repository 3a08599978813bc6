/*
 * Callback contract for reacting to a click on a lead vehicle item.
 */
package com.privivel.vinconnect.customers.details

import com.privivel.vinconnect.leads.models.LeadVehicle

interface CustomerVehicleClickListener {
    fun onCustomerVehicleClicked(vehicleItem: LeadVehicle)
}
