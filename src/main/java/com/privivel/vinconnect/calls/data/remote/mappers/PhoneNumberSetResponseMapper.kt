/*
 * Builds the domain call tracking configuration by mapping each customer and agent entry; a
 * missing list stays null rather than becoming empty.
 */
package com.privivel.vinconnect.calls.data.remote.mappers

import com.privivel.vinconnect.calls.data.remote.model.PhoneNumberSetResponse
import com.privivel.vinconnect.calls.domain.model.CallTrackingConfiguration

fun PhoneNumberSetResponse.toCallTrackingConfiguration(): CallTrackingConfiguration =
  CallTrackingConfiguration(
    customerPhoneNumbers = customerPhoneNumbers?.map { it.toUserConfiguredPhoneNumber() },
    agentPhoneNumbers = agentPhoneNumbers?.map { it.toUserConfiguredPhoneNumber() }
  )
