/*
 * Lets a visit end reason create the selectable wrapper that resolves its label from the given
 * Context.
 */
package com.privivel.crm_workflows.showroom.model

import android.content.Context
import com.privivel.crm_storage.showroom.enums.VisitEndReason
import com.privivel.design_system.views.selectable_view.SelectableItem

fun VisitEndReason.getSelectable(context: Context): SelectableItem = VisitEndReasonSelectableItem(context, this)
