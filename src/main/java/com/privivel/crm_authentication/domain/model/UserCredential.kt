/*
 * Serializable credential pairing a token value and mutable optional expiration with a session and
 * optional dealer context. Derived properties read through that context and fall back to 0, null
 * or an empty list when it is absent.
 */
package com.privivel.crm_authentication.domain.model

import com.privivel.crm_authentication.domain.model.permissions.GranularPermission
import kotlinx.serialization.Serializable

/**
 * Holds user token, user session and Dealer Context
 */
@Serializable
data class UserCredential(
    override val value: String,
    override var expiration: Long? = null,
    val userSession: UserSession,
    val currentDealerContext: UserDealerContext? = null,
    val userAccessLevel: Int? = null
) : ProtectedCredential {
    /**
     * 0 when no dealer context is set.
     */
    val currentUserDealerId: Long
        get() = currentDealerContext?.dealerId ?: 0

    /**
     * 0 if either the dealer context or its legacy auth is null.
     */
    val userId: Long
        get() = currentDealerContext?.legacyUserAuth?.userId ?: 0

    val legacyUserAuth: LegacyUserAuth?
        get() = currentDealerContext?.legacyUserAuth

    val permissions: List<GranularPermission>
        get() = currentDealerContext?.permissions ?: emptyList()
}
