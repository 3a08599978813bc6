/*
 * Serializable visit end reasons: NONE, OTHER, and four specific causes.
 */
package com.privivel.crm_storage.showroom.enums

import kotlinx.serialization.Serializable

@Serializable
enum class VisitEndReason {
    NONE,
    FINANCING,
    OTHER,
    PRICE,
    TRADE_ALLOWANCE,
    VEHICLE
}
