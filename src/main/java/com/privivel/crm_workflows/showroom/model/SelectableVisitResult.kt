/*
 * Presents a visit result as a picker item with a localized title; only the three sold results get
 * text.
 */
package com.privivel.crm_workflows.showroom.model

import android.content.Context
import com.privivel.crm_storage.showroom.enums.VisitResult
import com.privivel.crm_workflows.R
import com.privivel.design_system.views.selectable_view.SelectableItem

data class SelectableVisitResult(
    val context: Context,
    val result: VisitResult
) : SelectableItem {
    override val title: String
        get() {
            // Any result other than the three sold ones falls to else and gets an empty title, so
            // this when keeps compiling whatever values VisitResult gains.
            return when (result) {
                VisitResult.SOLD_ON_ORDER -> {
                    context.getString(R.string.showroom_visit_result_on_order)
                }

                VisitResult.SOLD_PENDING -> {
                    context.getString(R.string.showroom_visit_result_pending_finance)
                }

                VisitResult.SOLD_DELIVERED -> {
                    context.getString(R.string.showroom_visit_result_delivered)
                }

                else -> {
                    ""
                }
            }
        }

    companion object {
        /**
         * Maps every VisitResult value, in declaration order, through its getSelectable extension
         * and filters none of them out.
         */
        fun getSelectableList(context: Context): List<SelectableItem> {
            return VisitResult.values().map { it.getSelectable(context) }
        }
    }
}
