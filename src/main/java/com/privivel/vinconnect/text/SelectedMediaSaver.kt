/*
 * Copies each picked media item from its content URI into a newly created local image file. Each
 * result is then passed to SelectedMediaResultHandler on the main dispatcher, which attaches the
 * file or calls the error callback. Items are handled one after another. An IOException on one
 * item reports an error and moves on to the next item.
 */
package com.privivel.vinconnect.text

import android.net.Uri
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.MediaFile
import com.privivel.vinconnect.util.GeneralUtils
import com.privivel.vinconnect.util.ImageUtils
import com.privivel.vinconnect.util.StringUtils
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SelectedMediaSaver(
    private val media: ArrayList<MediaFile>,
    private val fragment: TextDetailFragment,
    private val error: (String) -> Unit,
) {
    /**
     * Copy files to internal local directory, make new files, and add to attachment list
     */
    suspend fun save() {
        media.forEach { file ->
            try {
                val ctx = fragment.requireContext()
                val contentResolver = ctx.contentResolver
                val newFile = ImageUtils.createImageFile(ctx)
                val src = Uri.parse(file.uri)
                val type = file.type

                val input = contentResolver.openInputStream(src)
                // The item counts as saved only when copyStream returns more than zero, so an
                // empty source reports an error.
                val fileWritten = GeneralUtils.copyStream(input, FileOutputStream(newFile!!)) > 0L

                withContext(Dispatchers.Main) {
                    SelectedMediaResultHandler(
                        isSaved = fileWritten,
                        fragment = fragment,
                        file = newFile,
                        mediaType = type,
                        error,
                    ).handle()
                }
            } catch (e: IOException) {
                error(StringUtils.s(R.string.error_loading_image))
            }
        }
    }
}
