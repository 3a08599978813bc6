/*
 * Contract for a credential string whose nullable expiration stays mutable after creation.
 */
package com.privivel.crm_authentication.domain.model

interface ProtectedCredential {
    val value: String
    var expiration: Long?
}
