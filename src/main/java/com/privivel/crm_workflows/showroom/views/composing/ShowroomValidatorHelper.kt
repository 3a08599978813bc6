/*
 * Builds the alert descriptions that showroom visit screens show when validation fails or the
 * manager setup needs confirmation. The error alert has a single button, and its message depends
 * on the item's visit event. The manager alert has two buttons. Both alerts share the callbacks
 * given at construction, so confirmAction fires from either alert's positive button.
 */
package com.privivel.crm_workflows.showroom.views.composing

import android.content.Context
import com.privivel.crm_storage.showroom.RoadToSaleItem
import com.privivel.crm_storage.showroom.enums.ShowroomEventType
import com.privivel.crm_workflows.R
import com.privivel.design_system.views.utility_views.AlertFactoryActionBuilder

class ShowroomValidatorHelper(
    val context: Context,
    val confirmAction: (() -> Unit),
    val dismissAction: (() -> Unit)
) {

    fun getValidationErrorMessage(item: RoadToSaleItem): AlertFactoryActionBuilder {
        return AlertFactoryActionBuilder(
            context.getString(R.string.crm_workflows_general_error_title),
            getMessage(item),
            context.getString(R.string.crm_workflows_general_ok),
            confirmAction
        )
    }

    /**
     * DEMO, WALK_AROUND and WRITEUP all report a missing vehicle of interest, and TRADE_APPRAISAL
     * reports a missing trade vehicle. Any other event gives an empty message, but the alert is
     * still built with its title and OK button.
     */
    private fun getMessage(item: RoadToSaleItem): String {
        return when (item.visitEvent) {
            ShowroomEventType.DEMO,
            ShowroomEventType.WALK_AROUND,
            ShowroomEventType.WRITEUP -> context.getString(R.string.showroom_visit_no_vehicle_of_interest)
            ShowroomEventType.TRADE_APPRAISAL -> context.getString(R.string.showroom_visit_no_trade_vehicle)
            else -> ""
        }
    }

    /**
     * The "yes" button runs confirmAction and the second button runs dismissAction.
     */
    fun getManagerInvalidSetupMessage(): AlertFactoryActionBuilder {
        return AlertFactoryActionBuilder(
            context.getString(R.string.crm_workflows_general_attention),
            context.getString(R.string.showroom_visit_manager_turnover_conundrum_message),
            context.getString(R.string.crm_workflows_general_yes),
            confirmAction,
            context.getString(R.string.showroom_visit_manager_turnover_conundrum_no),
            dismissAction
        )
    }
}
