/*
 * Maps a ProtectedCredential to its stored form by serializing it as UserCredential JSON with
 * kotlinx.serialization, and decodes that string back for the reverse.
 */
package com.privivel.vinconnect.authentication.domain

import com.privivel.crm_authentication.domain.model.ProtectedCredential
import com.privivel.crm_authentication.domain.model.UserCredential
import com.privivel.vinconnect.authentication.data.local.model.StoredProtectedCredential
import com.privivel.vinconnect.authentication.data.local.model.StoredProtectedCredentialEntity
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

fun ProtectedCredential.toStoredProtectedCredential(): StoredProtectedCredential {
    return StoredProtectedCredentialEntity(
        value = Json.encodeToString(this as UserCredential)
    )
}

fun StoredProtectedCredential.toProtectedCredential(): ProtectedCredential {
    return Json.decodeFromString<UserCredential>(value)
}
