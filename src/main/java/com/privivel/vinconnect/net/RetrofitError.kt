/*
 * Sealed HttpException family with a private constructor, so only these three nested kinds exist.
 * Each one keeps the failed Response.
 */
package com.privivel.vinconnect.net

import retrofit2.HttpException
import retrofit2.Response

sealed class RetrofitError private constructor(response: Response<*>) : HttpException(response) {

    class UnexpectedError(response: Response<*>) : RetrofitError(response)

    class ClientError(response: Response<*>) : RetrofitError(response)

    class AuthenticationError(response: Response<*>) : RetrofitError(response)
}
