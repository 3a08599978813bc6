package com.privivel.vinconnect.net

/**
 * State of a network call as reported by [RetrofitStatus] and [LiveDataStatus].
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
