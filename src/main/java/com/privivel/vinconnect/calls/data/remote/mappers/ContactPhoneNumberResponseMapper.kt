/*
 * Maps network contact phone entries to domain phone numbers, converting each phone type along the
 * way.
 */
package com.privivel.vinconnect.calls.data.remote.mappers

import com.privivel.vinconnect.calls.data.remote.model.ContactPhoneNumberResponse
import com.privivel.vinconnect.calls.data.remote.model.ContactPhoneTypeResponse
import com.privivel.vinconnect.calls.domain.model.CallTrackingPhoneType
import com.privivel.vinconnect.calls.domain.model.UserConfiguredPhoneNumber

/**
 * A null phoneType stays null instead of becoming NONE; number and extension pass through as they
 * are.
 */
fun ContactPhoneNumberResponse.toUserConfiguredPhoneNumber(): UserConfiguredPhoneNumber =
  UserConfiguredPhoneNumber(
    number = number,
    extension = extension,
    phoneType = phoneType?.toCallTrackingPhoneType()
  )



/**
 * DAY and EVENING have no matching branch, so both fall into else and become NONE.
 */
fun ContactPhoneTypeResponse.toCallTrackingPhoneType(): CallTrackingPhoneType = when(this) {
  ContactPhoneTypeResponse.HOME -> CallTrackingPhoneType.HOME
  ContactPhoneTypeResponse.WORK -> CallTrackingPhoneType.WORK
  ContactPhoneTypeResponse.CELL -> CallTrackingPhoneType.CELL
  ContactPhoneTypeResponse.VCT -> CallTrackingPhoneType.VCT
  ContactPhoneTypeResponse.NONE -> CallTrackingPhoneType.NONE
  else -> CallTrackingPhoneType.NONE
}
