/*
 * Narrows the lead-assignment list to active leads, tells the host whether any exist, and supplies
 * lead-specific empty-state text and image.
 */
package com.privivel.vinconnect.leads

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.privivel.vinconnect.R
import com.privivel.vinconnect.leads.models.LeadListItem
import com.privivel.vinconnect.leads.models.LeadStatus

class SelectActiveLeadFragment: LeadAssignmentFragment() {

    private var callbacks: SelectActiveLeadCallbacks? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Attaching to a host that lacks these callbacks fails at once with ClassCastException,
        // instead of later at first use.
        callbacks = context as? SelectActiveLeadCallbacks ?: throw ClassCastException("Need to implement SelectActiveLeadCallbacks")
    }

    override fun setItemsOnAdapter(adapter: LeadAssignmentAdapter, items: List<LeadListItem>) {
        // Filtering before calling super means the adapter, and any empty state, see only active
        // leads.
        val activeLeads = items.filter { it.leadStatusType == LeadStatus.ACTIVE }

        // Fires on every item update, so the host's button tracks the latest list.
        callbacks?.hasActiveLead(activeLeads.isNotEmpty())

        super.setItemsOnAdapter(adapter, activeLeads)
    }

    override fun setEmptyState(main: TextView, subText: TextView, imageView: ImageView) {
        main.setText(R.string.lead_main_empty_message)
        subText.setText(R.string.lead_sub_add_lead_empty_message)
        imageView.setImageResource(R.drawable.ic_lead_large)
    }

    companion object {
        fun newInstance(customerId: Long): SelectActiveLeadFragment {
            val fragment = SelectActiveLeadFragment()
            fragment.arguments = LeadAssignmentFragment.buildArguments(customerId)
            return fragment
        }
    }
}
