/*
 * Declares the template endpoints under the engagement path: a list query, a content lookup and a
 * token replacement POST. Unlike the task endpoints, the responses are ListResult or DataResult
 * directly, with no OrchestrationResponse wrapper.
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.net.DataResult
import com.privivel.vinconnect.net.model.ListResult
import com.privivel.vinconnect.templates.models.TemplateContent
import com.privivel.vinconnect.templates.models.TemplateListItem
import com.privivel.vinconnect.templates.models.TemplateTokenReplacementRequest
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TemplateService {
    companion object {
        const val BASE_ORCHESTRATION_PATH = "/Vin.Api.Mobile.Orchestration/Engagement"
    }

    @GET("$BASE_ORCHESTRATION_PATH/GetTemplates")
    fun getTemplateListAsync(
        @Query("dealerId") dealerId: Long,
        @Query("userId") userId: Long,
        @Query("templateTypeIds") typeIds: List<String>
    ): Deferred<Response<ListResult<TemplateListItem>>>

    @GET("$BASE_ORCHESTRATION_PATH/GetTemplateContent")
    fun getTemplateContentAsync(
        @Query("templateId") templateId: Long
    ): Deferred<Response<DataResult<TemplateContent>>>

    /**
     * Despite the get prefix, this is a POST, and the request object is sent as its body.
     */
    @POST("$BASE_ORCHESTRATION_PATH/ReplaceTemplateTokens")
    fun getTemplateReplaceTokensAsync(
        @Body templateInformation: TemplateTokenReplacementRequest
    ): Deferred<Response<DataResult<String>>>
}
