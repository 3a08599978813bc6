/*
 * Shows a video attachment as an image with a play icon overlay. onBind starts the image load with
 * this holder as the Glide request listener, so the load outcome drives the foreground: a ready
 * image gets the play icon and a failed load clears it. Clicks pass the path on only when it is a
 * network URL, and long clicks report the adapter position.
 */
package com.privivel.vinconnect.text.adpater.viewholder

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.VinOnClickListener
import com.privivel.vinconnect.text.model.Attachment
import com.privivel.vinconnect.view.ForegroundImageView

class VideoViewHolder(itemView: View, listener: MediaClickedListener?) :
    AttachmentViewHolder<Attachment>(itemView), RequestListener<Drawable> {
    private val imageView: ForegroundImageView = itemView.findViewById(R.id.image)
    private val listener: MediaClickedListener?

    // Load play icon
    private val playImage: Drawable? by lazy {
        // Loaded once per holder, on the first successful image load, and reused on later binds.
        ContextCompat.getDrawable(itemView.context, R.drawable.ic_play_circle)
    }

    init {
        this.listener = listener
    }

    override fun onBind(item: Attachment) {
        // Falls back to the attachment path when no thumbnail is set, so the video path itself
        // becomes the image source.
        setImageView(item.thumbnail ?: item.path, imageView, this)

        // The long click counts as handled only when the listener says so; with no listener it
        // returns false.
        imageView.setOnLongClickListener { v: View? ->
            return@setOnLongClickListener listener?.onLongClick(bindingAdapterPosition) ?: false
        }

        imageView.setOnClickListener(object : VinOnClickListener<Attachment?>(item) {
            override fun onViewClicked(v: View, item: Attachment?) {
                if (listener != null) {
                    // Non-network paths, such as local files, are passed as null, so the listener
                    // only receives http or https URLs.
                    listener.onMediaClicked(null, item?.path?.let { it ->
                        if (URLUtil.isNetworkUrl(
                                it
                            )
                        ) it else null
                    })
                }
            }
        })
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        imageView.setForeground(null)
        // Returning false lets Glide go on with its normal handling of the failure.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        imageView.setForeground(playImage)
        return false
    }

    companion object {
        fun createViewHolder(
            inflater: LayoutInflater, parent: ViewGroup,
            listener: MediaClickedListener?
        ): VideoViewHolder {
            val view = inflater.inflate(R.layout.media_view_holder, parent, false)
            return VideoViewHolder(view, listener)
        }
    }
}
