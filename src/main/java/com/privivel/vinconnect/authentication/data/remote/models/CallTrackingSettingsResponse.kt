/*
 * Holds call-tracking settings decoded from JSON with kotlinx.serialization, mapping each
 * PascalCase key to a nullable Kotlin property.
 */
package com.privivel.vinconnect.authentication.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key missing from the JSON decodes as null instead of
 * raising a missing-field error.
 */
@Serializable
data class CallTrackingSettingsResponse(
    @SerialName("AgentHasRegisteredNumber") val agentHasRegisteredNumber: Boolean? = null,
    @SerialName("DealerHasTwilioAccount") val dealerHasTwilioAccount: Boolean? = null,
    @SerialName("Reason") val reason: String? = null,
    @SerialName("ProviderId") val providerID: Long? = null,
    @SerialName("CallTrackingAccessLevel") val callTrackingAccessLevel: Long? = null,
    @SerialName("ProviderName") val providerName: String? = null,
    @SerialName("CallTrackingEnabled") val callTrackingEnabled: Boolean? = null,
    @SerialName("DealerOptedForCallTracking") val dealerOptedForCallTracking: Boolean? = null
)
