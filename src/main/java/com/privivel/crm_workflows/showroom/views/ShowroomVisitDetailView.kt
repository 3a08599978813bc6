/*
 * Renders the showroom visit detail card as an editable form while the visit is open and as a
 * read-only summary once it is closed. ShowroomVisitDetailView holds a
 * CompleteShowroomVisitViewModel inside a MutableState and passes it to both sections. In the open
 * section, child rows receive the model's own MutableState fields and write selections straight
 * back into the model. Those writes restart the LaunchedEffect, which recomputes the visit result,
 * clears a stale payment type and revalidates the end button. The closed section gets plain values
 * plus a question inferred from the stored visit result.
 */
package com.privivel.crm_workflows.showroom.views

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.privivel.crm_storage.appointments.SalesAppointmentLocationType
import com.privivel.crm_storage.showroom.enums.SoldPaymentMethod
import com.privivel.crm_storage.showroom.enums.SoldStatus
import com.privivel.crm_storage.showroom.enums.VisitEndReason
import com.privivel.crm_storage.users.CrmUser
import com.privivel.crm_workflows.R
import com.privivel.crm_workflows.showroom.helpers.CompleteShowroomVisitViewModel
import com.privivel.crm_workflows.showroom.model.BuyingStatus
import com.privivel.crm_workflows.showroom.model.NoStatus
import com.privivel.crm_workflows.showroom.model.SalesAppointmentLocationSelectableItem
import com.privivel.crm_workflows.showroom.model.SoldPaymentMethodSelectableItem
import com.privivel.crm_workflows.showroom.model.SoldStatusSelectableItem
import com.privivel.crm_workflows.showroom.model.VisitEndReasonSelectableItem
import com.privivel.crm_workflows.showroom.model.YesStatus
import com.privivel.crm_workflows.showroom.model.getSelectable
import com.privivel.crm_workflows.showroom.model.inferVisitQuestion
import com.privivel.crm_workflows.showroom.views.composing.AssignedManagerRow
import com.privivel.crm_workflows.showroom.views.composing.ClosedLocationRow
import com.privivel.crm_workflows.showroom.views.composing.ClosedManagerTurnoverRow
import com.privivel.crm_workflows.showroom.views.composing.ClosedVisitEndReasonRow
import com.privivel.crm_workflows.showroom.views.composing.DealNumberRow
import com.privivel.crm_workflows.showroom.views.composing.EndVisitButtonRow
import com.privivel.crm_workflows.showroom.views.composing.LocationRow
import com.privivel.crm_workflows.showroom.views.composing.ManagerAction
import com.privivel.crm_workflows.showroom.views.composing.NotesRow
import com.privivel.crm_workflows.showroom.views.composing.PaymentTypeRow
import com.privivel.crm_workflows.showroom.views.composing.SoldStatusRow
import com.privivel.crm_workflows.showroom.views.composing.VehicleQuestionRow
import com.privivel.crm_workflows.showroom.views.composing.VisitEndReasonRow
import com.privivel.design_system.color.ColorsPalette
import com.privivel.design_system.views.StandardSectionHeaderView

/**
 * visitOpen chooses which section is drawn and also gates every derivation in the effect below.
 * The three callbacks are forwarded unchanged, so manager picking, note editing and ending the
 * visit are handled by the caller.
 */
