/*
 * Builds a thumbnail row for video attachments. The creator inflates the shared thumbnail layout,
 * and the holder reuses the parent thumbnail behavior, only adding a video camera icon as the
 * image foreground.
 */
package com.privivel.vinconnect.text.adpater.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.privivel.vinconnect.R

class VideoThumbnailViewHolder(itemView: View, thumbnailClickedListener: OnThumbnailClickedListener) :
    ThumbnailViewHolder(itemView, thumbnailClickedListener) {

    init {
        // Set foreground video camera icon for video
        foregroundImageView.foreground =
            ContextCompat.getDrawable(itemView.context, R.drawable.ic_videocam_white_18)
    }

    companion object Creator {
        fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            thumbnailClickedListener: OnThumbnailClickedListener
        ): VideoThumbnailViewHolder {
            // attachToRoot is false because the RecyclerView attaches the returned view itself.
            val view = inflater.inflate(R.layout.message_thumbnail, parent, false)
            return VideoThumbnailViewHolder(view, thumbnailClickedListener)
        }
    }
}
