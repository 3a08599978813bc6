/*
 * Holds the server's reply to a consent update, read by Gson from capitalized JSON keys. The state
 * comes back as an integer, and the ids arrive as a nested ConsentResponseIds object.
 */
package com.privivel.vinconnect.text.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateConsentResponse(
    @SerializedName("SubscriptionType")
    @Expose
    val subscriptionType: String,

    @SerializedName("ChannelValue")
    @Expose
    val channelValue: String,

    @SerializedName("SubscriptionState")
    @Expose
    val subscriptionState: Int,

    @SerializedName("Ids")
    @Expose
    val ids: ConsentResponseIds
)
