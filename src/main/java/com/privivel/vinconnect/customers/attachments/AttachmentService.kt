/*
 * Maps each attachment operation to two routes: one under the legacy path and one under the
 * GroundControl path. Legacy reads take only customer and dealer or resource identifiers and
 * return a bare body. GroundControl reads also send dealerId and userId and come wrapped in
 * DataResult. Every call returns a Deferred, so the Retrofit instance needs a call adapter for
 * Deferred. Uploads answer Response<Void>, which leaves only the HTTP status to check.
 */
package com.privivel.vinconnect.customers.attachments

import com.privivel.vinconnect.customers.attachments.model.AttachmentListData
import com.privivel.vinconnect.customers.attachments.model.AttachmentRecord
import com.privivel.vinconnect.customers.attachments.model.AttachmentResource
import com.privivel.vinconnect.net.DataResult
import kotlinx.coroutines.Deferred
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

/**
 * Retrofit endpoints for customer attachments. AttachmentRepo builds one instance on the legacy
 * customer API (bare bodies) and one on the GroundControl API (bodies wrapped in DataResult).
 */
interface AttachmentService {

    companion object {
        /**
         * Both paths begin with a slash, so Retrofit resolves them from the host root and drops
         * any path segment in the base URL.
         */
        const val BASE_ATTACHMENT_PATH = "/v1/Vin.Api.Mobile.GroundControl/Attachments/Customer"
        const val BASE_ATTACHMENT_LEGACY_PATH = "/Vin.Api.Mobile.Customer.WebHost/api/v1/Attachment"

        /** Sent with every upload; the multipart body sets its own content type. */
        val imageHeaders: Map<String, String> = mapOf("Accept" to "application/json")
    }

    @GET("$BASE_ATTACHMENT_LEGACY_PATH/GetAttachments")
    fun getAttachmentListAsync(
        @Query("customerId") customerId: Long,
        @Query("dealerId") dealerId: Long
    ): Deferred<Response<List<AttachmentResource>>>

    /**
     * Shares its name with the legacy list call; the extra userId parameter selects this overload.
     */
    @GET(BASE_ATTACHMENT_PATH)
    fun getAttachmentListAsync(
        @Query("customerId") customerId: Long,
        @Query("dealerId") dealerId: Long,
        @Query("userId") userId: Long
    ): Deferred<Response<DataResult<AttachmentListData>>>

    @GET("$BASE_ATTACHMENT_LEGACY_PATH/GetAttachment")
    fun getAttachmentAsync(
        @Query("resourceId") resourceId: Long,
        @Query("key") key: String
    ): Deferred<Response<AttachmentRecord>>

    @GET("$BASE_ATTACHMENT_PATH/Resource")
    fun getAttachmentResourceAsync(
        @Query("resourceId") resourceId: Long,
        @Query("key") key: String,
        @Query("dealerId") dealerId: Long,
        @Query("userId") userId: Long
    ): Deferred<Response<DataResult<AttachmentRecord>>>

    @Multipart
    @POST("$BASE_ATTACHMENT_LEGACY_PATH/Create")
    fun postAttachmentCreateAsync(
        @HeaderMap headers: Map<String, String>,
        @Part file: MultipartBody.Part,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>
    ): Deferred<Response<Void>>

    @Multipart
    @POST(BASE_ATTACHMENT_PATH)
    fun postCustomerAttachmentCreateAsync(
        @HeaderMap headers: Map<String, String>,
        @Part file: MultipartBody.Part,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>
    ): Deferred<Response<Void>>

    /**
     * The front and back images travel as two parts of one request, alongside the same kind of
     * parameter map.
     */
    @Multipart
    @POST("$BASE_ATTACHMENT_LEGACY_PATH/CreateLicense")
    fun postLicenseAttachmentsCreateAsync(
        @HeaderMap headers: Map<String, String>,
        @Part front: MultipartBody.Part,
        @Part back: MultipartBody.Part,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>
    ): Deferred<Response<Void>>

    @Multipart
    @POST("$BASE_ATTACHMENT_PATH/License")
    fun postCustomerLicenseAttachmentsCreateAsync(
        @HeaderMap headers: Map<String, String>,
        @Part front: MultipartBody.Part,
        @Part back: MultipartBody.Part,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>
    ): Deferred<Response<Void>>
}
