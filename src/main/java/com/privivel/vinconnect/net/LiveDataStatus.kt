package com.privivel.vinconnect.net

import com.privivel.vinconnect.core.network.models.RetrofitNetworkError

/**
 * The constructor is private, so instances come only from the factories, which keep status, data
 * and error consistent: only ERROR carries an error.
 */
class LiveDataStatus<T> private constructor(val status: Status, val data: T?, val error: RetrofitNetworkError?) {

    val isLoading: Boolean
        get() = this.status == Status.LOADING

    val isError: Boolean
        get() = this.status == Status.ERROR

    val isSuccess: Boolean
        get() = this.status == Status.SUCCESS

    companion object {

        fun <T> success(data: T): LiveDataStatus<T> {
            return LiveDataStatus(Status.SUCCESS, data, null)
        }

        /**
         * The caller can pass data along with the error, for example previously loaded items to
         * keep showing.
         */
        fun <T> error(retrofitNetworkError: RetrofitNetworkError, data: T? = null): LiveDataStatus<T> {
            return LiveDataStatus(Status.ERROR, data, retrofitNetworkError)
        }

        fun <T> loading(data: T? = null): LiveDataStatus<T> {
            return LiveDataStatus(Status.LOADING, data, null)
        }
    }
}
