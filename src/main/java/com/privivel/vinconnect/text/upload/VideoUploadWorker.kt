/*
 * Uploads the video behind one attachment record as a background worker. It sniffs the file's mime
 * type, compresses the file, sends it through the network repository and reports the returned URL.
 * The init block injects the DAOs and the repository into lateinit fields, which the overriding
 * properties then expose to the base worker. Progress start and stop calls bracket the whole
 * compress-and-upload attempt, and any exception inside that attempt becomes a failure result.
 */
package com.privivel.vinconnect.text.upload

import android.content.Context
import androidx.work.Data
import androidx.work.WorkerParameters
import com.privivel.videocompressor.VideoCompressor
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.text.database.AttachmentDao
import com.privivel.vinconnect.text.database.MessageDao
import com.privivel.vinconnect.util.ImageUtils
import com.privivel.vinconnect.util.coroutineExceptionHandler
import com.privivel.vinconnect.util.guessMimeType
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class VideoUploadWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
) : MediaUploadWorker(appContext, workerParameters) {

    @Inject
    lateinit var _attachmentDao: AttachmentDao

    @Inject
    lateinit var _messageDao: MessageDao

    @Inject
    lateinit var networkRepository: NetworkRepository

    override val attachmentDao: AttachmentDao
        get() = _attachmentDao

    override val messageDao: MessageDao
        get() = _messageDao

    init {
        // Runs at construction, so the lateinit fields are filled before doWork runs or the base
        // class reads attachmentDao or messageDao.
        VinConnect.instance.networkComponent.inject(this)
    }

    override fun doWork() = runBlocking(coroutineExceptionHandler()) {
        val path = File(dbAttachment.path)
        val fileToUpload: File? = if (path.exists()) path else null

        // Guess the mime type of the video from its content
        var mimeType = "video/mp4"
        // Skipped when the file is missing, so the mime type stays video/mp4.
        fileToUpload?.let {
            mimeType = FileInputStream(it).use { stream -> guessMimeType(stream) }
            // default to video/mp4 if we're unable to guess the mime type of the video
            if (mimeType.isEmpty()) {
                mimeType = "video/mp4"
            }
        }

        onStartProgress()

        val result = try {
            val file = compress(path)
            val mediaUploadResponse =
                networkRepository.sendVideoBlocking(path = file.absolutePath, mimeType)

            // An empty URL is treated like no URL and falls through to onFailure. On success, the
            // output data carries the URL, the type VIDEO and the attachment's position.
            mediaUploadResponse.videoUrl.takeUnless { it.isEmpty() }
                ?.let { remoteUrl ->
                    val data = Data.Builder()
                        .putString("key:urls", remoteUrl)
                        .putString("key:types", "VIDEO")
                        .putInt("key:position", dbAttachment.position)
                        .build()
                    path.delete()
                    // When compression fell back to the original, file is path itself and was
                    // already deleted, so the exists check skips it.
                    if (file.exists()) file.delete()
                    onSuccess(remoteUrl, data)
                } ?: onFailure()
        } catch (e: Exception) {
            // Catches failures from compression, upload or deletion, so onStopProgress below still
            // runs.
            onFailure()
        }

        onStopProgress()

        return@runBlocking result
    }

    /**
     * Compresses the video, falling back to the original file when conversion fails
     */
    @Throws(IOException::class)
    private fun compress(file: File): File {
        // A null from createImageFile throws here, and the catch in doWork turns that into a
        // failure.
        val outputFile = ImageUtils.createImageFile(applicationContext)!!
        return if (VideoCompressor(file, outputFile).convert()) {
            outputFile
        } else {
            try {
                if (outputFile.exists()) outputFile.delete()
            } catch (_: IOException) {
            }
            file
        }
    }

    companion object Creator {
        fun createData(attachmentDbId: Long, messageDbId: Long): Data {
            return Data.Builder().buildAttachmentArguments(attachmentDbId)
                .buildMessageArguments(messageDbId).build()
        }
    }
}
