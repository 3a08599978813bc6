/*
 * Holds a call tracking status record of nullable flags, a reason, an access level and provider
 * details, with every property defaulting to null.
 */
package com.privivel.crm_authentication.domain.model

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates the serializer here, and because every property has a default,
 * keys missing from the input decode to null rather than failing.
 */
@Serializable
data class CallTrackingSettings(
    val callTrackingEnabled: Boolean? = null,
    val dealerOptedForCallTracking: Boolean? = null,
    val dealerHasTwilioAccount: Boolean? = null,
    val agentHasRegisteredNumber: Boolean? = null,
    val reason: String? = null,
    val callTrackingAccessLevel: Long? = null,
    val providerName: String? = null,
    val providerId: Long? = null
)
