/*
 * Binds leads to select-list rows for the lead assignment screen, with the current selection
 * handled by SelectItemAdapter. A description header is added once at construction. Each row shows
 * a vehicle title built from year, make, model and trim, plus the lead source, status and
 * formatted creation date.
 */
package com.privivel.vinconnect.leads

import android.content.Context
import android.view.ViewGroup
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.list.SelectItemAdapter
import com.privivel.vinconnect.core.list.SelectListItemViewHolder
import com.privivel.vinconnect.leads.models.LeadListItem
import com.privivel.vinconnect.util.DateUtils
import com.privivel.vinconnect.util.VehicleUtils

class LeadAssignmentAdapter(context: Context, selectedLead: LeadListItem?):
        SelectItemAdapter<LeadListItem, SelectListItemViewHolder>(selectedLead) {

    init {
        addHeader(context, R.string.lead_assignment_description)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): SelectListItemViewHolder {
        return SelectListItemViewHolder.createViewHolder(parent)
    }

    override fun onBindViewHolder(holder: SelectListItemViewHolder, item: LeadListItem?) {
        // The base binding runs first, then the text fields are filled from the item.
        super.onBindViewHolder(holder, item)

        // A missing item or year gives an empty year string; the other fields are passed on as
        // they are, even when null.
        val year = item?.year?.toString() ?: ""
        holder.setMainTitle(VehicleUtils.buildTitle(year, item?.make, item?.model, item?.trim))
        holder.setSubTitle(item?.leadSource)

        holder.setMainText(item?.leadStatus)
        holder.setMessageOne(DateUtils.formatStandardDate(item?.leadCreated))
    }
}
