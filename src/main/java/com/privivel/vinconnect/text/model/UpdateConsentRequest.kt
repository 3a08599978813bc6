/*
 * Holds one consent change for a dealer and channel value. Gson writes it under the capitalized
 * JSON names given in each SerializedName.
 */
package com.privivel.vinconnect.text.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateConsentRequest(
    @SerializedName("DealerId")
    @Expose
    val dealerId: Long,

    @SerializedName("ChannelValue")
    @Expose
    val channelValue: String,

    @SerializedName("IsSubscribed")
    @Expose
    val subscribed: Boolean,

    @SerializedName("GlobalCustomerId")
    @Expose
    val globalCustomerId: Int,

    @SerializedName("SubscriptionType")
    @Expose
    val subscriptionType: String
)
