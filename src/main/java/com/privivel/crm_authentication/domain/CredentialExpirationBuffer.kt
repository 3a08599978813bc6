/*
 * Represents an expiration margin as either a set number of minutes or None, and bufferMinutes
 * gives 0 for None.
 */
package com.privivel.crm_authentication.domain

sealed class CredentialExpirationBuffer {
    companion object {
        const val BUFFER_MINUTES_DEFAULT = 5L
    }

    data class TimeBuffer(val minutes: Long) : CredentialExpirationBuffer()

    object None : CredentialExpirationBuffer()

    val bufferMinutes: Long get() =
        when (this) {
            is None -> 0L
            is TimeBuffer -> minutes
        }
}
