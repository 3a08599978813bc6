/*
 * Binds each FFVideoItem to a related_videos_item row: the title, an optional internal title,
 * stock, vin, a formatted creation time, a selection icon and a poster image loaded with Glide.
 * The adapter reads dataList by reference and never changes it, so the owner mutates the list and
 * then calls notifyDataSetChanged. Row taps go to the ClickListener with the holder's absolute
 * adapter position.
 */
package com.pellavan.ffvideopickersdk

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pellavan.ffcapturesdk.model.FFVideoItem
import com.pellavan.ffcapturesdk.util.Utils

class VideoItemAdapter(private val ctx: Context, private val dataList: List<FFVideoItem>) :
    RecyclerView.Adapter<VideoItemAdapter.VideoItemViewHolder>() {
    private var clickListener: ClickListener? = null

    fun getClickListener(): ClickListener? {
        return clickListener
    }

    fun setClickListener(clickListener: ClickListener?) {
        this.clickListener = clickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoItemViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.related_videos_item, parent, false)
        return VideoItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: VideoItemViewHolder, position: Int) {
        // Skips binding for negative positions.
        if (position < 0) return
        val vehicleItem = dataList[position]
        holder.title.text = vehicleItem.videoTitle
        // Requires videoInternalTitle to be non-null. An empty value hides the view, so the row
        // collapses.
        if (vehicleItem.videoInternalTitle!!.isEmpty()) {
            holder.internalTitle.visibility = View.GONE
        } else {
            holder.internalTitle.visibility = View.VISIBLE
            holder.internalTitle.text = vehicleItem.videoInternalTitle
        }
        holder.stock.text = vehicleItem.stock
        holder.vin.text = vehicleItem.vin
        // Requires createdTime to be non-null. If formatting throws, the row shows the added_time
        // string and the message is logged with Utils.ERROR_LOG. An empty value shows that same
        // string.
        if (vehicleItem.createdTime!!.isNotEmpty()) {
            try {
                holder.createdTime.text = Utils.convertCustomDateFormat(vehicleItem.createdTime!!)
            } catch (e: Exception) {
                e.printStackTrace()
                holder.createdTime.text =  ctx.resources.getString(R.string.added_time)
                Utils.readLogNew(e.message, Utils.ERROR_LOG)
            }
        } else {
            holder.createdTime.text = ctx.resources.getString(R.string.added_time)
        }
        if (vehicleItem.selected) {
            holder.selectIndicator.setImageResource(R.drawable.ic_check_circle)
        } else {
            holder.selectIndicator.setImageResource(R.drawable.ic_circle_unselected)
        }
        // The same default drawable is shown while loading and when the poster fails to load.
        val requestOptions = RequestOptions()
            .placeholder(R.drawable.ic_default)
            .error(R.drawable.ic_default)

        Glide.with(ctx).load(vehicleItem.posterImage).apply(requestOptions)
            .into(holder.vehicleImage)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class VideoItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var title: TextView = view.findViewById(R.id.title)
        var internalTitle: TextView = view.findViewById(R.id.internalTitle)
        var stock: TextView = view.findViewById(R.id.stock)
        var createdTime: TextView = view.findViewById(R.id.createdTime)
        var vin: TextView = view.findViewById(R.id.vin)
        var vehicleImage: ImageView = view.findViewById(R.id.vehicleImage)
        var selectIndicator: ImageView = view.findViewById(R.id.selectIndicator)

        init {
            // The listener is read at tap time, so one set after the holders exist still gets
            // taps; with no listener, taps do nothing.
            view.setOnClickListener { if (clickListener != null) clickListener!!.onItemClick(absoluteAdapterPosition, view) }
        }
    }

    interface ClickListener {
        fun onItemClick(position: Int, v: View?)
    }
}
