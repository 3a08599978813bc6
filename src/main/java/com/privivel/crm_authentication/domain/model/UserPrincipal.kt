/*
 * Holds one compile-time string constant, usable where constants are required, like annotations.
 */
package com.privivel.crm_authentication.domain.model

object UserPrincipal {
    const val PRIVIVEL = "privivel"
}
