/*
 * Checks a showroom visit for missing data and returns an alert builder for the first problem
 * found, or null when nothing blocks. The vehicle and manager checks read road-to-sale toggles and
 * customer info from a ShowroomVisitModel. The end-visit check reads a
 * CompleteShowroomVisitViewModel. The class keeps no state, so its methods can be called in any
 * order.
 */
package com.privivel.crm_workflows.showroom.helpers

import android.content.Context
import com.privivel.crm_storage.showroom.RoadToSaleItem
import com.privivel.crm_storage.showroom.enums.ShowroomEventType
import com.privivel.crm_storage.showroom.enums.SoldPaymentMethod
import com.privivel.crm_storage.showroom.enums.SoldStatus
import com.privivel.crm_storage.showroom.enums.VisitEndReason
import com.privivel.crm_storage.users.CrmUser
import com.privivel.crm_workflows.showroom.model.InitialStatus
import com.privivel.crm_workflows.showroom.model.NoStatus
import com.privivel.crm_workflows.showroom.model.SelectStatus
import com.privivel.crm_workflows.showroom.model.ShowroomCustomer
import com.privivel.crm_workflows.showroom.model.YesStatus
import com.privivel.crm_workflows.showroom.model.getSerializableName
import com.privivel.crm_workflows.showroom.views.composing.ShowroomValidatorHelper
import com.privivel.design_system.views.utility_views.AlertFactoryActionBuilder

class ShowroomVisitValidator() {

    fun runVehicleValidationChecks(context: Context, onModel: ShowroomVisitModel): AlertFactoryActionBuilder? {
        when {
            // Cases are tried in order and only the first match is reported. A missing vehicle of
            // interest and buying without a vehicle both give the DEMO alert; a missing trade-in
            // gives the TRADE_APPRAISAL alert.
            needsToFixVehicleOfInterest(onModel) -> return getInvalidVehicleErrorMessage(
                context = context,
                showroomEventType = ShowroomEventType.DEMO
            )
            buyingWithNoVehicle(onModel) -> return getInvalidVehicleErrorMessage(
                context = context,
                showroomEventType = ShowroomEventType.DEMO
            )
            needsToFixTradeInVehicle(onModel) -> return getInvalidVehicleErrorMessage(
                context = context,
                showroomEventType = ShowroomEventType.TRADE_APPRAISAL
            )
        }
        return null
    }

    fun runManagerValidationCheck(
        context: Context,
        onModel: ShowroomVisitModel,
        action: () -> (Unit)
    ): AlertFactoryActionBuilder? {
        when {
            validateManagerTurnoverCondition(onModel) -> {
                // Dismiss does nothing, while confirm runs the caller's action.
                return ShowroomValidatorHelper(
                    context = context,
                    dismissAction = {  },
                    confirmAction = action
                ).getManagerInvalidSetupMessage()
            }
        }
        return null;
    }

    fun needsToFixVehicleOfInterest(model: ShowroomVisitModel): Boolean {
        // The cast throws unless the state holds a RoadToSaleModel. A fix is needed only when the
        // toggle is on and the customer has no vehicle.
        val roadToSaleViewModel = model.roadToSaleState.value as RoadToSaleModel
        return roadToSaleViewModel
            .hasVehicleOfInterestToggleEnabled() && (model.customerInfoState.value as ShowroomCustomer).vehicle == null
    }

    fun needsToFixTradeInVehicle(model: ShowroomVisitModel): Boolean {
        val roadToSaleViewModel = model.roadToSaleState.value as RoadToSaleModel
        return roadToSaleViewModel.hasTradeInVehicleToggleEnabled() && (model.customerInfoState.value as ShowroomCustomer).tradeIn == null
    }

    fun validateManagerTurnoverCondition(model: ShowroomVisitModel): Boolean {
        val addTurnoverCondition = (model.roadToSaleState.value as RoadToSaleModel).configurationEventLookup(
            ShowroomEventType.MANAGER_TURNOVER
        )
        // The flag is looked up by the serialized name of the configured turnover event. A missing
        // entry or a null lookup is not equal to true, so it counts as off. The check fails only
        // when turnover is on and the selected manager is still NONE_USER.
        return (model.roadToSaleState.value as RoadToSaleModel).events[addTurnoverCondition?.visitEvent?.getSerializableName()] == true && model.selectedManagerTurnoverState.value == CrmUser.NONE_USER
    }

    private fun buyingWithNoVehicle(model: ShowroomVisitModel): Boolean {
        return model.buyingWithoutVehicle()
    }

    fun validateEndVisitButtonEnabled(completeModel: CompleteShowroomVisitViewModel): Boolean {
        // An unchosen buying status or a missing manager disables the button before any
        // status-specific check runs. For example, YesStatus with DELIVERED and payment NONE gives
        // false, while YesStatus with any other sold status gives true. Statuses outside these
        // four types enable it.
        return when {
            (completeModel.selectedBuyingStatus.value is SelectStatus || completeModel.selectedBuyingStatus.value is InitialStatus) -> false
            completeModel.assignedManager.value == CrmUser.NONE_USER -> false
            completeModel.selectedBuyingStatus.value is YesStatus -> this.validateYesStatus(completeModel)
            completeModel.selectedBuyingStatus.value is NoStatus -> this.validateNoStatus(completeModel)
            else -> true
        }
    }

    private fun validateYesStatus(completeModel: CompleteShowroomVisitViewModel): Boolean {
        return when (completeModel.soldStatus.value) {
            SoldStatus.DELIVERED -> completeModel.paymentType.value != SoldPaymentMethod.NONE
            else -> true
        }
    }

    private fun validateNoStatus(completeModel: CompleteShowroomVisitViewModel): Boolean {
        // A No answer needs an end reason other than NONE.
        return completeModel.visitEndReason.value != VisitEndReason.NONE
    }

    fun getInvalidVehicleErrorMessage(
        context: Context,
        showroomEventType: ShowroomEventType
    ): AlertFactoryActionBuilder? {
        // The RoadToSaleItem has only visitEvent set, which picks the error text the helper
        // returns. Both buttons get empty actions.
        return ShowroomValidatorHelper(
            context = context, dismissAction = { /* has no Action*/ }, confirmAction = { /* has no Action*/ }
        ).getValidationErrorMessage(RoadToSaleItem(visitEvent = showroomEventType))
    }
}
