/*
 * Gson-exposed pairing of a TokenDevice with a version string.
 */
package com.privivel.vinconnect.authentication.model

import com.google.gson.annotations.Expose

data class TokenSwap(
    @Expose val Device: TokenDevice,
    @Expose val Version: String
)
