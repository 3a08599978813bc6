/*
 * Phone types used to rank numbers, with VCT handled apart from the ranking.
 */
package com.privivel.vinconnect.calls.domain.model

enum class CallTrackingPhoneType {
    CELL,
    WORK,
    HOME,
    NONE,
    VCT,
}
