/*
 * Declares the Retrofit endpoints for the generative-AI text features, both under the
 * GEN_AI_URL_PATH prefix: a POST sends a draft as the request body to get suggested edits, and a
 * GET asks whether a dealer has the feature enabled. Both return the raw Response, so status and
 * body checks are left to the caller.
 */
package com.privivel.vinconnect.text.data.remote

import com.privivel.vinconnect.text.data.remote.model.GetDealerGenAIEnabledResponse
import com.privivel.vinconnect.text.data.remote.model.TextSuggestEditsRequest
import com.privivel.vinconnect.text.data.remote.model.TextSuggestEditsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TextMessageAPIService {
    @POST("$GEN_AI_URL_PATH/edit")
    suspend fun getSuggestEditsAsync(@Body
                                     textSuggestEditsRequest: TextSuggestEditsRequest): Response<TextSuggestEditsResponse>

    @GET("$GEN_AI_URL_PATH/dealer/ids")
    suspend fun getGenAIEnabledAsync(@Query("dealerId") dealerId: Long): Response<GetDealerGenAIEnabledResponse>

}
