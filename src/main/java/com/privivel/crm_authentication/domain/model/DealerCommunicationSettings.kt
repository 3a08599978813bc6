/*
 * Serializable dealer opt-in flags; every field is nullable and defaults to null, except the
 * automated opt-in flag, which defaults to false.
 */
package com.privivel.crm_authentication.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class DealerCommunicationSettings(
    val dealerId: Long? = null,
    val isCasl: Boolean? = null,
    val manualOptIn: Boolean? = null,
    val preemptiveOptIn: Boolean? = null,
    val isAutomatedOptInEnabled: Boolean? = false
)
