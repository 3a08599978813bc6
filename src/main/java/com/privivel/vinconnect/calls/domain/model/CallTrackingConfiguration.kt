/*
 * Groups optional customer and agent phone number lists, where null means none were supplied.
 */
package com.privivel.vinconnect.calls.domain.model

data class CallTrackingConfiguration(
    val customerPhoneNumbers: List<UserConfiguredPhoneNumber>? = null,
    val agentPhoneNumbers: List<UserConfiguredPhoneNumber>? = null,
)
