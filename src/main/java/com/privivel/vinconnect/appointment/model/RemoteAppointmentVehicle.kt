/*
 * Parcelable Gson model of the vehicle tied to an appointment; every field is nullable with no
 * default, and id and year are Long values.
 */
package com.privivel.vinconnect.appointment.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

@Parcelize
data class RemoteAppointmentVehicle(
    @Expose
    var id: Long?,
    @Expose
    var vehicleType: String?,
    @Expose
    var make: String?,
    @Expose
    var model: String?,
    @Expose
    var year: Long?,
    @Expose
    var trim: String?,
    @Expose
    var stockNumber: String?,
    @Expose
    var inventoryType: String?) : Parcelable
