/*
 * Turns the outcome of saving one picked media file into a gallery attachment on the fragment, or
 * into a loading-error message sent through the supplied callback.
 */
package com.privivel.vinconnect.text

import com.privivel.vinconnect.R
import com.privivel.vinconnect.text.model.FileAttachment
import com.privivel.vinconnect.text.model.MediaSource
import com.privivel.vinconnect.text.model.MediaType
import com.privivel.vinconnect.util.StringUtils
import java.io.File

class SelectedMediaResultHandler(
    private val isSaved: Boolean,
    private val fragment: TextDetailFragment,
    private val file: File?,
    private val mediaType: MediaType,
    private val error: (String) -> Unit,
) {

    /**
     * Adds the saved file to the list of attachments, or reports a loading error
     */
    fun handle() {
        when (isSaved) {
            // When isSaved is true, file must be non-null, or the !! throws.
            true -> fragment.addAttachment(
                FileAttachment(
                    file!!,
                    mediaType,
                    MediaSource.GALLERY,
                )
            )
            // The file argument is ignored on this branch.
            false -> error(StringUtils.s(R.string.error_loading_image))
        }
    }
}
