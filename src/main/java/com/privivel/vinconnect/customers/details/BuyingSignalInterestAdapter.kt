/*
 * Displays a fixed list of Interest items in a RecyclerView, one row for each item. The list is
 * given at construction, and no method replaces it, so showing other data needs a new adapter.
 * Each row shows the item's type, value and confidence, with a colored bar for highlighted items.
 */
package com.privivel.vinconnect.customers.details

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.privivel.vinconnect.R
import com.privivel.vinconnect.customers.model.Interest
import com.privivel.vinconnect.databinding.CustomerBuyingSignalInterestItemBinding

class BuyingSignalInterestAdapter(private val buyingSignalInterests: List<Interest>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return InterestHolder(CustomerBuyingSignalInterestItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as InterestHolder).bind(buyingSignalInterests[position])
    }

    override fun getItemCount() = buyingSignalInterests.size

    private class InterestHolder(private val binding: CustomerBuyingSignalInterestItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Interest) {
            // The transparent branch is needed because holders are recycled. Without it, a row
            // that was once highlighted would keep its green bar after being bound to a plain
            // item.
            if (item.isHighlighted) {
                binding.priorityColoration.setBackgroundColor(
                    ContextCompat.getColor(binding.root.context, R.color.green)
                )
            } else {
                binding.priorityColoration.setBackgroundColor(
                    Color.TRANSPARENT
                )
            }
            binding.title.text = item.type
            binding.summary.text = item.value
            binding.status.text = item.confidence
        }
    }
}
