/*
 * Base holder for an attachment thumbnail with a cancel button. Click listeners are attached once,
 * when the holder is created, and report the adapter position current at tap time. onBind loads
 * the attachment's path with Glide, using a placeholder, rounded corners, an error image and a
 * cross-fade. Subclasses only supply the inflated layout, which must contain the image and cancel
 * ids.
 */
package com.privivel.vinconnect.text.adpater.viewholder

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.privivel.design_system.glide.GlideApp
import com.privivel.design_system.glide.GlideOptions
import com.privivel.design_system.glide.GlideRequests
import com.privivel.vinconnect.R
import com.privivel.vinconnect.text.model.Attachment
import com.privivel.vinconnect.view.ForegroundImageView

abstract class ThumbnailViewHolder(
    itemView: View,
    private val thumbnailClickedListener: OnThumbnailClickedListener
) : RecyclerView.ViewHolder(itemView) {

    val foregroundImageView = itemView.findViewById<ForegroundImageView>(R.id.image)
    private val cancelButton = itemView.findViewById<ImageView>(R.id.cancel)

    /**
     * This block runs before the Glide properties below are initialized, because Kotlin
     * initializes members in declaration order, so it must not use them.
     */
    init {
        foregroundImageView.setOnClickListener { onImageClicked() }
        cancelButton.setOnClickListener { onCancel() }
    }

    private val glideOptions = GlideOptions()
        .placeholder(R.drawable.ic_default_image)
        .transform(RoundedCorners(30))
        .error(R.drawable.ic_default_broken_image)

    private val glideBuilder: GlideRequests =
        GlideApp.with(itemView)

    /**
     * Unlike AttachmentViewHolder, this attaches no listener and does not clear the view first;
     * each bind starts a new request on the same view.
     */
    fun onBind(attachment: Attachment) {
        glideBuilder
            .load(attachment.path)
            .apply(glideOptions)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(foregroundImageView)
    }

    /**
     * If tapped while the item is being removed, bindingAdapterPosition can be
     * RecyclerView.NO_POSITION (-1); it is passed on without a check.
     */
    private fun onCancel() {
        thumbnailClickedListener.onCancelSelected(bindingAdapterPosition)
    }

    private fun onImageClicked() {
        thumbnailClickedListener.onThumbnailSelected(bindingAdapterPosition)
    }
}
