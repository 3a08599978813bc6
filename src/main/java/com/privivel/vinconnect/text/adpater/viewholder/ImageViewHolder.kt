/*
 * Shows one attachment image and forwards taps and long presses to an optional
 * MediaClickedListener. onBind picks the thumbnail over the full path, loads it through
 * AttachmentViewHolder, and reattaches both listeners each time so they capture the current item.
 */
package com.privivel.vinconnect.text.adpater.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil

import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.VinOnClickListener
import com.privivel.vinconnect.text.model.Attachment
import com.privivel.vinconnect.view.ForegroundImageView

class ImageViewHolder(itemView: View, private val listener: MediaClickedListener?) : AttachmentViewHolder<Attachment>(itemView) {

    private val imageView =
        itemView.findViewById<ForegroundImageView>(R.id.image)

    companion object {
        fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            listener: MediaClickedListener?
        ): ImageViewHolder {
            val view = inflater.inflate(R.layout.media_view_holder, parent, false)
            return ImageViewHolder(view, listener)
        }
    }

    override fun onBind(item: Attachment) {
        // Example: a null thumbnail with a set path loads the path; when both are set, the
        // thumbnail is loaded.
        val path = if (item.thumbnail == null) {
            item.path
        } else {
            item.thumbnail
        }
        super.setImageView(path, imageView, null)

        // With no listener, the long press returns false and is not consumed.
        imageView.setOnLongClickListener {
            listener?.onLongClick(bindingAdapterPosition) ?: false
        }

        imageView.setOnClickListener(object : VinOnClickListener<Attachment>(item) {
            override fun onViewClicked(v: View, data: Attachment?) {
                // Only a network URL is passed on as the full-size URL, and a local file path
                // becomes null. The message position is null because this holder does not know its
                // message.
                listener?.onMediaClicked(
                    null,
                        data?.path
                            ?.let { if (URLUtil.isNetworkUrl(it)) it else null }
                )
            }
        })
    }
}
