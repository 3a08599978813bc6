package com.privivel.vinconnect.authentication.data.local.model

/**
 * Domain representation of stored protected credentials.
 */
sealed interface StoredProtectedCredential {
	/**
	 * Mutable, so stored credential text can be replaced in place.
	 */
	var value: String
}
