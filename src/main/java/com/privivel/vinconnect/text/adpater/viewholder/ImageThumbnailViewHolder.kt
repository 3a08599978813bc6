/*
 * Thumbnail holder that only inflates message_thumbnail and passes it to ThumbnailViewHolder,
 * which does all binding and click wiring; that layout must contain the image and cancel views the
 * base class looks up.
 */
package com.privivel.vinconnect.text.adpater.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.privivel.vinconnect.R

class ImageThumbnailViewHolder(
    itemView: View,
    thumbnailClickedListener: OnThumbnailClickedListener
) : ThumbnailViewHolder(itemView, thumbnailClickedListener) {

    companion object Creator {
        /**
         * The listener is told the adapter position when the image or its cancel button is tapped.
         */
        fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            thumbnailClickedListener: OnThumbnailClickedListener
        ): ImageThumbnailViewHolder {
            val view = inflater.inflate(R.layout.message_thumbnail, parent, false)
            return ImageThumbnailViewHolder(view, thumbnailClickedListener)
        }
    }
}
