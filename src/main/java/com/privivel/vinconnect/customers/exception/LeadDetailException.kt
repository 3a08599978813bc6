/*
 * Exception whose message embeds a fixed 404 error code.
 */
package com.privivel.vinconnect.customers.exception

class LeadDetailException : Exception() {
    val errorCode = 404
    override val message: String
        get() = "Lead detail not found with error code: $errorCode"
}
