/*
 * Presents a sales-appointment location type as a picker item with a localized title, and lists
 * one item per location type.
 */
package com.privivel.crm_workflows.showroom.model

import android.content.Context
import com.privivel.crm_storage.appointments.SalesAppointmentLocationType
import com.privivel.crm_workflows.R
import com.privivel.design_system.views.selectable_view.SelectableItem

class SalesAppointmentLocationSelectableItem(
    val context: Context,
    val item: SalesAppointmentLocationType
) : SelectableItem {

    /**
     * The when has no else branch, so it must cover every location type, and adding a new type
     * stops compilation until that type gets a string. The getter resolves the resource on every
     * read, so the title follows the Context's current resources.
     */
    override val title: String
        get() = when (item) {
            SalesAppointmentLocationType.DEALER_ADDRESS -> {
                context.getString(R.string.showroom_location_dealer_address)
            }

            SalesAppointmentLocationType.CUSTOMER_ADDRESS -> {
                context.getString(R.string.showroom_location_customer_address)
            }

            SalesAppointmentLocationType.REMOTE -> {
                context.getString(R.string.showroom_location_remote)
            }

            SalesAppointmentLocationType.VIRTUAL -> {
                context.getString(R.string.showroom_location_virtual)
            }
        }

    companion object {
        /**
         * Builds the items in enum declaration order, one per value.
         */
        fun getSelectableList(context: Context): List<SelectableItem> {
            return SalesAppointmentLocationType.values().map { it.getSelectable(context) }
        }
    }
}
