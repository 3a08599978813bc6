/*
 * Binds dashboard task items to RecyclerView rows, one row per entry of the list passed in. Each
 * row loads the customer's portrait through Glide from an authenticated URL built by the network
 * repository, fills its text fields and reports taps to the listener. addItems and clear change
 * the list and then call notifyDataSetChanged, so every visible row is bound again.
 */
package com.privivel.vinconnect.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privivel.design_system.glide.GlideApp
import com.privivel.design_system.glide.GlideOptions
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.dashboard.models.DashboardTaskListItem
import com.privivel.vinconnect.databinding.TaskDashboardItemBinding
import com.privivel.vinconnect.util.DateUtils
import com.privivel.vinconnect.view.SmartDividerAdapter

/**
 * The items list is used as given and is not copied, so changes made to it from outside show only
 * after a notify call.
 */
class TaskDashboardAdapter(val networkRepository: NetworkRepository, val listener: TaskDashboardClickListener, val items: MutableList<DashboardTaskListItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SmartDividerAdapter {

    fun addItems(newItems: List<DashboardTaskListItem>) {
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun shouldDrawDivider(position: Int): Boolean {
        // A divider goes under every row except the last: with 3 items, positions 0 and 1 get one
        // and position 2 does not; an empty list gets none.
        return position >= 0 && position < itemCount - 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TaskDashboardHolder(TaskDashboardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Negative positions such as RecyclerView.NO_POSITION (-1) are skipped instead of indexing
        // the list.
        if(position >= 0) {
            (holder as TaskDashboardHolder).bind(items[position])
        }
    }

    private inner class TaskDashboardHolder(val binding: TaskDashboardItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(taskItem: DashboardTaskListItem) {
            // The same avatar drawable serves as placeholder and error image, and the result is
            // cropped to a circle; loading into a recycled view replaces its earlier Glide
            // request.
            GlideApp.with(binding.thumbnail).load(networkRepository.getAuthenticatedPortraitGlideUrl(taskItem.globalCustomerId))
                    .error(R.drawable.ic_avatar_person)
                    .placeholder(R.drawable.ic_avatar_person)
                    .apply(GlideOptions.circleCropTransform()).into(binding.thumbnail)
            binding.customerName.text = taskItem.customerFullName
            binding.leadInfo.text = taskItem.leadStatus
            binding.vehicleInfo.text = taskItem.vehicle
            // A null age sets an empty string so a recycled row does not keep the age shown for
            // its previous item.
            binding.timeFrame.text = if(taskItem.leadAge != null) DateUtils.formatAge(taskItem.leadAge) else ""
            // The listener is set again on each bind, so a tap reports the item currently shown in
            // the row.
            binding.root.setOnClickListener {
                listener.onTaskClicked(taskItem)
            }
        }
    }
}
