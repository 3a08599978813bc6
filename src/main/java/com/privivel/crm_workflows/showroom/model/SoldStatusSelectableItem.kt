/*
 * Adapts a sold status to the selection view. The title maps each of the three constants to a
 * string resource, and the companion lists every constant through the getSelectable extension.
 */
package com.privivel.crm_workflows.showroom.model

import android.content.Context
import com.privivel.crm_storage.showroom.enums.SoldStatus
import com.privivel.crm_workflows.R
import com.privivel.design_system.views.selectable_view.SelectableItem

class SoldStatusSelectableItem(val context: Context, val item: SoldStatus) : SelectableItem {

    /**
     * Read fresh on each access; the when is exhaustive, so adding a status forces a new label
     * here.
     */
    override val title: String get() = when (item) {
        SoldStatus.ON_ORDER -> context.getString(R.string.showroom_visit_sold_status_on_order)
        SoldStatus.DELIVERED -> context.getString(R.string.showroom_visit_sold_status_delivered)
        SoldStatus.PENDING_FINANCE -> context.getString(R.string.showroom_visit_sold_status_pending_finance)
    }

    companion object {

        fun getSelectableList(context: Context): List<SelectableItem> =
            SoldStatus.values().map { it.getSelectable(context) }
    }
}
