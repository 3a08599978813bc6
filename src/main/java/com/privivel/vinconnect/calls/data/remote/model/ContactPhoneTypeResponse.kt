/*
 * Phone types the payload may carry; DAY and EVENING become NONE in the domain.
 */
package com.privivel.vinconnect.calls.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
enum class ContactPhoneTypeResponse {
  CELL,
  DAY,
  EVENING,
  HOME,
  WORK,
  VCT,
  NONE
}
