/*
 * Groups a contact's phones, emails and addresses as Gson-mapped lists. Each list is nullable, so
 * callers must handle an absent list as well as an empty one.
 */
package com.privivel.vinconnect.customers.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Contact(
        @Expose
        @SerializedName("phones")
        val phones: List<Phone>?,
        @Expose
        @SerializedName("emails")
        val emails: List<Email>?,
        @Expose
        @SerializedName("addresses")
        val addresses: List<Address>?
)
