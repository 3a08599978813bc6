/*
 * Converts an AppAuth AuthState into a UserCredential that holds the serialized state, its tokens
 * and an access level read from the access token's useraccesslevel claim.
 */
package com.privivel.vinconnect.authentication.data

import com.auth0.android.jwt.JWT
import com.privivel.crm_authentication.domain.model.ProtectedCredential
import com.privivel.crm_authentication.domain.model.UserCredential
import com.privivel.crm_authentication.domain.model.UserSession

import net.openid.appauth.AuthState

fun AuthState.toProtectedCredential(): ProtectedCredential {
    // Falls back to access level 3 when the claim is missing or the token can't be parsed
    val accessLevel = try {
        // A null token becomes an empty string, which JWT cannot decode, so the catch branch
        // supplies the default level.
        val accessToken = this.accessToken ?: ""
        val jwt = JWT(accessToken)
        val levelClaim: Int = jwt.getClaim("useraccesslevel").asInt() ?: 3
        levelClaim
    } catch (e: Throwable) {
        3
    }
    return UserCredential(
        //serialized data
        value = this.jsonSerializeString(),
        expiration = this.accessTokenExpirationTime,
        userSession = UserSession(
            accessToken = this.accessToken ?: "",
            refreshToken = this.refreshToken ?: "",
            idToken = this.idToken ?: "",
            expiration = this.accessTokenExpirationTime ?: 0L
        ),
        userAccessLevel = accessLevel
    )
}
