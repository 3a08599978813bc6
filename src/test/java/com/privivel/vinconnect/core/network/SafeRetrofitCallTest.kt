/*
 * Drives NetworkRepository.safeRetrofitCall with Deferreds of Retrofit responses and checks the
 * RetrofitStatus each one becomes. The cases cover a 2xx orchestration body, a 2xx body carrying
 * an error list, a GeneralResponse with no errors, error replies with plain and JSON bodies, and a
 * call that fails with an exception. Each test uses runBlocking because the call suspends. The
 * plain Application in the config keeps the app's own Application class from starting.
 */
package com.privivel.vinconnect.core.network

import android.app.Application
import com.privivel.vinconnect.calls.model.GeneralResponse
import com.privivel.vinconnect.core.models.OrchestrationError
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.net.Status
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response
import java.io.IOException

/**
 * The rules every backend call of the app goes through (NetworkRepository.safeRetrofitCall):
 * how a reply becomes a RetrofitStatus.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SafeRetrofitCallTest {

    /**
     * Already completed, so awaiting it returns the response at once.
     */
    private fun <T> call(response: Response<T>) = CompletableDeferred(response)

    /**
     * Each pair becomes an OrchestrationError of its code and message, with "c-" and the code as
     * its third argument.
     */
    private fun errors(vararg codes: Pair<Int, String>) = OrchestrationResponse<String>().apply {
        errors = codes.map { OrchestrationError(it.first, it.second, "c-${it.first}") }
    }

    @Test
    fun `a 2xx body is a success, an orchestration error list an error with 401 first`() = runBlocking {
        val ok = NetworkRepository.safeRetrofitCall(call(Response.success(OrchestrationResponse<String>().apply { data = "x" })))
        assertEquals(Status.SUCCESS, ok.status)
        assertEquals("x", ok.response?.data)

        // The 401 is second in the list yet becomes the error code; the messages are joined by a
        // newline in list order.
        val failed = NetworkRepository.safeRetrofitCall(call(Response.success(errors(500 to "Server down", 401 to "Expired"))))
        assertTrue(failed.isError)
        assertEquals(401, failed.errorCode)
        assertEquals("Server down\nExpired", failed.errorMessage)
        assertNull(failed.response)
    }

    @Test
    fun `a general response with an empty error list is a success`() = runBlocking {
        val ok = NetworkRepository.safeRetrofitCall(call(Response.success(GeneralResponse(isSuccess = true, errors = mutableListOf()))))
        assertEquals(Status.SUCCESS, ok.status)
        assertTrue(ok.response!!.isSuccess)
    }

    @Test
    fun `an error reply keeps its code and the server's message`() = runBlocking {
        // The body is a JSON string literal, quotes included; the message comes back without them.
        val plain = NetworkRepository.safeRetrofitCall(
            call(Response.error<String>(404, "\"Not found\"".toResponseBody("application/json".toMediaType())))
        )
        assertEquals(404, plain.errorCode)
        assertEquals("Not found", plain.errorMessage)

        val json = NetworkRepository.safeRetrofitCall(
            call(Response.error<String>(400, """{"message":"Bad input","logId":"x1"}""".toResponseBody("application/json".toMediaType())))
        )
        assertEquals(400, json.errorCode)
        // From the JSON body, the message and logId are joined with a blank line: "Bad input", an
        // empty line, then "LogId = x1".
        assertEquals("Bad input\n\nLogId = x1", json.errorMessage)
    }

    @Test
    fun `a failed call becomes an error status carrying the exception`() = runBlocking {
        // Awaiting this throws the IOException, so the status carries it along with its message.
        val failure = CompletableDeferred<Response<String>>().apply { completeExceptionally(IOException("offline")) }
        val status = NetworkRepository.safeRetrofitCall(failure)
        assertTrue(status.isError)
        assertEquals("offline", status.errorMessage)
        assertTrue(status.exception is IOException)
    }
}
