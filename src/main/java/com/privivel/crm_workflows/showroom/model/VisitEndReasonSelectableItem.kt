/*
 * Presents a visit end reason as a selectable option with a localized title. It also supplies the
 * list of all six reasons, in declaration order, for a selection view.
 */
package com.privivel.crm_workflows.showroom.model

import android.content.Context
import com.privivel.crm_storage.showroom.enums.VisitEndReason
import com.privivel.crm_workflows.R
import com.privivel.design_system.views.selectable_view.SelectableItem

class VisitEndReasonSelectableItem(val context: Context, val endReason: VisitEndReason) :
    SelectableItem {
    /**
     * There is no else branch, so every constant must map to a string; the string is looked up
     * from the Context on every read.
     */
    override val title: String get() = when (endReason) {
        VisitEndReason.NONE -> context.getString(R.string.showroom_visit_end_reason_none)
        VisitEndReason.VEHICLE -> context.getString(R.string.showroom_visit_end_reason_vehicle)
        VisitEndReason.FINANCING -> context.getString(R.string.showroom_visit_end_reason_financing)
        VisitEndReason.TRADE_ALLOWANCE -> context.getString(R.string.showroom_visit_end_reason_trade_allowance)
        VisitEndReason.OTHER -> context.getString(R.string.showroom_visit_end_reason_other)
        VisitEndReason.PRICE -> context.getString(R.string.showroom_visit_end_reason_price)
    }

    companion object {

        /**
         * Goes through the extension, which builds one wrapper per constant.
         */
        fun getSelectableList(context: Context): List<SelectableItem> =
            VisitEndReason.values().map { it.getSelectable(context) }
    }

}
