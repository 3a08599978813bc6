/*
 * Holds an appointment's postal address, where every part may be null; isEmpty is true only when
 * all four parts are null or empty.
 */
package com.privivel.vinconnect.appointment.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

/**
 * isEmpty lives in the class body, so it is left out of the parcel and of the generated equals.
 */
@Parcelize
data class RemoteAppointmentAddress (
        @Expose
        var streetAddress: String?,

        @Expose
        var city: String?,

        @Expose
        var state: String?,

        @Expose
        var postalCode: String?
): Parcelable {

    /** Flag for empty address fields  */
    val isEmpty: Boolean
        get() = streetAddress.isNullOrEmpty() &&
                city.isNullOrEmpty() &&
                state.isNullOrEmpty() &&
                postalCode.isNullOrEmpty()
}
