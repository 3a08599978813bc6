/*
 * Pairs a NetworkState with optional data of any type so that both travel as one value.
 */
package com.privivel.vinconnect.core.list.models

data class NetworkStateDataWrapper<T> private constructor(
    val networkState: NetworkState,
    val data: T?
) {

    companion object {
        fun <T> success(data: T? = null) =
            NetworkStateDataWrapper(NetworkState.LOADED, data)

        fun <T> loading(data: T? = null) =
            NetworkStateDataWrapper(NetworkState.LOADING, data)

        /**
         * Unlike NetworkState.error, statusCode has no default here, so callers must pass it, even
         * as null.
         */
        fun <T> error(msg: String?, statusCode: Int?, data: T? = null) =
            NetworkStateDataWrapper(
                NetworkState.error(msg, statusCode),
                data
            )
    }
}
