/*
 * Holds one progress id, which defaults to -1 when none is supplied.
 */
package com.privivel.vinconnect.util

data class AuthenticationProgressEvent(val progressId: Int = -1)
