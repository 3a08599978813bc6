/*
 * Serializable phone entry whose fields may all be absent; a missing phoneType defaults to NONE.
 */
package com.privivel.vinconnect.calls.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ContactPhoneNumberResponse(
  val number: String? = null,
  val extension: String? = null,
  val phoneType: ContactPhoneTypeResponse? = ContactPhoneTypeResponse.NONE
)
