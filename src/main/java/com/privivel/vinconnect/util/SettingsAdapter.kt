/*
 * Shows a fixed list of setting rows in a RecyclerView with one cell type; header rows get a
 * header background and no check mark, other rows show a tinted check only when checked.
 */
package com.privivel.vinconnect.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privivel.vinconnect.R
import com.privivel.vinconnect.databinding.BooleanItemCellBinding

class SettingsAdapter (val items: List<SettingInfo>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private inner class SettingHolder(val binding: BooleanItemCellBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(info: SettingInfo) {
            // Holders are recycled, so every branch sets background and check visibility again;
            // otherwise a header's look could carry over onto a regular row.
            if (info.isHeader) {
                binding.itemCheck.visibility = View.INVISIBLE
                binding.root.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.header_background))
            } else {
                binding.root.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.window_background))
                binding.itemCheck.visibility = View.VISIBLE
                if (info.checked) {
                    binding.itemCheck.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_check))
                    binding.itemCheck.setColorFilter(ContextCompat.getColor(binding.root.context, R.color.theme_image_tint))

                } else {
                    binding.itemCheck.visibility = View.INVISIBLE
                }
            }

            // The label is set for headers and regular rows alike.
            binding.itemLabel.text = info.name
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = BooleanItemCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return SettingHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates SettingHolder.
        if (position >= 0) {
            (holder as SettingHolder).bind(items[position])
        }
    }
}
