/*
 * Wraps a result as Success, Error or Loading, each with optional data; only Error sets message.
 */
package com.privivel.vinconnect.core.data

sealed class Resource<T>(val data: T? = null, val message: String? = null) {
    class Success<T>(data: T?) : Resource<T>(data)
    class Error<T>(message: String, data: T? = null) : Resource<T>(data, message)
    class Loading<T>(data: T? = null) : Resource<T>(data)
}
