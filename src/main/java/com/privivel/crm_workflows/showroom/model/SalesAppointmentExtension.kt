/*
 * Adapts a location type into a SelectableItem that resolves its title through the given Context.
 */
package com.privivel.crm_workflows.showroom.model

import android.content.Context
import com.privivel.crm_storage.appointments.SalesAppointmentLocationType
import com.privivel.design_system.views.selectable_view.SelectableItem

fun SalesAppointmentLocationType.getSelectable(context: Context): SelectableItem {
    return SalesAppointmentLocationSelectableItem(context, this)
}
