/*
 * Renders a mixed list of section headers and two kinds of lead rows in a RecyclerView.
 * getItemViewType maps each element's subtype to a row constant, onCreateViewHolder picks a holder
 * for that constant, and onBindViewHolder casts the holder and the element back to matching types
 * before binding. The adapter keeps and edits the list reference it is given, so clear and
 * addItems also change the caller's list. Dividers are drawn only between two neighbouring
 * non-header rows.
 */
package com.privivel.vinconnect.leads.presentation

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.privivel.design_system.glide.GlideApp
import com.privivel.design_system.glide.GlideOptions
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.databinding.HeaderCellBinding
import com.privivel.vinconnect.databinding.LeadBucketItemBinding
import com.privivel.vinconnect.leads.domain.LeadListElement
import com.privivel.vinconnect.util.DateUtils
import com.privivel.vinconnect.view.SmartDividerAdapter

/**
 * networkRepository supplies the thumbnail URLs for both lead row kinds, and listener receives the
 * taps on them.
 */
class BucketAdapter(
        val networkRepository: NetworkRepository,
        val listener: LeadClickedListener,
        val items: MutableList<LeadListElement>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SmartDividerAdapter {




    /**
     * The notify call is needed after emptying the list, or RecyclerView would keep the old count
     * and could bind positions that no longer exist.
     */
    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * New elements go after the current last one, so appended pages keep their order; the whole
     * list is rebound, not only the added range.
     */
    fun addItems(newItems: List<LeadListElement>) {
        items.addAll(newItems)

        notifyDataSetChanged()
    }

    /**
     * Gives null for an empty list instead of letting last() throw NoSuchElementException.
     */
    fun lastItem() = if (items.isEmpty()) {
        null
    } else {
        items.last()
    }

    /**
     * The check on itemCount - 1 comes before the look-ahead, so the last row never reads past the
     * end. For example, with [Header, Lead, Lead, Header, Lead], position 1 gets a divider,
     * position 2 does not because a header follows, and position 4 does not because it is last.
     */
    override fun shouldDrawDivider(position: Int): Boolean {
        return position >= 0 &&
                getItemViewType(position) != ROW_HEADER &&
                position < itemCount - 1 &&
                getItemViewType(position + 1) != ROW_HEADER
    }

    /**
     * Both lead kinds inflate the same item layout and differ only in their holder, and any
     * unknown view type falls back to a header cell.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ROW_BUCKET_LEAD -> BucketHolder(LeadBucketItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            ROW_USER_LEAD -> LeadHolder(LeadBucketItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> HeaderHolder(HeaderCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun getItemCount() = items.size

    /**
     * Any element that is neither Header nor BucketLead counts as a user lead, and
     * onBindViewHolder then casts it to UserLead.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is LeadListElement.Header -> ROW_HEADER
            is LeadListElement.BucketLead -> ROW_BUCKET_LEAD
            else -> ROW_USER_LEAD
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Negative positions, such as RecyclerView.NO_POSITION (-1), are ignored rather than used
        // to index the list.
        if (position < 0) {
            return
        }
        when (getItemViewType(position)) {
            ROW_HEADER -> (holder as HeaderHolder).bind(items[position] as LeadListElement.Header)
            ROW_BUCKET_LEAD -> (holder as BucketHolder).bind(items[position] as LeadListElement.BucketLead)
            ROW_USER_LEAD -> (holder as LeadHolder).bind(items[position] as LeadListElement.UserLead)
        }
    }

    private inner class HeaderHolder(val binding: HeaderCellBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(bucketLeadItem: LeadListElement.Header) {
            binding.headerText.text = bucketLeadItem.header
        }
    }

    private inner class BucketHolder(val binding: LeadBucketItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(bucketLeadItem: LeadListElement.BucketLead) {

            // The vehicle icon shows while the image loads and stays if the load fails.
            val requestOptions = GlideOptions()
                    .placeholder(R.drawable.ic_vehicle)
                    .error(R.drawable.ic_vehicle)

            with(bucketLeadItem.leadBucketListItem) {
                // The request manager is taken before the URL lookup, and the image is loaded only
                // once getVehicleUrl calls back with a URL; a null vin is passed as an empty
                // string.
                val requests = GlideApp.with(binding.thumbnail)
                networkRepository.getVehicleUrl(vin ?: "") {
                    requests.load(it).apply(requestOptions).into(binding.thumbnail)
                }
                binding.customerName.text = customerName
                binding.leadInfo.text = leadSource ?: ""
                binding.vehicleInfo.text = vehicle
                binding.timeFrame.text = DateUtils.formatAge(createDate)
                // Inside the click lambda, this still refers to the leadBucketListItem receiver of
                // with, so the listener gets the bucket item, not the row element.
                binding.root.setOnClickListener {
                    listener.onBucketLeadClicked(this)
                }
            }
        }

    }

    private inner class LeadHolder(val binding: LeadBucketItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(leadListRow: LeadListElement.UserLead) {
            with(leadListRow.leadListItem) {

                // The portrait URL is built from contactId, cropped to a circle, and replaced by
                // the person avatar while loading or on error.
                GlideApp.with(binding.thumbnail)
                    .load(networkRepository.getAuthenticatedPortraitGlideUrl(contactId))
                    .error(R.drawable.ic_avatar_person)
                    .placeholder(R.drawable.ic_avatar_person)
                    .apply(GlideOptions.circleCropTransform())
                    .into(binding.thumbnail)

                binding.customerName.text = getFormattedName()
                // Joins the lead type text and the source with " - ", for example "Internet" and
                // "Web" give "Internet - Web".
                binding.leadInfo.text = listOf(leadType?.string, leadSource)
                    .joinToString(separator = " - ")

                binding.vehicleInfo.text = getVehicle()
                binding.timeFrame.text = DateUtils.formatAge(leadCreated)
                binding.root.setOnClickListener {
                    listener.onLeadClicked(this)
                }
            }
        }

    }

    companion object {
        /**
         * View-type ids that getItemViewType returns and onCreateViewHolder and onBindViewHolder
         * switch on.
         */
        const val ROW_HEADER = 0
        const val ROW_BUCKET_LEAD = 1
        const val ROW_USER_LEAD = 2
    }
}
