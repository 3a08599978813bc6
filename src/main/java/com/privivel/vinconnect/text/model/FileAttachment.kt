package com.privivel.vinconnect.text.model

import android.net.Uri
import java.io.File

/**
 * FileAttachment data model
 */
class FileAttachment(file: File, mediaType: MediaType, mediaSource: MediaSource, dbId: Long = -1) :
    Attachment(file.name, mediaType.toString(), file.path, null, mediaSource, dbId) {

    /**
     * @return Uri
     */
    fun toUri(): Uri {
        // Builds a file-scheme Uri directly from the stored path.
        return Uri.fromFile(File(path))
    }

    /**
     * Deletes a file from the underlying store.
     *
     * @return true if the file was deleted
     */
    fun deleteFile(): Boolean {
        // Returns false when the file does not exist instead of calling delete on it.
        var file: File? = File(path)
        file = if (file!!.exists()) file else null
        return file?.delete() ?: false
    }
}
