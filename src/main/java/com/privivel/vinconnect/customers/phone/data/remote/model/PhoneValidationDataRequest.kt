/*
 * Request body with a dealer id and the phone numbers to validate; Gson writes the list under the
 * JSON key phoneNumbers.
 */
package com.privivel.vinconnect.customers.phone.data.remote.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PhoneValidationDataRequest (
    @Expose
    val dealerId: String,
    @Expose
    @SerializedName("phoneNumbers")
    val phoneNumberList: List<String>
)
