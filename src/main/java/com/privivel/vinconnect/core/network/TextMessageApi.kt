/*
 * Uploads a local image or video file as a multipart form to the current environment's cloud URL.
 * Each call builds a new OAuth TextMessageService and sends three parts: retention, app name and
 * the file itself. The Deferred is returned unwrapped, not passed through safeRetrofitCall, so any
 * failure reaches whoever awaits it.
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.net.RetrofitServiceBuilder
import com.privivel.vinconnect.text.model.ImageStorageLength
import com.privivel.vinconnect.text.model.ImageUploadResponse
import com.privivel.vinconnect.text.model.VideoUploadResponse
import java.io.File
import kotlinx.coroutines.Deferred
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

object TextMessageApi {

    /**
     * toString returns the form value, which is what appName() sends. Only PROD is used here.
     */
    enum class AppNames(private val value: String) {
        TEST("test-app"), PROD("texting");

        override fun toString(): String = value
    }

    fun uploadVideoAsync(
        serverUrlRepo: ServerUrlRepo,
        path: String,
        mediaType: MediaType
    ): Deferred<VideoUploadResponse> {
        // Uploads use cloudUrl, not the orchestration URL used by the repositories.
        val url = serverUrlRepo.urlFromPath(serverUrlRepo.currentEnv.cloudUrl, "")
        return RetrofitServiceBuilder().createOAuthRetrofitService(
            baseUrl = url,
            serviceClass = TextMessageService::class.java
        ).uploadVideoAsync(
            retentionPolicy(),
            appName(),
            toFileRequestBody(path, mediaType)
        )
    }

    fun uploadImageAsync(
        serverUrlRepo: ServerUrlRepo,
        path: String,
        mediaType: MediaType
    ): Deferred<ImageUploadResponse> {
        val url = serverUrlRepo.urlFromPath(serverUrlRepo.currentEnv.cloudUrl, "")
        return RetrofitServiceBuilder().createOAuthRetrofitService(
            baseUrl = url,
            serviceClass = TextMessageService::class.java
        ).uploadImageAsync(
            retentionPolicy(),
            appName(),
            toFileRequestBody(path, mediaType)
        )
    }

    /**
     * Every upload asks for the SHORT retention, whether it is an image or a video.
     */
    private fun retentionPolicy(): MultipartBody.Part =
        MultipartBody.Part.createFormData("retention", ImageStorageLength.SHORT.toString())

    private fun appName(): MultipartBody.Part =
        MultipartBody.Part.createFormData("appname", AppNames.PROD.toString())

    /**
     * The upload file name is the last segment of path. The file is read only when the body is
     * written, so a missing file fails while the request is being sent, not here.
     */
    private fun toFileRequestBody(path: String, mediaType: MediaType): MultipartBody.Part {
        val file = File(path)
        return MultipartBody.Part.createFormData(
            "file",
            file.name,
            file.asRequestBody(mediaType)
        )
    }
}
