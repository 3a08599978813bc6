/*
 * Turns a pending Retrofit call into a RetrofitStatus. A successful response yields its body. A
 * non-success response, a thrown client error or any other exception yields an error status with a
 * message. For client errors, the error body is parsed with Gson into the given type, and its
 * errorMessage is used when present; otherwise the generic request-error string is used.
 */
package com.privivel.vinconnect.api

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privivel.vinconnect.R
import com.privivel.vinconnect.net.RetrofitError
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.net.model.ErrorResponse
import com.privivel.vinconnect.net.model.RequestError
import com.privivel.vinconnect.util.StringUtils.s
import java.lang.reflect.Type
import kotlinx.coroutines.Deferred
import retrofit2.Response

/** Wraps any API call in a try-catch block and returns a [RetrofitStatus] with the results. */
suspend fun <T> safeApiCall(
    call: Deferred<Response<T>>,
    clientErrorType: Type = object : TypeToken<RequestError>() {}.type
): RetrofitStatus<T> {
    return try {
        val response = call.await()
        if (response.isSuccessful) {
            RetrofitStatus.success(response.body())
        } else {
            // A non-success response that does not throw still gets the generic message, paired
            // with a new Exception that carries no detail.
            RetrofitStatus.exception(s(R.string.error_request_message), Exception())
        }
    } catch (error: RetrofitError.ClientError) {
        error.printStackTrace()
        RetrofitStatus.exception(getClientErrorMessage(error.response()!!, clientErrorType), error)
    } catch (exception: Exception) {
        exception.printStackTrace()
        RetrofitStatus.exception(s(R.string.error_request_message), exception)
    }
}

private fun getClientErrorMessage(response: Response<*>, errorType: Type): String {
    return try {
        val gson = Gson()
        // A missing error body makes Gson return null, which fails the check below and falls back
        // to the generic string.
        val errorObj = gson.fromJson<Any>(response.errorBody()?.string(), errorType)
        // Only an ErrorResponse with a non-empty message is used; any other parsed type, or a
        // parse failure caught below, gives the generic string.
        if (errorObj is ErrorResponse && !errorObj.errorMessage.isNullOrEmpty()) {
            errorObj.errorMessage!!
        } else {
            s(R.string.error_request_message)
        }
    } catch (e: Exception) {
        s(R.string.error_request_message)
    }
}
