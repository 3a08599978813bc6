/*
 * Names the side of an attachment; Gson uses each @SerializedName, while toString returns str, so
 * AGE prints as "Page".
 */
package com.privivel.vinconnect.customers.attachments.model

import com.google.gson.annotations.SerializedName

enum class AttachmentSide(var str: String) {
    @SerializedName("Other") OTHER("Other"),
    @SerializedName("Front") FRONT("Front"),
    @SerializedName("Back") BACK("Back"),
    @SerializedName("Age") AGE("Page");

    override fun toString(): String {
        return str
    }
}
