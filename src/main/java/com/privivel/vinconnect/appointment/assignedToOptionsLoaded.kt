/*
 * Stores the loaded sales reps as dealer users and fills the dialog with them. It then reselects
 * the last user, after the items are in place.
 */
package com.privivel.vinconnect.appointment

internal fun AppointmentDetailsFragment.assignedToOptionsLoaded() {
    vehicleSourceData.dealerUsers = settings.salesReps
    dialog?.setItems(vehicleSourceData.dealerUsers)

    dialog?.setSelected(lastUser())
}
