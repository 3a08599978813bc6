/*
 * Wraps a sold payment method constant so the design-system selection view can show it, with a
 * localized title looked up through the held Context. The companion builds the full option list
 * from every constant in declaration order.
 */
package com.privivel.crm_workflows.showroom.model

import android.content.Context
import com.privivel.crm_storage.showroom.enums.SoldPaymentMethod
import com.privivel.crm_workflows.R
import com.privivel.design_system.views.selectable_view.SelectableItem

class SoldPaymentMethodSelectableItem(val context: Context, val item: SoldPaymentMethod) :
    SelectableItem {

    /**
     * Computed on each read from the Context's resources; the when has no else, so a new constant
     * won't compile until it gets a label here.
     */
    override val title: String get() = when (item) {
        SoldPaymentMethod.NONE -> context.getString(R.string.showroom_payment_method_none)
        SoldPaymentMethod.CASH -> context.getString(R.string.showroom_payment_method_cash)
        SoldPaymentMethod.LEASE -> context.getString(R.string.showroom_payment_method_lease)
        SoldPaymentMethod.BALLOON -> context.getString(R.string.showroom_payment_method_balloon)
        SoldPaymentMethod.FINANCE -> context.getString(R.string.showroom_payment_method_finance)
        SoldPaymentMethod.WHOLESALE -> context.getString(R.string.showroom_payment_method_wholesale)
    }

    companion object {

        /**
         * Gives one entry per constant through the getSelectable extension, in the order values()
         * returns them.
         */
        fun getSelectableList(context: Context): List<SelectableItem> =
            SoldPaymentMethod.values().map { it.getSelectable(context) }
    }
}
