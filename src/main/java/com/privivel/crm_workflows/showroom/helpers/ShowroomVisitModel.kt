/*
 * Holds the editable state of one showroom visit as Compose MutableState values and turns it into
 * a patch request and a complete-visit request. The visit detail given at construction supplies
 * the ids and the open check. Customer, road-to-sale progress, users, turnover manager and
 * completion view model each sit in their own state, which callers replace or mutate. Road-to-sale
 * changes go through RoadToSaleModel, and the two toggle-sync checks only report a condition
 * without changing state.
 */
package com.privivel.crm_workflows.showroom.helpers

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.privivel.crm_storage.showroom.PatchShowroomVisit
import com.privivel.crm_storage.showroom.PutCompleteShowroomVisit
import com.privivel.crm_storage.showroom.RoadToSaleItem
import com.privivel.crm_storage.showroom.ShowroomVisitDetail
import com.privivel.crm_storage.showroom.enums.ShowroomEventType
import com.privivel.crm_storage.users.CrmUser
import com.privivel.crm_workflows.showroom.model.ShowroomCustomer
import com.privivel.crm_workflows.showroom.model.YesStatus
import com.privivel.crm_workflows.showroom.model.getSelectable
import com.privivel.crm_workflows.showroom.model.getSerializableName
import com.privivel.design_system.views.selectable_view.SelectableItem

