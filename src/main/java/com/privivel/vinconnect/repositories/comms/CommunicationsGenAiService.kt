/*
 * Declares a Retrofit endpoint that loads a dealer's generative AI configuration by dealer id.
 */
package com.privivel.vinconnect.repositories.comms

import com.privivel.vinconnect.text.data.remote.model.GetDealerGenAIEnabledResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface CommunicationsGenAiService {

    companion object {

        const val GEN_AI_PATH = "/api/v2/bff"

    }

    /**
     * The leading slash makes Retrofit resolve this path from the base URL's host root, dropping
     * any path segment the base URL has.
     */
    @GET("$GEN_AI_PATH/dealer/ids")
    suspend fun getDealerConfigurationByIdAsync(@Query("dealerId") dealerId: Long): Response<GetDealerGenAIEnabledResponse>

}
