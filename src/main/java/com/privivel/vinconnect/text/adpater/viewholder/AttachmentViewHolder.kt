/*
 * Base RecyclerView holder for items of type T that shows images through Glide. Subclasses call
 * setImageView to load a URL with a placeholder, rounded corners, an error drawable and a
 * cross-fade. Before the view is reused, they call clearImageView to cancel any pending load and
 * empty it. How each item is bound is left to the subclass's onBind.
 */
package com.privivel.vinconnect.text.adpater.viewholder

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.privivel.design_system.glide.GlideApp
import com.privivel.design_system.glide.GlideOptions
import com.privivel.design_system.glide.GlideRequests
import com.privivel.vinconnect.R

abstract class AttachmentViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Built once per holder and applied to every load, so all images from this holder share the
     * same placeholder, corner radius and error image.
     */
    private val glideOptions = GlideOptions()
        .placeholder(R.drawable.ic_default_image)
        .transform(RoundedCorners(30))
        .error(R.drawable.ic_default_broken_image)

    private val glideBuilder: GlideRequests =
        GlideApp.with(itemView)

    /**
     * The optional listener is handed straight to Glide, so callers can react to load success or
     * failure for this one request.
     */
    protected fun setImageView(url: String?,
                     imageView: ImageView,
                     listener: RequestListener<Drawable>? = null
    ) {
        glideBuilder
            .load(url)
            .apply(glideOptions)
            .transition(DrawableTransitionOptions.withCrossFade())
            .listener(listener)
            .into(imageView)
    }

    protected fun clearImageView(imageView: ImageView) {
        // Clearing the Glide target first stops a late load for the previous item from landing in
        // the recycled view; the drawable is then removed as well.
        GlideApp.with(itemView).clear(imageView)
        imageView.setImageDrawable(null)
    }

    abstract fun onBind(item: T)
}
