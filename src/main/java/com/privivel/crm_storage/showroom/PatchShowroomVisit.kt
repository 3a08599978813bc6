/*
 * Serializable partial update for a showroom visit; each field defaults to null, so fields left
 * out of the input decode as null.
 */
package com.privivel.crm_storage.showroom

import kotlinx.serialization.Serializable

@Serializable
data class PatchShowroomVisit(
    val visitId: Long? = null,
    val managerToUserId: Long? = null,
    val events: Map<String, Boolean>? = null,
    val dealerId: Long? = null
)
