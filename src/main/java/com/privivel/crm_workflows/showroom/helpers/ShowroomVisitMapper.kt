/*
 * Builds a ShowroomVisitModel from a ShowroomInformation bundle. It looks up the sales rep, the
 * assigned manager and the turnover manager ids in the user list, and any id with no matching user
 * becomes CrmUser.NONE_USER. It then copies the customer with those users and the trade-in
 * vehicle, fills the model's states, and pushes the visit's saved values into the model's
 * completion view model.
 */
package com.privivel.crm_workflows.showroom.helpers

import com.privivel.crm_storage.users.CrmUser
import com.privivel.crm_workflows.showroom.model.InitialStatus
import com.privivel.crm_workflows.showroom.use_cases.ShowroomInformation

class ShowroomVisitMapper {
    /**
     * The road-to-sale state is set before setManagerTurnoverItem runs because that method reads
     * managerTurnoverEnabled from it. If turnover is disabled, the looked-up manager is replaced
     * by NONE_USER.
     */
    fun mapFromInformationToShowroomVisitModel(information: ShowroomInformation, featureToggleEnabled: Boolean = true): ShowroomVisitModel {
        // The visit detail and the toggle go straight into the model. The remaining states start
        // at the model's defaults and are filled in below.
        val showroomVisitModel = ShowroomVisitModel(information.detail, featureToggleEnabled = featureToggleEnabled)

        // Assigned Sales Person
        val salesRep = information.users.find { it.userId == information.showroomCustomer.salesRepId }

        // Assigned Manager
        val assignedManager = information.users.find { it.userId == information.showroomCustomer.managerId }

        // Configured Manager Turnover
        val managerSelectedUserId = information.users.find {it.userId == information.detail.managerToUserId}

        // Set the updated customer state
        val showroomCustomer = information.showroomCustomer.copy(
            salesRep = salesRep ?: CrmUser.NONE_USER,
            manager = assignedManager ?: CrmUser.NONE_USER,
            tradeIn = information.tradeInVehicle
        )

        // Set the road to sale progress
        showroomVisitModel.roadToSaleState.value = RoadToSaleModel(information.detail.events?.toMutableMap() ?: mutableMapOf(),
            ShowroomVisitHelper().getShowroomVisitEventCheckList(information.detail, information.roadToSaleItem))

        // Set the manager turnover
        showroomVisitModel.setManagerTurnoverItem(managerUser = managerSelectedUserId ?: CrmUser.NONE_USER)

        // Set the customer information
        showroomVisitModel.customerInfoState.value = showroomCustomer

        // Set the crm users
        showroomVisitModel.crmUsersState.value = information.users

        // Set buying status
        showroomVisitModel.completeShowroomVisitViewModel.value.selectedBuyingStatus.value = InitialStatus()

        // Set assigned manager
        showroomVisitModel.completeShowroomVisitViewModel.value.updateAssignedManager(showroomCustomer.manager)

        // Set visit confirmation values
        showroomVisitModel.completeShowroomVisitViewModel.value.setVisitResult(information.detail.visitResult)

        showroomVisitModel.completeShowroomVisitViewModel.value.setVisitEndReason(information.detail.visitEndReason)

        showroomVisitModel.completeShowroomVisitViewModel.value.updateVisitLocation(information.detail.appointmentLocationType)

        // Null or empty notes are skipped, so the completion view model keeps the notes it started
        // with.
        if (!information.notes.isNullOrEmpty()) {
            showroomVisitModel.updateNotes(information.notes)
        }

        return showroomVisitModel
    }
}
