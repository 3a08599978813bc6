/*
 * Keeps references to one customer row's views, copied from the view binding at construction, so
 * code that binds list data can set them directly.
 */
package com.privivel.vinconnect.customers

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privivel.vinconnect.databinding.CustomerListItemBinding

/**
 * View holder for a customer row item in the list
 */
class CustomerListViewHolder(binding: CustomerListItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val thumbnail: ImageView = binding.thumbnail
    val customerName: TextView = binding.customerName
    val leadStatus: TextView = binding.leadStatus
    val date: TextView = binding.date
    val leadVehicle: TextView = binding.leadVehicle
    /**
     * Field names can differ from the binding's view names: isHot holds hotIndicator and
     * salesPerson holds salesRep.
     */
    val isHot: ImageView = binding.hotIndicator
    val customerAddress : TextView = binding.customerAddress
    val customerPhone : TextView = binding.customerPhone
    val salesPerson : TextView = binding.salesRep
}
