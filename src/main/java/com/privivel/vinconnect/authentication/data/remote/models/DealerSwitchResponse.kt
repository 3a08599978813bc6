package com.privivel.vinconnect.authentication.data.remote.models

import kotlinx.serialization.Serializable

/**
 * Payload of a successful dealer switch; callers only check that one came back.
 */
@Serializable
class DealerSwitchResponse