@Composable
fun ShowroomVisitDetailView(
    context: Context = LocalContext.current,
    visitOpen: Boolean,
    state: MutableState<CompleteShowroomVisitViewModel> = mutableStateOf(CompleteShowroomVisitViewModel()),
    chooseManagerAction: ((ManagerAction) -> Unit),
    addNotesAction: (() -> Unit),
    endButtonAction: (() -> Unit),
) {
    // Re-derive the visit result and end button state whenever a tracked selection changes
    LaunchedEffect(
        state.value.selectedBuyingStatus.value,
        state.value.soldStatus.value,
        state.value.visitEndReason.value,
        state.value.paymentType.value,
        state.value.assignedManager.value,
        state.value.location.value,
    ) {
        // Inside this block, bare names such as soldStatus or updateVisitResult refer to the
        // current model's members. dealNumber, validatedDeal and notes are not effect keys, so
        // changing them alone does not restart this block.
        with (state.value) {
            // The end-reason description is refreshed only for a real reason (not NONE) on an open
            // visit. On a closed visit the stored description is left untouched.
            if (visitEndReason.value != VisitEndReason.NONE && visitOpen) {
                val selectableReason = VisitEndReasonSelectableItem(
                    context = context, endReason = visitEndReason.value)
                updateVisitEndReasonDescription(description = selectableReason)
            }
            // A visit result is derived from the sold status only when the buyer answered yes.
            // NoStatus, any other BuyingStatus, or a closed visit all pass null instead.
            if (visitOpen && selectedBuyingStatus.value is YesStatus) {
                // Read once so that updateVisitResult and the DELIVERED check below use the same
                // value.
                val soldStatusValue = soldStatus.value
                updateVisitResult(
                    status = soldStatusValue,
                    visitOpen = visitOpen)
                // PaymentTypeRow is shown only for DELIVERED, so any other sold status clears the
                // payment type. For example, switching from DELIVERED to another status drops the
                // earlier payment choice. paymentType is itself an effect key, so this assignment
                // can restart the effect once more.
                if (soldStatusValue != SoldStatus.DELIVERED) {
                    paymentType.value = SoldPaymentMethod.NONE
                }
            } else {
                updateVisitResult(null, visitOpen)
            }
            // Runs last so that validation sees the freshly updated visit result and the cleared
            // payment type.
            performEndButtonValidation()
        }
    }
    Column {
        Card(
            modifier = Modifier.fillMaxWidth().background(color = ColorsPalette.white),
            shape = RoundedCornerShape(4.dp),
        ) {
            StandardSectionHeaderView(
                title = stringResource(R.string.showroom_visit_detail_title),
                backgroundColor = ColorsPalette.blue,
            )
            if (visitOpen) {
                OpenVisitCompleteSection(
                    context,
                    selectedBuyingStatus = state.value.selectedBuyingStatus,
                    onBuyingStatusSelected = { newValue ->
                        state.value.updateSelectedBuyingStatus(newValue)
                    },
                    visitEndReason = state.value.visitEndReason,
                    soldStatus = state.value.soldStatus,
                    paymentType = state.value.paymentType,
                    dealNumber = state.value.dealNumber,
                    validatedDeal = state.value.validatedDeal,
                    assignedManager = state.value.assignedManager,
                    location = state.value.location,
                    notes = state.value.notes,
                    endVisitEnabled = state.value.endVisitEnabled,
                    chooseManagerAction,
                    addNotesAction,
                    endButtonAction,
                )
            }
            else {
                // The closed view takes its buying-status question from the stored visitResult,
                // not from selectedBuyingStatus, so it reflects what was saved.
                val question = state.value.visitResult.value.inferVisitQuestion(context)
                ClosedVisitCompleteSection(
                    context = context,
                    selectedBuyingStatus = question,
                    assignedManager = state.value.assignedManager.value,
                    visitEndReason =  state.value.visitEndReason.value,
                    location = state.value.location.value,
                    notes = state.value.notes.value,
                    addNotesAction = addNotesAction,
                )
            }
        }
    }
}

/**
 * The editable form. Every MutableState parameter is the model's own state, so child rows that
 * write to them update the model and restart the parent's effect. Rows appear or disappear
 * according to selectedBuyingStatus and soldStatus.
 */
