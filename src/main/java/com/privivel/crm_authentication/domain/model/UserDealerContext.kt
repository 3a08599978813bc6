/*
 * Serializable per-dealer access context for a user; only dealerId is required, and every other
 * field defaults to empty, null or false.
 */
package com.privivel.crm_authentication.domain.model

import com.privivel.crm_authentication.domain.model.permissions.GranularPermission
import kotlinx.serialization.Serializable

@Serializable
data class UserDealerContext(
    val userId: Long = 0L,
    val dealerId: Long,
    val permissions: List<GranularPermission> = emptyList(),
    val featureItems: List<FeatureItem> = emptyList(),
    val legacyUserAuth: LegacyUserAuth? = null,
    val accessLevel: Int? = null,
    val isCrwDealCentralEnabled: Boolean = false
) {
    /**
     * Empty when legacyUserAuth is null; without a backing field it is not serialized.
     */
    val dealers: List<DealerInformation>
        get() = legacyUserAuth?.dealers ?: emptyList()
}
