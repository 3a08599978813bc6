/*
 * RecyclerView adapter that shows attachments, choosing a video holder for video items and an
 * image holder for every other type. The list is replaced only through updateAttachments, which
 * diffs the old and new lists so that only changed rows are animated. Media clicks go to the
 * optional listener passed into each holder.
 */
package com.privivel.vinconnect.text.adpater

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.privivel.vinconnect.text.adpater.viewholder.AttachmentViewHolder
import com.privivel.vinconnect.text.adpater.viewholder.ImageViewHolder
import com.privivel.vinconnect.text.adpater.viewholder.MediaClickedListener
import com.privivel.vinconnect.text.adpater.viewholder.VideoViewHolder
import com.privivel.vinconnect.text.model.Attachment
import com.privivel.vinconnect.text.model.MediaType

class AttachmentListAdapter(private val listener: MediaClickedListener?) :
        RecyclerView.Adapter<AttachmentViewHolder<in Attachment>>() {

    companion object {
        private const val IMAGE = 2
        private const val VIDEO = 3
    }

    private var attachments: List<Attachment> = ArrayList()

    /**
     * The two holder factories return different generic holder types, so the unchecked cast brings
     * them to the one type the adapter declares.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AttachmentViewHolder<in Attachment> {
        val layoutInflater = LayoutInflater.from(parent.context)

        // Any view type other than IMAGE, which in practice means VIDEO from getItemViewType, gets
        // a video holder.
        return if (viewType == IMAGE) {
            ImageViewHolder.createViewHolder(
                layoutInflater,
                parent,
                listener
            )
        } else {
            VideoViewHolder.createViewHolder(
                layoutInflater,
                parent,
                listener
            )
        } as AttachmentViewHolder<in Attachment>
    }

    override fun getItemViewType(position: Int) =
        when (attachments[position].type) {
            // Every type except VIDEO falls to the image holder.
            MediaType.VIDEO -> VIDEO
            else -> IMAGE
        }

    override fun getItemCount() = attachments.size

    override fun onBindViewHolder(holder: AttachmentViewHolder<in Attachment>, position: Int) {
        holder.onBind(attachments[position])
    }

    fun updateAttachments(newAttachments: List<Attachment>) {
        // The diff has to be computed against the old list before the field is reassigned, because
        // DiffUtil reads both lists.
        val diff = DiffUtil.calculateDiff(AttachmentDiffCallback(attachments, newAttachments))
        // The field is swapped before dispatch because the dispatched notify calls make
        // RecyclerView read getItemCount and bind from the new list.
        attachments = newAttachments
        diff.dispatchUpdatesTo(this)
    }
}
