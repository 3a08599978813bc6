/*
 * String constants naming the surrogate-id and user-access-level claims read from a JWT.
 */
package com.privivel.crm_authentication.domain.model

object JwtClaimKey {
    const val SURROGATE_ID = "surrogate_id"
    const val USER_ACCESS_LEVEL = "useraccesslevel"
}
