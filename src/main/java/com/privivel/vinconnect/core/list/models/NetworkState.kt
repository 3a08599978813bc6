/*
 * An immutable load state (running, succeeded, failed) that can carry an error message and status
 * code.
 */
package com.privivel.vinconnect.core.list.models

/**
 * A private constructor, so only LOADED, LOADING and error() can build instances.
 */
data class NetworkState private constructor(
    val status: Status,
    val msg: String? = null,
    val statusCode: Int? = null
) {
    companion object {
        val LOADED = NetworkState(Status.SUCCESS)
        val LOADING = NetworkState(Status.RUNNING)
        fun error(msg: String?, statusCode: Int? = null) =
            NetworkState(
                Status.FAILED,
                msg,
                statusCode
            )
    }
}
