package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.calls.model.GeneralResponse
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.emails.models.EmailRecord
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Interface class used to solely contain definitions of available web requests.
 */



interface EmailService {

    companion object {
        const val ORCHESTRATION_X_API_V1 = "x-api-version: 1.0"
        /**
         * The path starts with a slash, so Retrofit resolves it against the host root and ignores
         * any path in the base URL.
         */
        const val BASE_EMAIL_PATH = "/Vin.Api.Mobile.Orchestration/Communications/Emails"
    }

//    This section is for if the request expects to receive something
    @Headers(ORCHESTRATION_X_API_V1)
    @GET("$BASE_EMAIL_PATH/GetEmailDetails")
    fun getEmailRecordAsync(
        @Query("messageId") messageId: Long
    ) : Deferred<Response<OrchestrationResponse<EmailRecord>>>


//    This section is for if the request expects to send something
    @Headers(ORCHESTRATION_X_API_V1)
    @POST("$BASE_EMAIL_PATH/SendEmail")
    fun postEmailRecordAsync(
            @Body record: EmailRecord
    ) : Deferred<Response<OrchestrationResponse<GeneralResponse>>>

}
