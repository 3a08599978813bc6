/*
 * Wraps TextMessageAPIService calls in Result values: each method calls its endpoint, checks the
 * status and body, and maps a good reply to a value and an error to Result.failure.
 */
package com.privivel.vinconnect.text.data.remote

import com.privivel.vinconnect.core.network.models.NetworkException
import com.privivel.vinconnect.text.domain.model.SuggestEditsResponse
import com.privivel.vinconnect.text.domain.model.toSuggestEditsResponse
import com.privivel.vinconnect.text.data.remote.model.TextSuggestEditsRequest
import java.io.IOException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import javax.inject.Inject

class TextMessageRemoteDataSourceImpl @Inject constructor(
    private val textMessageAPIService: TextMessageAPIService
) : TextMessageRemoteDataSource {

    override suspend fun isGenAIEnabled(dealerId: Long): Result<Boolean> {
        return try {
            val response = textMessageAPIService.getGenAIEnabledAsync(dealerId)

            if (response.isSuccessful) {
                // isSuccessful covers any 2xx code, but only exactly 200 reads the body; a 204,
                // for example, yields success(false), as does a 200 with a null body.
                when (response.code()) {
                    200 -> {
                        val responseBody = response.body()
                        return Result.success(responseBody?.enabled ?: false)
                    }
                    else -> {
                        return Result.success(false)
                    }
                }
            } else {
                Result.failure(NetworkException(response.message()))
            }
        } catch (ex: NetworkException) {
            Result.failure(ex)
        } catch (ex: UnknownHostException) {
            Result.failure(ex)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }

    override suspend fun getSuggestEdits(textSuggestEditsRequest: TextSuggestEditsRequest): Result<SuggestEditsResponse> {
        return try {
            val response = textMessageAPIService.getSuggestEditsAsync(textSuggestEditsRequest)
            val responseBody = response.body()

            // A 2xx reply with no body counts as a failure here, carrying the HTTP status message.
            if (response.isSuccessful && responseBody != null) {
                Result.success(responseBody.toSuggestEditsResponse())
            } else {
                Result.failure(NetworkException(response.message()))
            }
        } catch (ex: NetworkException) {
            Result.failure(ex)
        } catch (ex: UnknownHostException) {
            Result.failure(ex)
        } catch (ex: IOException) {
            Result.failure(ex)
        }
    }
}
