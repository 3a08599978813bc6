/*
 * Sealed set of buying-status choices: defaultStatus returns the placeholder InitialStatus, which
 * getAllCases leaves out of its three-item picker list.
 */
package com.privivel.crm_workflows.showroom.model

import android.content.Context
import com.privivel.design_system.views.selectable_view.SelectableItem

sealed class BuyingStatus : SelectableItem {

    companion object {
        fun defaultStatus(): BuyingStatus = InitialStatus()

        fun getAllCases(context: Context): List<BuyingStatus> = listOf(
            SelectStatus(context),
            YesStatus(context),
            NoStatus(context),
        )
    }
}
