/*
 * Request body naming the dealer and the auto ids to add as a lead's vehicles of interest.
 */
package com.privivel.vinconnect.leads.data.remote

import com.google.gson.annotations.Expose

data class PostVehicleOfInterestRequest (
    @Expose(serialize = true)
    val dealerId: Long,
    @Expose(serialize = true)
    val autoIds: List<Long>
)
