/*
 * Serializable sold states; unlike its sibling enums, it has no NONE constant.
 */
package com.privivel.crm_storage.showroom.enums

import kotlinx.serialization.Serializable

@Serializable
enum class SoldStatus {
    PENDING_FINANCE,
    ON_ORDER,
    DELIVERED
}
