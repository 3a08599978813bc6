package com.privivel.crm_authentication.exceptions

/**
 * Exceptions dealing with granular permissions.
 */
sealed class GranularPermissionError : Throwable() {
    /**
     * The requested permission was not found.
     */
    class PermissionNotFound : GranularPermissionError()
}
