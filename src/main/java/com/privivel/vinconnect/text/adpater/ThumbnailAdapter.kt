/*
 * Adapter for the row of attachment thumbnails, with one holder type for images and one for
 * videos, and the adapter itself acting as the click listener for every holder. A cancel click on
 * a thumbnail is passed on to the ThumbnailAdapterListener along with the attachment and its
 * position. The list changes only through updateAttachments, which diffs old against new before
 * swapping the list in.
 */
package com.privivel.vinconnect.text.adpater

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.privivel.vinconnect.text.adpater.viewholder.ImageThumbnailViewHolder
import com.privivel.vinconnect.text.adpater.viewholder.OnThumbnailClickedListener
import com.privivel.vinconnect.text.adpater.viewholder.ThumbnailViewHolder
import com.privivel.vinconnect.text.adpater.viewholder.VideoThumbnailViewHolder
import com.privivel.vinconnect.text.model.Attachment
import com.privivel.vinconnect.text.model.MediaType

class ThumbnailAdapter(private val listener: ThumbnailAdapterListener) :
        RecyclerView.Adapter<ThumbnailViewHolder>(), OnThumbnailClickedListener {

    companion object {
        private const val IMAGE = 2
        private const val VIDEO = 3
    }

    private var attachments: List<Attachment> = ArrayList()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return if (viewType == IMAGE) {
            // Each holder gets this adapter as its click listener, which is how cancel clicks
            // reach onCancelSelected.
            ImageThumbnailViewHolder.Creator.createViewHolder(layoutInflater, parent, this)
        } else {
            VideoThumbnailViewHolder.Creator.createViewHolder(layoutInflater, parent, this)
        } as ThumbnailViewHolder
    }

    override fun getItemViewType(position: Int) =
        when (attachments[position].type) {
            MediaType.IMAGE -> IMAGE
            MediaType.VIDEO -> VIDEO
        }

    override fun getItemCount() = attachments.size

    override fun onBindViewHolder(holder: ThumbnailViewHolder, position: Int) {
        holder.onBind(attachments[position])
    }

    override fun onThumbnailSelected(position: Int) {

    }

    override fun onCancelSelected(position: Int) {
        // A negative position is ignored, so nothing is reported for it.
        if (position >= 0) {
            listener.onItemRemoved(attachments[position], position)
        }
    }

    fun updateAttachments(newAttachments: List<Attachment>) {
        // The diff is computed before the field is reassigned, and the notify calls are dispatched
        // afterwards so that they see the new list.
        val diff = DiffUtil.calculateDiff(AttachmentDiffCallback(attachments, newAttachments))
        attachments = newAttachments
        diff.dispatchUpdatesTo(this)
    }
}