@Composable
private fun OpenVisitCompleteSection(
    context: Context = LocalContext.current,
    selectedBuyingStatus: MutableState<BuyingStatus>,
    onBuyingStatusSelected: ((BuyingStatus) -> Unit)? = null,
    visitEndReason: MutableState<VisitEndReason>,
    soldStatus: MutableState<SoldStatus>,
    paymentType: MutableState<SoldPaymentMethod>,
    dealNumber: MutableState<String>,
    validatedDeal: MutableState<Boolean>,
    assignedManager: MutableState<CrmUser>,
    location: MutableState<SalesAppointmentLocationType>,
    notes: MutableState<String>,
    endVisitEnabled: MutableState<Boolean>,
    chooseManagerAction: ((ManagerAction) -> Unit),
    addNotesAction: (() -> Unit),
    endButtonAction: (() -> Unit),
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = ColorsPalette.white)
            .padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        VehicleQuestionRow(
            items = BuyingStatus.getAllCases(context),
            selected = selectedBuyingStatus,
            onSelected = onBuyingStatusSelected)
        // Tapping the manager row asks the caller to choose a manager, passing
        // ManagerAction.ASSIGNMENT.
        AssignedManagerRow(
            title = stringResource(R.string.showroom_visit_assigned_manager_title),
            assignedManager = assignedManager) {
            chooseManagerAction(ManagerAction.ASSIGNMENT)
        }
        // Only a "no" answer shows the end-reason picker. A status that is neither NoStatus nor
        // YesStatus shows only the manager, location, notes and end-button rows.
        if (selectedBuyingStatus.value is NoStatus) {
            VisitEndReasonRow(
                items = VisitEndReasonSelectableItem.getSelectableList(context),
                selectedItem =  visitEndReason.value.getSelectable(context),
                state = visitEndReason)
        }
        // Only a "yes" answer shows sold status and deal number. The payment type row is added
        // beneath the sold status only when it is DELIVERED.
        if (selectedBuyingStatus.value is YesStatus) {
            SoldStatusRow(
                items = SoldStatusSelectableItem.getSelectableList(context),
                initialSelection = soldStatus.value.getSelectable(context),
                state = soldStatus)
            // Matches the parent effect, which resets paymentType to NONE whenever the status is
            // not DELIVERED.
            if (soldStatus.value == SoldStatus.DELIVERED) {
                PaymentTypeRow(
                    items = SoldPaymentMethodSelectableItem.getSelectableList(context),
                    initialSelection =  paymentType.value.getSelectable(context),
                    state = paymentType,
                )
            }
            // The deal number and its validation flag are separate states, both owned by the
            // model.
            DealNumberRow(
                state = dealNumber,
                validatedState = validatedDeal)
        }
        // The current selection is built from location's value, and the location state itself is
        // passed positionally so the row can write back to it.
        LocationRow(
            items = SalesAppointmentLocationSelectableItem.getSelectableList(context),
            state = location.value.getSelectable(context), location)
        // Notes are passed as a plain string, not as state, so edits must come back through
        // addNotesAction.
        NotesRow(notes.value, addNotesAction)
        // enabled is the state set by performEndButtonValidation in the parent effect.
        EndVisitButtonRow(
            enabled = endVisitEnabled,
            action = endButtonAction)
    }
}

/**
 * Read-only summary built from plain values. It never writes to the model; only the notes row
 * keeps an action, so notes can still be added after closing.
 */
@Composable
fun ClosedVisitCompleteSection(
    context: Context = LocalContext.current,
    selectedBuyingStatus: BuyingStatus,
    assignedManager: CrmUser,
    visitEndReason: VisitEndReason,
    location: SalesAppointmentLocationType,
    notes: String,
    addNotesAction: (() -> Unit),
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = ColorsPalette.white)
            .padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        ClosedManagerTurnoverRow(
            eventName = stringResource(R.string.showroom_visit_assigned_manager_title),
            manager = assignedManager)
        // The end reason is shown only for a "no" answer, wrapped with the context into a
        // VisitEndReasonSelectableItem for display.
        if (selectedBuyingStatus is NoStatus) {
            ClosedVisitEndReasonRow(
                closedReason = VisitEndReasonSelectableItem(context, visitEndReason))
        }
        ClosedLocationRow(location = location)
        NotesRow(initialValue = notes, action = addNotesAction)
    }
}

/**
 * Previews the closed layout using the default model and no-op callbacks.
 */
@Preview
@Composable
fun ShowroomVisitDetailViewPreview() {
    Column (
        modifier = Modifier.fillMaxWidth().background(color = Color.White),
    ) {
        ShowroomVisitDetailView(
            visitOpen =  false,
            chooseManagerAction = {},
            addNotesAction = {},
            endButtonAction = {},
        )
    }
}
