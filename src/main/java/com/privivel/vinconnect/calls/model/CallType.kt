package com.privivel.vinconnect.calls.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Accepts both the full word and the one-letter code when reading; writes always use the full
 * word.
 */
enum class CallType {
    @Expose
    @SerializedName(value = "Inbound", alternate = ["I"])
    INBOUND,

    @Expose
    @SerializedName(value = "Outbound", alternate = ["O"])
    OUTBOUND
}
