/*
 * The Gson model for a list response holds a success flag, the data items and server messages, and
 * accepts both capitalized and lowercase JSON keys.
 */
package com.privivel.vinconnect.net

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DataListResult<T> {

    /**
     * Gets the value of the success property.
     */
    @Expose
    @SerializedName(alternate = ["success"], value = "Success")
    var isSuccess: Boolean = false
        /**
         * Only Gson, by reflection, or this class can set the flag.
         */
        private set
    @Expose
    @SerializedName(alternate = ["data"], value = "Data")
    val items: List<T> = emptyList()
    @Expose
    @SerializedName(alternate = ["messages"], value = "Messages")
    val messages: List<String> = emptyList()
}
