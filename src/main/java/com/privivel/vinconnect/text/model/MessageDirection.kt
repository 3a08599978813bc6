/*
 * Direction of a message; Gson maps the JSON values Inbound and Outbound to these constants.
 */
package com.privivel.vinconnect.text.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class MessageDirection {
    @Expose(serialize = false)
    @SerializedName("Inbound")
    INBOUND,

    @Expose(serialize = false)
    @SerializedName("Outbound")
    OUTBOUND
}
