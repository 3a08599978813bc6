/*
 * An exception for failed network calls that may carry the NetworkResponse and the time the call
 * took.
 */
package com.privivel.vinconnect.core.network.models

import com.oblato.vinwrapper.internal.net.NetworkResponse

class RetrofitNetworkError : Exception {
    var networkResponse: NetworkResponse? = null
        private set
    /**
     * Stays 0 unless a caller sets it after construction.
     */
    var networkTimeMs: Long = 0

    constructor(networkResponse: NetworkResponse) : super() {
        this.networkResponse = networkResponse
    }

    constructor()

    constructor(exceptionMessage: String) : super(exceptionMessage)

    constructor(exceptionMessage: String, reason: Throwable) : super(exceptionMessage, reason)

    constructor(cause: Throwable) : super(cause)
}
