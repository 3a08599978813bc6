package com.privivel.crm_authentication.exceptions

/**
 * Exception for credential errors.
 */
sealed class CredentialException : Throwable() {
    /**
     * Exception when credentials expire.
     */
    class ExpiredCredentialException : CredentialException()

    /**
     * Exception when credentials are not provided.
     */
    class NoCredentialException : CredentialException()

    /**
     * Other credential errors.
     */
    data class OtherCredentialException(
        override val message: String,
    ) : CredentialException()
}
