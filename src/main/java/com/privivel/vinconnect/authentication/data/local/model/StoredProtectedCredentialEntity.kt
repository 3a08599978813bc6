package com.privivel.vinconnect.authentication.data.local.model

/**
 * Mutable implementation of [StoredProtectedCredential].
 */
internal class StoredProtectedCredentialEntity(
	override var value: String,
) : StoredProtectedCredential
