/*
 * Models a user's dealer configuration and permission list, as decoded from JSON.
 */
package com.privivel.vinconnect.authentication.data.remote.models

import com.privivel.vinconnect.dealer.data.remote.models.DealerConfiguration
import kotlinx.serialization.Serializable

/**
 * With no default values, both keys are required under default decoder settings, though either may
 * hold null.
 */
@Serializable
data class UserConfigurationResponse(
    val dealerConfiguration: DealerConfiguration?,
    val userPermissions: List<UserPermissionResponse>?
)
