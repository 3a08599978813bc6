/*
 * Fetches and uploads customer attachments through two Retrofit AttachmentService instances: a
 * legacy one rooted at the server base path and a newer one rooted at the current environment's
 * ground control URL. Both are rebuilt in updatedServerUrlEnvironment, first from init, so
 * requests go to the URLs in place at the last rebuild. Every request is run through
 * NetworkRepository.safeRetrofitCall; for the newer read endpoints, the payload's own success flag
 * and first error are then unwrapped into a plain RetrofitStatus. Uploads build multipart requests
 * from JPEG image parts plus text fields; legacy calls use capitalized field names and a part
 * named "file", newer calls use lowercase names, an extra userId field and "files".
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.core.impl.SecureCredentialStorage
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.customers.attachments.AttachmentService
import com.privivel.vinconnect.customers.attachments.model.AttachmentListItem
import com.privivel.vinconnect.customers.attachments.model.AttachmentRecord
import com.privivel.vinconnect.customers.attachments.model.AttachmentResource
import com.privivel.vinconnect.net.RetrofitServiceBuilder
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.util.LoginHelper

import java.io.File
import java.util.LinkedHashMap

import javax.inject.Inject

import okhttp3.Headers.Companion.headersOf
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Injected repository that implements RepositoryUpdateListener, so an environment change can
 * rebuild its services in place instead of needing a new instance.
 */
