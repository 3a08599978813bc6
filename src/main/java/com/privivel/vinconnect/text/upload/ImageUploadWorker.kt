/*
 * Uploads one cached image attachment as a WorkManager job and returns the server URL as output
 * Data. The input Data carries both the attachment and the message database ids. doWork guesses a
 * MIME type and passes the file to ImageUtils.saveResizedImage. It then shows progress, sends the
 * path through NetworkRepository, and stops progress whether the upload worked or failed.
 */
package com.privivel.vinconnect.text.upload

import android.content.Context

import androidx.work.Data
import androidx.work.WorkerParameters

import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.text.database.AttachmentDao
import com.privivel.vinconnect.text.database.MessageDao
import com.privivel.vinconnect.util.ImageUtils
import com.privivel.vinconnect.util.guessMimeType

import java.io.File
import java.io.FileInputStream

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

/**
 * Image upload worker
 */
internal class ImageUploadWorker(
    appContext: Context,
    workerParameters: WorkerParameters
) : MediaUploadWorker(appContext, workerParameters) {
    companion object Creator {
        const val TAG = "tag:image"
        /**
         * Chains both argument builders onto one Data.Builder, so a single input carries the
         * attachment id and the message id.
         */
        fun createData(attachmentDbId: Long, messageDbId: Long): Data {
            return Data.Builder().buildAttachmentArguments(attachmentDbId)
                .let { it.buildMessageArguments(messageDbId) }
                .build()
        }
    }

    @Inject lateinit var _attachmentDao: AttachmentDao
    @Inject lateinit var _messageDao: MessageDao
    @Inject lateinit var networkRepository: NetworkRepository

    init {
        VinConnect.getInstance().networkComponent.inject(this)
    }

    override val attachmentDao: AttachmentDao
        get() = _attachmentDao

    override val messageDao: MessageDao
        get() = _messageDao

    /**
     * runBlocking keeps doWork synchronous, so WorkManager gets the Result only after the whole
     * upload path has finished.
     */
    override fun doWork(): Result = runBlocking {
        val path = dbAttachment.path

        val imgFile = File(dbAttachment.path)
        val file: File? = if (imgFile.exists()) imgFile else null
        // Falls back to image/jpeg when the file is missing or the sniffed type is empty. For
        // example, a missing file never opens a stream and yields image/jpeg.
        val mimeType: String = file?.let { f ->
            val result = FileInputStream(f).use { stream ->
                guessMimeType(stream)
            }

            if (result.isEmpty()) return@let "image/jpeg"
            return@let result
        } ?: "image/jpeg"

        // The resize result is ignored, so the upload goes ahead either way.
        compressImage(imgFile)

        // display loading icon
        onStartProgress()

        // send image
        // result will contain a url for server endpoint
        val result = try {
            val response = networkRepository.sendImageBlocking(path, mimeType)
            // An empty imageUrl becomes null, so the chain falls through to onFailure instead of
            // reporting success with no URL.
            response.imageUrl.ifEmpty { null }?.let { url ->
                val output = Data.Builder()
                    .putString("key:urls", url)
                    .putString("key:types", "IMAGE")
                    .putInt("key:position", dbAttachment.position)
                    .build()

                // delete cached file
                imgFile.delete()

                return@let onSuccess(url, output)
            } ?: onFailure()
        } catch (e: Exception) {
            // Any exception from the network call takes the same failure path as an empty URL.
            onFailure()
        }

        // stop loading icon
        onStopProgress()

        return@runBlocking result
    }

    private fun compressImage(file: File): Boolean {
        return ImageUtils.saveResizedImage(file)
    }
}
