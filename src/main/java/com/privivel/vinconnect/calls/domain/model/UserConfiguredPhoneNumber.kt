/*
 * One phone number with an optional extension and type, where any field may be null.
 */
package com.privivel.vinconnect.calls.domain.model

data class UserConfiguredPhoneNumber(
    val number: String? = null,
    val extension: String? = null,
    val phoneType: CallTrackingPhoneType? = null,
)
