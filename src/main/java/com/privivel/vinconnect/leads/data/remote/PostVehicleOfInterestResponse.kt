/*
 * Wraps one integer status code, marked for both kotlinx serialization and Gson exposure.
 */
package com.privivel.vinconnect.leads.data.remote

import com.google.gson.annotations.Expose
import kotlinx.serialization.Serializable

@Serializable
data class PostVehicleOfInterestResponse(

    @Expose
    val statusCode: Int
)
