/*
 * Turns a visit result into a selectable option and derives a yes or no buying status from it.
 */
package com.privivel.crm_workflows.showroom.model

import android.content.Context
import com.privivel.crm_storage.showroom.enums.VisitResult
import com.privivel.design_system.views.selectable_view.SelectableItem

fun VisitResult.getSelectable(context: Context): SelectableItem = SelectableVisitResult(context, this)

/**
 * Only the three sold results give YesStatus; every other result, including any added later, falls
 * to NoStatus.
 */
fun VisitResult.inferVisitQuestion(context: Context): BuyingStatus = when (this) {
    VisitResult.SOLD_ON_ORDER,
    VisitResult.SOLD_PENDING,
    VisitResult.SOLD_DELIVERED -> YesStatus(context)
    else -> NoStatus(context)
}
