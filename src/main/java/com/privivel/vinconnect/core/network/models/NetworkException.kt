package com.privivel.vinconnect.core.network.models

/**
 * A failed backend call, carrying the server's message, status code and the request URL.
 */
class NetworkException(
    val errorMessage: String? = null,
    exception: Throwable? = null,
    requestUrl: String? = null,
    val errorCode: Int = -1
) : Exception(errorMessage, exception) {
    val networkUrl: String? = requestUrl
}
