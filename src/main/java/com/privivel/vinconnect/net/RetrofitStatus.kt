package com.privivel.vinconnect.net

/**
 * Outcome of one Retrofit call: the body on success, or the error code, message, request URL and
 * exception on failure. Built only through the companion factories.
 */
class RetrofitStatus<T> private constructor(
    val status: Status,
    val response: T?,
    val errorCode: Int = 0,
    val errorMessage: String? = null,
    val requestUrl: String? = null,
    val exception: Throwable? = null
) {
    val isSuccess: Boolean
        @JvmName("isSuccessProperty") get() = status == Status.SUCCESS

    val isError: Boolean
        @JvmName("isErrorProperty") get() = status == Status.ERROR

    // Function forms for the callers that call these as functions.
    fun isSuccess(): Boolean = isSuccess

    fun isError(): Boolean = isError

    val isLoading: Boolean
        get() = status == Status.LOADING

    companion object {
        fun <T> success(response: T?): RetrofitStatus<T> = RetrofitStatus(Status.SUCCESS, response)

        fun <T> error(errorCode: Int, errorMessage: String?, requestUrl: String? = null): RetrofitStatus<T> =
            RetrofitStatus(Status.ERROR, null, errorCode, errorMessage, requestUrl)

        fun <T> errorMessage(errorMessage: String?): RetrofitStatus<T> =
            RetrofitStatus(Status.ERROR, null, errorMessage = errorMessage)

        fun <T> exception(errorMessage: String?, exception: Throwable): RetrofitStatus<T> =
            RetrofitStatus(Status.ERROR, null, errorMessage = errorMessage, exception = exception)

        fun <T> loading(): RetrofitStatus<T> = RetrofitStatus(Status.LOADING, null)
    }
}
