/*
 * Turns a sold payment method into a SelectableItem by building a SoldPaymentMethodSelectableItem
 * from the given context and that method.
 */
package com.privivel.crm_workflows.showroom.model

import android.content.Context
import com.privivel.crm_storage.showroom.enums.SoldPaymentMethod
import com.privivel.design_system.views.selectable_view.SelectableItem

fun SoldPaymentMethod.getSelectable(context: Context): SelectableItem {
    return SoldPaymentMethodSelectableItem(context, this)
}