class ShowroomVisitModel(
    private var visitDetail: ShowroomVisitDetail = ShowroomVisitDetail(),
    val customerInfoState: MutableState<ShowroomCustomer> = mutableStateOf(ShowroomCustomer()),
    val roadToSaleState: MutableState<RoadToSaleModel> = mutableStateOf(RoadToSaleModel()),
    val crmUsersState: MutableState<List<CrmUser>> = mutableStateOf(listOf()),
    val selectedManagerTurnoverState: MutableState<CrmUser> = mutableStateOf(CrmUser.NONE_USER),
    val completeShowroomVisitViewModel: MutableState<CompleteShowroomVisitViewModel> = mutableStateOf(CompleteShowroomVisitViewModel()),
    val featureToggleEnabled: Boolean = true
) {
    /**
     * Only users with isManager set are offered, and NONE_USER is always appended last, so the
     * list is never empty even when there are no managers.
     */
    fun getSelectableUsers(): List<SelectableItem> {
        val users: MutableList<SelectableItem> = crmUsersState.value.filter { it.isManager }
            .map { it.getSelectable() }
            .toMutableList()
        users.add(CrmUser.NONE_USER.getSelectable())
        return users
    }

    fun completeVisitModel(): CompleteShowroomVisitViewModel {
        return completeShowroomVisitViewModel.value
    }

    fun getCustomer(): ShowroomCustomer {
        return customerInfoState.value
    }

    /**
     * NONE_USER maps to null, so the requests carry no turnover id; any other selected user yields
     * its userId.
     */
    fun getManagerTurnoverIdValue(): Long? {
        return if (selectedManagerTurnoverState.value != CrmUser.NONE_USER) {
            return selectedManagerTurnoverState.value.userId
        } else {
            null
        }
    }

    fun getRoadToSaleModel(): RoadToSaleModel {
        return roadToSaleState.value
    }

    fun buyingWithoutVehicle(): Boolean {
        return completeVisitModel().getSelectedStatus() is YesStatus && getCustomer().vehicle == null
    }

    fun getManagerTurnoverUser(): CrmUser {
        return selectedManagerTurnoverState.value
    }

    fun getAssignedManagerUser(): CrmUser {
        return customerInfoState.value.manager
    }

    /**
     * A visit counts as open until its detail carries a visit result. This reads the detail given
     * at construction, not the result currently chosen in the completion view model.
     */
    fun visitOpen(): Boolean {
        return visitDetail.visitResult == null
    }

    /**
     * Sends the visit and dealer ids, the current road-to-sale event map, and the turnover id,
     * which is null while NONE_USER is selected.
     */
    fun createPatchRequest(): PatchShowroomVisit {
        return PatchShowroomVisit(
            visitDetail.visitId,
            getManagerTurnoverIdValue(),
            roadToSaleState.value.events,
            visitDetail.dealerId
        )
    }

    fun updateRoadToSaleItem(item: RoadToSaleItem, value: Boolean, force: Boolean = false): Boolean {
        return roadToSaleState.value.updateRoadToSaleItem(item, value, force)
    }

    /**
     * True only for the trade appraisal item, when the road-to-sale model has its trade-in toggle
     * on and the customer has no trade-in yet.
     */
    fun checkForTradeVehicleToggleSync(
        item: RoadToSaleItem
    ): Boolean {
        // Trade appraisal is turned on and there's no trade vehicle selected
        return item.visitEvent == ShowroomEventType.TRADE_APPRAISAL && roadToSaleState.value.hasTradeInVehicleToggleEnabled() && customerInfoState.value.tradeIn == null
    }

    /**
     * True when a demo, write-up or walk-around item whose event is already true in the map is
     * being set to false. For example, unchecking DEMO while its event is true returns true, while
     * checking it returns false.
     */
    fun checkForVehicleOfInterestToggleSync(
        item: RoadToSaleItem,
        newValue: Boolean
    ): Boolean {
        val vehicleLevelEvents = arrayOf(
            ShowroomEventType.DEMO,
            ShowroomEventType.WRITEUP,
            ShowroomEventType.WALK_AROUND
        )

        val showDialog = vehicleLevelEvents.any {
            it ==  item.visitEvent &&
            getRoadToSaleModel().events[it.getSerializableName()] == true &&
            !newValue
        }

        return showDialog
    }

    fun updateAssignedManager(managerUser: CrmUser) {
        completeShowroomVisitViewModel.value.updateAssignedManager(managerUser)
    }

    /**
     * When the road-to-sale model reports turnover disabled, the requested manager is dropped and
     * NONE_USER is stored instead.
     */
    fun setManagerTurnoverItem(managerUser: CrmUser) {
        if (getRoadToSaleModel().managerTurnoverEnabled()) {
            selectedManagerTurnoverState.value = managerUser
        } else {
            selectedManagerTurnoverState.value = CrmUser.NONE_USER
        }
    }

    fun updateNotes(notes: String) {
        completeShowroomVisitViewModel.value.updateNotes(notes)
    }

    /**
     * Acts only if the configuration has a MANAGER_TURNOVER item. It stores the user, then sets
     * that item to whether a real manager was chosen, passing force as true only in that case.
     * Without the item nothing changes and the method returns false.
     */
    fun updateManagerTurnoverItem(managerUser: CrmUser): Boolean {
        roadToSaleState.value.configurationEventLookup(ShowroomEventType.MANAGER_TURNOVER)?.let {
                selectedManagerTurnoverState.value = managerUser

            return updateRoadToSaleItem(it, managerUser != CrmUser.NONE_USER, managerUser != CrmUser.NONE_USER)
        }

        return false
    }

    fun getNotes(): String {
        return completeShowroomVisitViewModel.value.notes.value
    }

    /**
     * Ids come from the detail, customer and trade-in values from the customer state, and events
     * from road-to-sale; the rest comes from the completion view model. The turnover id is sent
     * only while turnover is enabled.
     */
    fun getCompleteVisitRequest(): PutCompleteShowroomVisit {
        return PutCompleteShowroomVisit(
            leadId = visitDetail.leadId,
            customerId = customerInfoState.value.customerId,
            dealerId = visitDetail.dealerId,
            visitId = visitDetail.visitId,
            visitResult = completeShowroomVisitViewModel.value.getVisitResultValue(),
            visitEndReason = completeShowroomVisitViewModel.value.getEndReasonValue(),
            visitEvents = roadToSaleState.value.events,
            assignedManagerUserId = completeShowroomVisitViewModel.value.getManagerAssignedValue(),
            appointmentLocationType = completeShowroomVisitViewModel.value.getAppointmentLocationTypeValue(),
            tradeId = customerInfoState.value.getTradeId(),
            managerTurnoverUserId = if (roadToSaleState.value.managerTurnoverEnabled()) getManagerTurnoverIdValue() else null,
            tradeInActualCashValue = customerInfoState.value.getAcValue(),
            tradeInValue = customerInfoState.value.getTradeValue(),
            soldStatus = completeShowroomVisitViewModel.value.getSoldStatusValues(),
            visitEndReasonDescription = completeShowroomVisitViewModel.value.getEndReasonDescriptionValue(),
            dealNumber = completeShowroomVisitViewModel.value.getDealNumberValue(),
            notes = completeShowroomVisitViewModel.value.getNoteValue(),
            paymentType = completeShowroomVisitViewModel.value.getPaymentTypeValues()
        )
    }
}
