package com.privivel.vinconnect.util

/**
 * Thrown by EncryptionUtils when encrypting or decrypting fails; the cause holds the original error.
 */
class CryptographicException(cause: Throwable) : Exception(cause)
