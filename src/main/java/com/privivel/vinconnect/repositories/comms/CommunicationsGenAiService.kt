package com.privivel.vinconnect.repositories.comms

import retrofit2.http.GET
import retrofit2.http.Query

interface CommunicationsGenAiService {

    companion object {

        const val GEN_AI_PATH = "/api/v2/bff"

    }

    /**
     * Resolves to /api/v2/bff/dealer/ids against the Retrofit base URL, with dealerId sent as a
     * query parameter.
     */
    @GET("$GEN_AI_PATH/dealer/ids")
    fun getDealerConfigurationByIdAsync(@Query("dealerId") dealerId: Long)

}
