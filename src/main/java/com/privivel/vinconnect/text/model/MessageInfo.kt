/*
 * Part of the JSON payload: it marks a message as type TextMessage and nests contact info built
 * once from the sender and recipient numbers.
 */
package com.privivel.vinconnect.text.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MessageInfo(fromPhoneNumber: TextPhoneNumber, toPhoneNumbers: Array<TextPhoneNumber>) {

    @SerializedName("type")
    @Expose
    private val type = "TextMessage"

    @SerializedName("ContactInfo")
    @Expose
    private val contactInfo = ContactInfo(fromPhoneNumber, toPhoneNumbers)
}
