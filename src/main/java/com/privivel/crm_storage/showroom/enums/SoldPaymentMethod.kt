/*
 * Serializable choice of payment method, including an explicit NONE constant.
 */
package com.privivel.crm_storage.showroom.enums

import kotlinx.serialization.Serializable

@Serializable
enum class SoldPaymentMethod {
    NONE,
    BALLOON,
    CASH,
    FINANCE,
    LEASE,
    WHOLESALE
}
