/*
 * Serializable model of dealership identifiers plus one Boolean flag; all three properties are
 * nullable.
 */
package com.privivel.vinconnect.dealer.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class Dealership(
    val commonOrgId: String?,
    val isCrwDealCentralEnabled: Boolean?,
    val vinDealerId: String?
)
