/*
 * Shows photo thumbnails in a RecyclerView and reports taps on them. Callers fill two parallel URL
 * lists, thumbnails for display and full photos for selection, through setPhotos, addItems or
 * clearItems, and each of these rebinds every row with notifyDataSetChanged. Each holder loads its
 * thumbnail with Glide, centre-cropped, with a vehicle drawable as placeholder and on error. A tap
 * hands the listener every full-photo URL plus the tapped position.
 */
package com.privivel.vinconnect.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.privivel.design_system.glide.GlideApp
import com.privivel.design_system.glide.GlideOptions
import com.privivel.vinconnect.R
import com.privivel.vinconnect.util.fixVehicleImage

class CameraRollAdapter(var listener: ImageSelectedListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var thumbnails = mutableListOf<String>()
    private var fullPhotos = mutableListOf<String>()

    interface ImageSelectedListener {
        fun onImageSelected(imageUrl: Array<String>, position: Int)
    }

    inner class PhotoHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: AppCompatImageView = view.findViewById(R.id.thumbnail)
        private val glideOptions: GlideOptions = GlideOptions()
                .placeholder(R.drawable.ic_vehicle)
                .error(R.drawable.ic_vehicle)
                .centerCrop()

        public fun bind(item: String) {
            GlideApp.with(thumbnail)
                    .load(item.fixVehicleImage())
                    .apply(glideOptions)
                    .placeholder(R.drawable.ic_vehicle)
                    .into(thumbnail)
        }
    }

    fun setPhotos(thumbnails: ArrayList<String>, fullPhotos: ArrayList<String>) {
        this.thumbnails = thumbnails
        this.fullPhotos = fullPhotos
        this.notifyDataSetChanged()
    }

    fun clearItems() {
        thumbnails.clear()
        fullPhotos.clear()
        this.notifyDataSetChanged()
    }

    fun addItems(thumbnails: ArrayList<String>, fullPhotos: ArrayList<String>) {
        this.thumbnails.addAll(thumbnails)
        this.fullPhotos.addAll(fullPhotos)
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.camera_roll_item, parent, false)
        return PhotoHolder(view)
    }

    override fun getItemCount(): Int {
        // The count comes from thumbnails alone, so a row exists only where a thumbnail does, and
        // fullPhotos is indexed by the same positions.
        return thumbnails.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position >= 0) {
            (holder as PhotoHolder).bind(thumbnails[position])
            // The listener gets the whole fullPhotos array, not one URL, plus this row's position.
            // Row 2 therefore selects fullPhotos[2], which holds only while both lists are kept in
            // the same order.
            holder.thumbnail.setOnClickListener { _: View -> listener.onImageSelected(fullPhotos.toTypedArray(), position) }
        }
    }
}
