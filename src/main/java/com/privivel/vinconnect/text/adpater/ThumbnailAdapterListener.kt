/*
 * Receives an attachment and its position when one is removed.
 */
package com.privivel.vinconnect.text.adpater

import com.privivel.vinconnect.text.model.Attachment

interface ThumbnailAdapterListener {

    fun onItemRemoved(attachment: Attachment, position: Int)
}