class AttachmentRepo @Inject constructor(
        val loginHelper: LoginHelper,
        val settings: SharedPreferencesSettings,
        val serverUrlRepo: ServerUrlRepo,
        val secureCredentialStorage: SecureCredentialStorage,
) : RepositoryUpdateListener {

    /**
     * Both lateinit fields are assigned only by updatedServerUrlEnvironment; reading one before
     * that call throws UninitializedPropertyAccessException.
     */
    private lateinit var attachmentService: AttachmentService // service on the ground control url
    private lateinit var attachmentServiceLegacy: AttachmentService // legacy service on the base path

    /**
     * Runs after the field declarations above, so both services exist before any request method
     * can be called on a new instance.
     */
    init {
        updatedServerUrlEnvironment(serverUrlRepo, settings)
    }

    /**
     * Each call builds two fresh OAuth-only services and overwrites both fields, so requests made
     * afterwards use the URLs of the current environment held by serverUrlRepo.
     */
    override fun updatedServerUrlEnvironment(serverUrlRepo: ServerUrlRepo, settings: SharedPreferencesSettings) {
        // Legacy
        attachmentServiceLegacy = RetrofitServiceBuilder().createOAuthOnlyRetrofitService(
                serverUrlRepo.urlFromBasePath(""),
                AttachmentService::class.java)

        // New Service
        attachmentService = RetrofitServiceBuilder().createOAuthOnlyRetrofitService(
                serverUrlRepo.urlFromPath(serverUrlRepo.currentEnv.groundControlUrl, ""),
                AttachmentService::class.java)
    }

    /**
     * Legacy single-record fetch; the status from safeRetrofitCall is returned as-is, with no
     * payload unwrapping.
     */
    suspend fun attachmentRecordAsync(resourceId: Long, key: String): RetrofitStatus<AttachmentRecord> {
        return NetworkRepository.safeRetrofitCall(attachmentServiceLegacy.getAttachmentAsync(resourceId, key))
    }

    /**
     * Legacy list fetch, scoped by the customer id and the dealer id read from settings at call
     * time.
     */
    suspend fun attachmentsAsync(customerId: Long): RetrofitStatus<List<AttachmentResource>> {
        return NetworkRepository.safeRetrofitCall(attachmentServiceLegacy.getAttachmentListAsync(customerId, settings.dealerId))
    }

    /**
     * List fetch on the newer service, which also sends the user id; the response wraps the list,
     * so the wrapper is unwrapped into a plain status below.
     */
    suspend fun attachmentListAsync(customerId: Long): RetrofitStatus<List<AttachmentResource>> {
        // 1) Call the suspend API
        val retrofitStatus = NetworkRepository.safeRetrofitCall(
                call = attachmentService.getAttachmentListAsync(
                        customerId,
                        settings.dealerId,
                        settings.userId
                )
        )

        // The HTTP layer can succeed while the body is missing or reports failure, so the payload
        // is checked on its own.
        val payload = retrofitStatus.response
        // Only a transport success together with a payload flag of true counts as success; a null
        // payload falls through to the next branch.
        if (retrofitStatus.isSuccess && payload?.isSuccess == true) {
            // 2) Pull the actual items list (empty if null) from the DataResult wrapper
            val listItems: List<AttachmentResource> = payload.item?.items.orEmpty()
            return RetrofitStatus.success(listItems)
        } else if (retrofitStatus.isSuccess) {
            // items returned isSuccess == false; try to read error code / messages
            val error = payload?.errors?.firstOrNull()
            // Message and correlation id come from the first error only. Example: message "Not
            // found" with correlationId "abc" gives "Not found\n\nCorrelationId = abc"; a blank
            // message gives "" even if a correlation id exists.
            val errorMsg = error?.message.orEmpty().let {
                val base = if (it.isNullOrBlank()) {
                    ""
                } else "$it"
                if (base.isNullOrBlank()) {
                    ""
                } else {
                    base + if (!error?.correlationId.isNullOrBlank()) {
                        "\n\nCorrelationId = ${error?.correlationId}"
                    } else ""
                }
            }
            // With no error entry, the code falls back to -1; the request URL is carried so the
            // caller can tell which call failed.
            return RetrofitStatus.error(
                    error?.code ?: -1,
                    errorMsg,
                    retrofitStatus.requestUrl
            )
        } else if (retrofitStatus.isError) {
            // underlying HTTP / network error
            val code = retrofitStatus.errorCode
            val raw = retrofitStatus.errorMessage.orEmpty()
            // A blank transport error message is replaced by a generic text so the caller always
            // has something to show.
            val msg = if (raw.isBlank()) "An Error has occurred." else raw
            return RetrofitStatus.error(code, msg, retrofitStatus.requestUrl)
        } else {
            // in waiting state (loading)
            return RetrofitStatus.loading()
        }
    }

    /**
     * Single-record fetch on the newer service; it follows the same unwrapping and error
     * formatting as attachmentListAsync but returns the wrapper's item.
     */
    suspend fun attachmentResourceAsync(resourceId: Long, key: String): RetrofitStatus<AttachmentRecord> {
        val retrofitStatus = NetworkRepository.safeRetrofitCall(
                call = attachmentService.getAttachmentResourceAsync(
                        resourceId,
                        key,
                        settings.dealerId,
                        settings.userId
                )
        )

        val payload = retrofitStatus.response
        if (retrofitStatus.isSuccess && payload?.isSuccess == true) {
            // 2) Pull the record from the DataResult wrapper
            val attachmentRecord = payload.item
            // The item is passed to success unchanged, without the empty fallback used for lists.
            return RetrofitStatus.success(attachmentRecord)
        } else if (retrofitStatus.isSuccess) {
            // items returned isSuccess == false; try to read error code / messages
            val error = payload?.errors?.firstOrNull()
            val errorMsg = error?.message.orEmpty().let {
                val base = if (it.isNullOrBlank()) {
                    ""
                } else "$it"
                if (base.isNullOrBlank()) {
                    ""
                } else {
                    base + if (!error?.correlationId.isNullOrBlank()) {
                        "\n\nCorrelationId = ${error?.correlationId}"
                    } else ""
                }
            }
            return RetrofitStatus.error(
                    error?.code ?: -1,
                    errorMsg,
                    retrofitStatus.requestUrl
            )
        } else if (retrofitStatus.isError) {
            // underlying HTTP / network error
            val code = retrofitStatus.errorCode
            val raw = retrofitStatus.errorMessage.orEmpty()
            val msg = if (raw.isBlank()) "An Error has occurred." else raw
            return RetrofitStatus.error(code, msg, retrofitStatus.requestUrl)
        } else {
            // in waiting state (loading)
            return RetrofitStatus.loading()
        }
    }

    /**
     * Legacy upload of a two-sided licence image: the front and back bytes become two JPEG parts
     * both named "file", alongside the text fields, sent to the legacy service.
     */
    suspend fun createLicenseAttachmentAsync(
            contactId: Long,
            description: String?,
            type: String,
            frontData: ByteArray,
            backData: ByteArray
    ): RetrofitStatus<Void> {
        val params = mutableMapOf<String, RequestBody>()

        // Both media types are parsed from fixed literals on every call; the !! turns a parse
        // failure into a NullPointerException.
        val MULTIPART_FORM_TEXT = "text/plain; charset=us-ascii".toMediaTypeOrNull()!!
        val MULTIPART_FORM_IMAGE = "image/jpeg".toMediaTypeOrNull()!!

        // Offset 0 and the array size wrap the whole byte array as each body.
        val FrontBody = frontData.toRequestBody(MULTIPART_FORM_IMAGE, 0, frontData.size)
        val BackBody = backData.toRequestBody(MULTIPART_FORM_IMAGE, 0, backData.size)

        // Build our multipart

        params["DealerID"] = settings.dealerId.toString().toRequestBody(MULTIPART_FORM_TEXT)
        params["Type"] = type.toRequestBody(MULTIPART_FORM_TEXT)
        params["ContactID"] = contactId.toString().toRequestBody(MULTIPART_FORM_TEXT)

        // A null or empty description is left out of the form entirely rather than sent as an
        // empty field.
        if (!description.isNullOrEmpty()) {
            params["Description"] = description.toRequestBody(MULTIPART_FORM_TEXT)
        }

        // Each part's filename is the current time in milliseconds, taken separately for each part
        // when the request arguments are built.
        return NetworkRepository.safeRetrofitCall(
                attachmentServiceLegacy.postLicenseAttachmentsCreateAsync(
                        AttachmentService.imageHeaders,
                        MultipartBody.Part.create(
                                headersOf(
                                        "Content-Disposition",
                                        "form-data; name=\"file\"; filename=\"${System.currentTimeMillis()}\""
                                ),
                                FrontBody
                        ),
                        MultipartBody.Part.create(
                                headersOf(
                                        "Content-Disposition",
                                        "form-data; name=\"file\"; filename=\"${System.currentTimeMillis()}\""
                                ),
                                BackBody
                        ),
                        params))
    }

    /**
     * Newer-service variant of the licence upload: field names are lowercase, userId is added, the
     * contact id is sent as customerId, and both image parts are named "files".
     */
    suspend fun createCustomerLicenseAttachmentAsync(
            contactId: Long,
            description: String?,
            type: String,
            frontData: ByteArray,
            backData: ByteArray
    ): RetrofitStatus<Void> {
        val params = mutableMapOf<String, RequestBody>()

        val MULTIPART_FORM_TEXT = "text/plain; charset=us-ascii".toMediaTypeOrNull()!!
        val MULTIPART_FORM_IMAGE = "image/jpeg".toMediaTypeOrNull()!!

        val FrontBody = frontData.toRequestBody(MULTIPART_FORM_IMAGE, 0, frontData.size)
        val BackBody = backData.toRequestBody(MULTIPART_FORM_IMAGE, 0, backData.size)

        // Build our multipart

        params["userId"] = settings.userId.toString().toRequestBody(MULTIPART_FORM_TEXT)
        params["dealerId"] = settings.dealerId.toString().toRequestBody(MULTIPART_FORM_TEXT)
        params["type"] = type.toRequestBody(MULTIPART_FORM_TEXT)
        params["customerId"] = contactId.toString().toRequestBody(MULTIPART_FORM_TEXT)

        // Same rule as the legacy form: the description field exists only when it has text.
        if (!description.isNullOrEmpty()) {
            params["description"] = description.toRequestBody(MULTIPART_FORM_TEXT)
        }

        return NetworkRepository.safeRetrofitCall(
                attachmentService.postCustomerLicenseAttachmentsCreateAsync(
                        AttachmentService.imageHeaders,
                        MultipartBody.Part.create(
                                headersOf(
                                        "Content-Disposition",
                                        "form-data; name=\"files\"; filename=\"${System.currentTimeMillis()}\""
                                ),
                                FrontBody
                        ),
                        MultipartBody.Part.create(
                                headersOf(
                                        "Content-Disposition",
                                        "form-data; name=\"files\"; filename=\"${System.currentTimeMillis()}\""
                                ),
                                BackBody
                        ),
                        params))
    }

    /**
     * Legacy upload of one JPEG from bytes, with the same text fields as the licence upload and
     * one part named "file".
     */
    suspend fun createAttachmentAsync(
            contactId: Long,
            description: String?,
            type: String,
            data: ByteArray
    ): RetrofitStatus<Void> {
        val params = mutableMapOf<String, RequestBody>()

        val MULTIPART_FORM_TEXT = "text/plain; charset=us-ascii".toMediaTypeOrNull()!!
        val MULTIPART_FORM_IMAGE = "image/jpeg".toMediaTypeOrNull()!!

        val body = data.toRequestBody(MULTIPART_FORM_IMAGE, 0, data.size)

        // Build our multipart

        params["DealerID"] = settings.dealerId.toString().toRequestBody(MULTIPART_FORM_TEXT)
        params["Type"] = type.toRequestBody(MULTIPART_FORM_TEXT)
        params["ContactID"] = contactId.toString().toRequestBody(MULTIPART_FORM_TEXT)

        // Description is added only when non-null and non-empty.
        if (!description.isNullOrEmpty()) {
            params["Description"] = description.toRequestBody(MULTIPART_FORM_TEXT)
        }

        return NetworkRepository.safeRetrofitCall(
                attachmentServiceLegacy.postAttachmentCreateAsync(
                        AttachmentService.imageHeaders,
                        MultipartBody.Part.create(
                                headersOf(
                                        "Content-Disposition",
                                        "form-data; name=\"file\"; filename=\"${System.currentTimeMillis()}\""
                                ),
                                body
                        ),
                        params))
    }

    /**
     * Overload that uploads the image file at the item's imagePath to the legacy service, taking
     * type, customer id and description from the item.
     */
    suspend fun createAttachmentAsync(item: AttachmentListItem): RetrofitStatus<Void> {
        // A null or blank path gives null, and any exception from building the File also gives
        // null; a non-blank path becomes a File without checking that it exists.
        val data = item.imagePath?.let {
            try {
                if (it.isNotBlank()) {
                    File(it)
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        }

        // LinkedHashMap keeps the fields in insertion order: DealerID, Type, ContactID, then
        // Description.
        val params: MutableMap<String, RequestBody> = LinkedHashMap()

        val MULTIPART_FORM_TEXT = "text/plain; charset=us-ascii".toMediaTypeOrNull()!!
        val MULTIPART_FORM_IMAGE = "image/jpeg".toMediaTypeOrNull()!!

        // A null, blank or unusable imagePath leaves data null, and an error status is returned.
        data ?: return RetrofitStatus.error(-1, "An Error has occurred.", "")
        // The file is wrapped rather than read here; its bytes are read when the request body is
        // written.
        val fileBody = data.asRequestBody(MULTIPART_FORM_IMAGE)
        // Unlike the byte-array overloads, the part's filename is the file's own name, not a
        // timestamp.
        val part = MultipartBody.Part.createFormData("file", data.name, fileBody)

        // Build our multipart

        params["DealerID"] = settings.dealerId.toString().toRequestBody(MULTIPART_FORM_TEXT)
        // The item's type must be non-null; otherwise the !! throws before any request is sent.
        // Its serverParam is the value sent.
        params["Type"] = item.type!!.serverParam.toRequestBody(MULTIPART_FORM_TEXT)
        // The item's customerId is sent under the legacy ContactID key.
        params["ContactID"] = item.customerId.toString().toRequestBody(MULTIPART_FORM_TEXT)

        // The description is sent only when present and non-empty, converted with toString.
        if (!item.description.isNullOrEmpty()) {
            params["Description"] = item.description.toString().toRequestBody(MULTIPART_FORM_TEXT)
        }
        return NetworkRepository.safeRetrofitCall(attachmentServiceLegacy.postAttachmentCreateAsync(AttachmentService.imageHeaders, part, params))
    }

    /**
     * Newer-service single upload from bytes, with lowercase fields, userId and one part named
     * "files".
     */
    suspend fun createCustomerAttachmentAsync(
            contactId: Long,
            description: String?,
            type: String,
            data: ByteArray
    ): RetrofitStatus<Void> {
        val params = mutableMapOf<String, RequestBody>()

        val MULTIPART_FORM_TEXT = "text/plain; charset=us-ascii".toMediaTypeOrNull()!!
        val MULTIPART_FORM_IMAGE = "image/jpeg".toMediaTypeOrNull()!!

        val body = data.toRequestBody(MULTIPART_FORM_IMAGE, 0, data.size)

        // Build our multipart

        params["userId"] = settings.userId.toString().toRequestBody(MULTIPART_FORM_TEXT)
        params["dealerId"] = settings.dealerId.toString().toRequestBody(MULTIPART_FORM_TEXT)
        params["type"] = type.toRequestBody(MULTIPART_FORM_TEXT)
        params["customerId"] = contactId.toString().toRequestBody(MULTIPART_FORM_TEXT)

        // Description is optional and omitted when null or empty.
        if (!description.isNullOrEmpty()) {
            params["description"] = description.toRequestBody(MULTIPART_FORM_TEXT)
        }

        return NetworkRepository.safeRetrofitCall(
                attachmentService.postCustomerAttachmentCreateAsync(
                        AttachmentService.imageHeaders,
                        MultipartBody.Part.create(
                                headersOf(
                                        "Content-Disposition",
                                        "form-data; name=\"files\"; filename=\"${System.currentTimeMillis()}\""
                                ), body
                        ), params
                )
        )
    }

    /**
     * Newer-service counterpart of the file-based overload, using the same path handling but the
     * lowercase field set.
     */
    suspend fun createCustomerAttachmentAsync(item: AttachmentListItem): RetrofitStatus<Void> {
        // The path is turned into a File the same way as in the legacy overload: blank or failing
        // paths give null.
        val data = item.imagePath?.let {
            try {
                if (it.isNotBlank()) {
                    File(it)
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        }

        val params: MutableMap<String, RequestBody> = LinkedHashMap()

        val MULTIPART_FORM_TEXT = "text/plain; charset=us-ascii".toMediaTypeOrNull()!!
        val MULTIPART_FORM_IMAGE = "image/jpeg".toMediaTypeOrNull()!!

        // As in the legacy overload, a missing file path produces an error status.
        data ?: return RetrofitStatus.error(-1, "An Error has occurred.", "")
        val fileBody = data.asRequestBody(MULTIPART_FORM_IMAGE)
        // The part is named "files" to match the newer endpoint, with the file's own name as
        // filename.
        val part = MultipartBody.Part.createFormData("files", data.name, fileBody)

        // Build our multipart

        params["userId"] = settings.userId.toString().toRequestBody(MULTIPART_FORM_TEXT)
        params["dealerId"] = settings.dealerId.toString().toRequestBody(MULTIPART_FORM_TEXT)
        // As in the legacy overload, a null type throws before the request is built.
        params["type"] = item.type!!.serverParam.toRequestBody(MULTIPART_FORM_TEXT)
        // The item's customerId goes out under the lowercase customerId key.
        params["customerId"] = item.customerId.toString().toRequestBody(MULTIPART_FORM_TEXT)

        if (!item.description.isNullOrEmpty()) {
            params["description"] = item.description.toString().toRequestBody(MULTIPART_FORM_TEXT)
        }
        // Posts to the newer service with the shared image headers, the single file part and the
        // text fields.
        return NetworkRepository.safeRetrofitCall(attachmentService.postCustomerAttachmentCreateAsync(AttachmentService.imageHeaders, part, params))
    }

}
