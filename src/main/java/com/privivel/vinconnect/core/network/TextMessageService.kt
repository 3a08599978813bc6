/*
 * Declares the two multipart upload endpoints, which take parts built by TextMessageApi. Their
 * paths start at the root of the cloud host. The Deferred holds the parsed body instead of a
 * Response, so callers never see the status code.
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.text.model.ImageUploadResponse
import com.privivel.vinconnect.text.model.VideoUploadResponse
import kotlinx.coroutines.Deferred
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface TextMessageService {

    @Multipart
    @POST("/Image")
    fun uploadImageAsync(
        @Part imageStorageLength: MultipartBody.Part,
        @Part appName: MultipartBody.Part,
        @Part file: MultipartBody.Part
    ): Deferred<ImageUploadResponse>

    /**
     * The parameter named imageStorageLength carries the retention part for videos too.
     */
    @Multipart
    @POST("/Video")
    fun uploadVideoAsync(
        @Part imageStorageLength: MultipartBody.Part,
        @Part appName: MultipartBody.Part,
        @Part file: MultipartBody.Part
    ): Deferred<VideoUploadResponse>
}
