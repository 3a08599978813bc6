/*
 * Parcelable Gson model of an appointment user; all three fields are nullable but have no
 * defaults.
 */
package com.privivel.vinconnect.appointment.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

@Parcelize
data class RemoteAppointmentUser(
    @Expose
    var id: Long?,
    @Expose
    var firstName: String?,
    @Expose
    var lastName: String?) : Parcelable
