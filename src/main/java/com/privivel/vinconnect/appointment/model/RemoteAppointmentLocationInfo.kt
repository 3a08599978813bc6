/*
 * Parcelable data holder for an appointment's location; @Expose marks every field for Gson, and
 * only type has no null default, so it must be passed.
 */
package com.privivel.vinconnect.appointment.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

@Parcelize
data class RemoteAppointmentLocationInfo(
    @Expose
    var type: String?,
    @Expose
    var name: String? = null,
    @Expose
    var address: RemoteAppointmentAddress? = null,
    @Expose
    var virtualUrl: String? = null) : Parcelable
