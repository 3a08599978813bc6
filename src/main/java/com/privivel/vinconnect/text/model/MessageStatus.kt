package com.privivel.vinconnect.text.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Several server strings collapse into one constant, for example Processing and Deferred both read
 * as SENDING.
 */
enum class MessageStatus(val id: Int) {

    /**
     * NEW has no SerializedName, so it only matches the server text "NEW" and is mostly set
     * locally as the default.
     */
    NEW(0),

    @Expose
    @SerializedName("Delivered") //This is what the server sends
    SENT(1),

    @Expose
    @SerializedName(value = "Pending", alternate = ["Processing", "Deferred"])
    SENDING(2),

    @Expose
    @SerializedName(value = "Invalid", alternate = ["Cancelled"]) //This is what the server sends
    ERROR(3),

    @Expose
    @SerializedName("PendingOptIn")
    PENDING(4);
}
