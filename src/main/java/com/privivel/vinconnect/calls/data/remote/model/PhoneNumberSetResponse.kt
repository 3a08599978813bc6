/*
 * Serializable payload with two optional lists of contact phone numbers, customer and agent, both
 * defaulting to null.
 */
package com.privivel.vinconnect.calls.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class PhoneNumberSetResponse(
    val customerPhoneNumbers: List<ContactPhoneNumberResponse>? = null,
    val agentPhoneNumbers: List<ContactPhoneNumberResponse>? = null
)
