/*
 * Keeps one user credential in memory and guards every read, refresh, replacement and clear with
 * one mutex, so they never interleave. getCredentials fills an empty slot through the initialize
 * action, then refreshes when expiry falls inside the buffer window and stores the refreshed
 * credential.
 */
package com.privivel.crm_authentication.domain

import com.privivel.crm_authentication.domain.model.ProtectedCredential
import com.privivel.crm_authentication.exceptions.CredentialException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.plus

class UserCredentialHolderImpl(
    private var credential: ProtectedCredential?,
    private val buffer: CredentialExpirationBuffer = CredentialExpirationBuffer.TimeBuffer(5),
    private val initializeAction: suspend () -> Result<ProtectedCredential>,
    private val refreshAction: suspend (ProtectedCredential) -> Result<ProtectedCredential>,
) : UserCredentialHolder {
    /**
     * Kotlin's Mutex is not reentrant, so the initialize and refresh actions must not call back
     * into this holder, or they suspend forever.
     */
    private val mutex: Mutex = Mutex()
    override suspend fun getCredentials(): Result<ProtectedCredential> {
        mutex.withLock {
            if (credential == null) {
                // A failed initialization returns its failure and leaves the slot empty, so the
                // next call tries again.
                val initialized = initializeAction().getOrElse { return Result.failure(it) }
                credential = initialized
            }

            val currentCredential =  credential ?: return Result.failure(CredentialException.NoCredentialException())

            // With the 5-minute buffer at time T, expiry at T+3 triggers a refresh while T+10 does
            // not; a null expiration counts as 0 and always refreshes.
            val expirationBufferTime = Clock.System.now().plus(buffer.bufferMinutes, DateTimeUnit.MINUTE)

            // Refresh when the credential expires within the buffer window (or has no expiration)
            return if (expirationBufferTime.toEpochMilliseconds() > currentCredential.expiration ?: 0) {
                // A failed refresh returns that failure but keeps the old credential stored.
                refreshAction(currentCredential)
                    .getOrElse { return Result.failure(it) }
                    .also { credential = it }
                    .let { Result.success(it) }
            } else Result.success(currentCredential)
        }
    }

    override suspend fun setCredentials(protectedCredential: ProtectedCredential) {
       mutex.withLock {
          credential = protectedCredential
       }
    }

    override suspend fun clearCredentials() {
        mutex.withLock {
            credential = null
        }
    }
}
