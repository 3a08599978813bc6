/*
 * Provider constants, whose name is matched against dealer settings to flag VCT customers.
 */
package com.privivel.vinconnect.calls.domain.model

object CallTrackingProvider {
    const val VIN_SOLUTIONS: Long = 12
    const val VIN_SOLUTIONS_NAME = "PriviVel"
}
