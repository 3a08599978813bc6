/*
 * Closes the picker dialog, if there is one, and reports that the list failed to load.
 */
package com.privivel.vinconnect.appointment

internal fun AppointmentDetailsFragment.assignedToOptionsFailed() {
    dialog?.dismiss()
    onError("Failed to load list")
}
