package com.privivel.vinconnect.text.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * ContactInfo data model
 */
class ContactInfo(
    @field:SerializedName("From") @field:Expose val userPhoneNumber: TextPhoneNumber,
    @field:SerializedName("To") @field:Expose val customerPhoneNumbers: Array<TextPhoneNumber>
)
