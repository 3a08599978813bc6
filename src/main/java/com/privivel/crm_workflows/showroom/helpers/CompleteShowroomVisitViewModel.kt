/*
 * Holds the form state for completing a showroom visit as Compose mutable states, so UI that reads
 * them recomposes when they change. The chosen BuyingStatus drives the rest. Picking a status
 * resets the fields of that branch, and each get...Value reader returns its field only when its
 * branch applies, otherwise null. performEndButtonValidation combines an external validator's
 * answer with validatedDeal to set endVisitEnabled.
 */
package com.privivel.crm_workflows.showroom.helpers

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.privivel.crm_storage.appointments.SalesAppointmentLocationType
import com.privivel.crm_storage.showroom.enums.SoldPaymentMethod
import com.privivel.crm_storage.showroom.enums.SoldStatus
import com.privivel.crm_storage.showroom.enums.VisitEndReason
import com.privivel.crm_storage.showroom.enums.VisitResult
import com.privivel.crm_storage.users.CrmUser
import com.privivel.crm_workflows.showroom.model.BuyingStatus
import com.privivel.crm_workflows.showroom.model.InitialStatus
import com.privivel.crm_workflows.showroom.model.NoStatus
import com.privivel.crm_workflows.showroom.model.SelectStatus
import com.privivel.crm_workflows.showroom.model.VisitEndReasonSelectableItem
import com.privivel.crm_workflows.showroom.model.YesStatus

class CompleteShowroomVisitViewModel {
    /**
     * Starts as InitialStatus, which no reader treats as yes or no, so sold and end-reason values
     * read as null until a choice is made.
     */
    val selectedBuyingStatus = mutableStateOf<BuyingStatus>(InitialStatus())
    val assignedManager = mutableStateOf(CrmUser.NONE_USER)
    val visitResult = mutableStateOf(VisitResult.UNSOLD_SYSTEM_PROCESS)
    val visitEndReason = mutableStateOf(VisitEndReason.NONE)
    val visitEndReasonDescription = mutableStateOf<VisitEndReasonSelectableItem?>(null)
    val soldStatus = mutableStateOf(SoldStatus.PENDING_FINANCE)
    val paymentType = mutableStateOf(SoldPaymentMethod.NONE)
    val dealNumber = mutableStateOf("")
    val location = mutableStateOf(SalesAppointmentLocationType.DEALER_ADDRESS)
    val notes = mutableStateOf("")

    val endVisitEnabled = mutableStateOf(false)
    /**
     * Gates endVisitEnabled together with the validator; starting true means only the validator
     * decides until this is set false.
     */
    val validatedDeal = mutableStateOf(true)
    val refresh :MutableState<Boolean?> = mutableStateOf(null)

    fun getSelectedStatus():BuyingStatus{
        return selectedBuyingStatus.value
    }

    fun updateAssignedManager(crmUser: CrmUser) {
       assignedManager.value = crmUser
    }

    fun updateNotes(notes:String) {
      this.notes.value = notes
    }

    fun updateVisitLocation(locationType: SalesAppointmentLocationType?) {
        // Null maps to DEALER_ADDRESS, the same value the state starts with.
        location.value = locationType ?: SalesAppointmentLocationType.DEALER_ADDRESS
    }

    fun setVisitEndingEnabled(enabled:Boolean){
        endVisitEnabled.value = enabled
    }

    fun updateSelectedBuyingStatus(buyingStatus: BuyingStatus) {
        selectedBuyingStatus.value = buyingStatus
        // SelectStatus clears both groups, YesStatus resets sold status and payment, and NoStatus
        // resets the end reason. Every reset also puts visitResult back to UNSOLD_SYSTEM_PROCESS,
        // while any other status resets nothing.
        if(buyingStatus is SelectStatus) resetStatuses()
        if(buyingStatus is YesStatus) resetSoldStatus()
        if(buyingStatus is NoStatus) resetEndReason()
    }

    fun updateVisitEndReasonDescription(description:VisitEndReasonSelectableItem) {
        visitEndReasonDescription.value = description
    }

