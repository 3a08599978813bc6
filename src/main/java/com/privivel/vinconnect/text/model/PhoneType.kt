/*
 * Lists phone categories that Gson maps from the JSON strings Home, Cell and Work.
 */
package com.privivel.vinconnect.text.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class PhoneType {
    @Expose
    @SerializedName("Home")
    HOME,

    @Expose
    @SerializedName("Cell")
    CELL,

    @Expose
    @SerializedName("Work")
    WORK
}
