package com.privivel.vinconnect.text.model

import android.net.Uri

/**
 * This class is a wrapper for [Attachment] object as they are ingested from the server.
 */
class NetworkAttachment (url: String,
                         mediaType: MediaType,
                         mediaSource: MediaSource,
                         dbId: Long = -1L
) : Attachment("web", mediaType.toString(), url, null, mediaSource, dbId) {

    /**
     * Converts this class into a [Uri] for use with android API.
     */
    fun toUri(): Uri = Uri.parse(path)
}