    fun updateVisitResult(status:SoldStatus?, visitOpen:Boolean) {
        // visitResult changes only while the visit is open, for example DELIVERED gives
        // SOLD_DELIVERED and null gives UNSOLD_SYSTEM_PROCESS; otherwise the current value stays.
        if(visitOpen)
        {
            visitResult.value = when(status) {
                SoldStatus.ON_ORDER -> VisitResult.SOLD_ON_ORDER
                SoldStatus.DELIVERED -> VisitResult.SOLD_DELIVERED
                SoldStatus.PENDING_FINANCE -> VisitResult.SOLD_PENDING
                else -> VisitResult.UNSOLD_SYSTEM_PROCESS
            }
        }

    }

    private fun resetStatuses() {
        resetEndReason()
        resetSoldStatus()
    }

    private fun resetEndReason() {
        visitEndReason.value = VisitEndReason.NONE
        visitResult.value = VisitResult.UNSOLD_SYSTEM_PROCESS
    }

    private fun resetSoldStatus() {
        soldStatus.value = SoldStatus.PENDING_FINANCE
        paymentType.value = SoldPaymentMethod.NONE
        visitResult.value = VisitResult.UNSOLD_SYSTEM_PROCESS
    }

    fun setVisitResult(result: VisitResult?) {
        visitResult.value = result ?: VisitResult.UNSOLD_SYSTEM_PROCESS
    }

    fun setVisitEndReason(visitEndReason:VisitEndReason?){
        this.visitEndReason.value = visitEndReason ?: VisitEndReason.NONE
    }

    fun getManagerAssignedValue():Long? {
        return assignedManager.value.userId
    }

    fun getVisitResultValue():VisitResult {
        // Derived from selectedBuyingStatus and soldStatus, not read from the visitResult state.
        // For example, YesStatus with ON_ORDER gives SOLD_ON_ORDER, and any status other than yes
        // gives UNSOLD_SYSTEM_PROCESS.
        return when (getSelectedStatus()) {
            is YesStatus -> {
                // This when has no else branch, so as an expression it compiles only while these
                // three are all the SoldStatus values.
                when(soldStatus.value){
                    SoldStatus.ON_ORDER -> VisitResult.SOLD_ON_ORDER
                    SoldStatus.DELIVERED -> VisitResult.SOLD_DELIVERED
                    SoldStatus.PENDING_FINANCE -> VisitResult.SOLD_PENDING
                }
            }

            else -> {
                VisitResult.UNSOLD_SYSTEM_PROCESS
            }
        }
    }

    fun getNoteValue():String? {
        // An empty string becomes null, while whitespace-only notes are returned as they are.
        return when(notes.value.isNotEmpty()) {
            true -> notes.value
            else -> null
        }
    }

    fun getEndReasonValue(): VisitEndReason? {
        return when (getSelectedStatus()) {
            is NoStatus -> {
                visitEndReason.value
            }

            else -> {
               null
            }
        }
    }

    fun getEndReasonDescriptionValue():String? {
        // Null unless the answer is NoStatus and a description has been picked; only the item's
        // title is returned.
        return if (getSelectedStatus() is NoStatus) visitEndReasonDescription.value?.title else null
    }

    fun getAppointmentLocationTypeValue(): SalesAppointmentLocationType {
        return location.value
    }

    fun getSoldStatusValues(): SoldStatus? {
        return when (getSelectedStatus()) {
            is YesStatus -> {
                soldStatus.value
            }
            else -> {
                null
            }
        }
    }

    fun getPaymentTypeValues(): SoldPaymentMethod? {
        // Payment applies only to a yes answer with DELIVERED, so YesStatus with ON_ORDER returns
        // null even if paymentType was set.
        return if (getSelectedStatus() !is YesStatus) null else when (soldStatus.value) {
            SoldStatus.DELIVERED -> {
                paymentType.value
            }
           else -> {
               null
           }
        }
    }

    fun getDealNumberValue():String? {
        // An empty deal number is reported as null, the same way notes are.
        return when(dealNumber.value.isNotEmpty()) {
            true -> dealNumber.value
            else -> null
        }
    }

    fun performEndButtonValidation() {
        // A new validator is made on every call and given this whole object to inspect.
        val enabled =  ShowroomVisitValidator().validateEndVisitButtonEnabled(this)
        endVisitEnabled.value = (enabled && validatedDeal.value)
    }
}
