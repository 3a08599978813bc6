/*
 * Backs a showroom visit screen: it loads visit details through the task runner, maps them into a
 * model held in Compose state, and reports screen state through a StateFlow of view events.
 * Road-to-sale toggles and manager turnover changes go into the model, and a debounced patch
 * request is sent when the model says one is needed. Ending the visit runs vehicle checks, then
 * manager checks, cancels a pending debounced patch and sends the completion request. Failures
 * become Error events, some with a retry alert. The model starts default-constructed, so
 * initialLoad must finish before edits reflect real visit data.
 */
package com.privivel.crm_workflows.showroom.helpers

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.privivel.crm_storage.showroom.RoadToSaleItem
import com.privivel.crm_storage.showroom.enums.ShowroomEventType
import com.privivel.crm_workflows.R
import com.privivel.crm_workflows.core.AnalyticsEventType
import com.privivel.crm_workflows.core.AnalyticsTaskRunner
import com.privivel.crm_workflows.core.utilities.AlertHelper
import com.privivel.crm_workflows.core.utilities.StandardDebouncer
import com.privivel.crm_workflows.showroom.model.InitialStatus
import com.privivel.crm_workflows.showroom.model.ShowroomVisitContext
import com.privivel.crm_workflows.showroom.use_cases.ShowroomVisitTaskRunner
import com.privivel.crm_workflows.showroom.views.ManagerSelectionAction
import com.privivel.crm_workflows.showroom.views.composing.ManagerAction
import com.privivel.crm_workflows.showroom.views.composing.ShowroomValidatorHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * featureToggleEnabled only reaches the mapper in initialLoad; a null analyticsTracker means no
 * analytics event is logged.
 */
class ShowroomVisitViewModel
(
    private val showroomVisitContext: ShowroomVisitContext,
    private var taskRunner: ShowroomVisitTaskRunner,
    private var analyticsTracker: AnalyticsTaskRunner? = null,
    private var featureToggleEnabled: Boolean

) : ViewModel() {

    companion object {
        /**
         * The constructor has no default for featureToggleEnabled, so this factory supplies true
         * when callers omit it.
         */
        fun factory(
            context: ShowroomVisitContext,
            taskRunner: ShowroomVisitTaskRunner,
            analyticsTracker: AnalyticsTaskRunner? = null,
            featureToggleEnabled: Boolean = true
        ): ViewModelProvider.Factory {

            return viewModelFactory {
                initializer {
                    ShowroomVisitViewModel(
                        context,
                        taskRunner,
                        analyticsTracker,
                        featureToggleEnabled
                    )

                }
            }
        }
    }

    // Passed to StandardDebouncer as its debounce period.
    private val debounceSeconds = 3L

    // Starts as Loading, so collectors see a loading state before initialLoad reports Complete or
    // GenericError.
    private val _viewEvents = MutableStateFlow<ShowroomVisitViewEvent>(ShowroomVisitViewEvent.Loading)
    val viewEvents: StateFlow<ShowroomVisitViewEvent>
        get() = _viewEvents

    private var _model = mutableStateOf(
        ShowroomVisitModel()
    )

    // This returns the same state object as _model, so a write through it replaces visitModel as
    // well.
    val model: MutableState<ShowroomVisitModel>
        get() = _model

    var visitModel: ShowroomVisitModel
        get() = _model.value

        internal set(model) {
            _model.value = model
        }

    // Captured at construction from the initial empty model and refreshed in setStateVariables
    // when the loaded model replaces visitModel.
    internal var completeVisitModel = (_model.value.completeShowroomVisitViewModel.value as CompleteShowroomVisitViewModel)

    // True only while the debounced action is running its patch call; onCleared and
    // runEndVisitRoutine branch on it.
    private var pendingChanges = mutableStateOf(false)

    // Sends the accumulated visit changes once the debounce period has passed
    private var debouncer = StandardDebouncer(GlobalScope, debounceSeconds) {
        // The request is built when the action runs, not when it was scheduled, so it carries
        // every change made during the debounce window.
        val visit = visitModel.createPatchRequest()

        pendingChanges.value = true
        // Patch failures are swallowed here so the flag below is always reset; no error event
        // reaches the view.
        kotlin.runCatching {
            taskRunner.patchShowroomVisit().invoke(visit)
        }
        pendingChanges.value = false
    }

    fun resetState() {
        visitModel.completeVisitModel().updateSelectedBuyingStatus(InitialStatus())
    }

    fun initialLoad() {
        _viewEvents.value = ShowroomVisitViewEvent.Loading

        // Runs in viewModelScope, so the load is cancelled if the view model is cleared first.
        viewModelScope.launch {

            kotlin.runCatching {

                taskRunner.provideShowroomDetails(
                    showroomVisitContext.customerId,
                    showroomVisitContext.visitId,
                    showroomVisitContext.dealerId,
                    showroomVisitContext.leadId
                )
            }.onSuccess { information ->
                setStateVariables(
                    ShowroomVisitMapper().mapFromInformationToShowroomVisitModel(
                        information,
                        featureToggleEnabled
                    )
                )
            }.onFailure { error ->
                _viewEvents.value = ShowroomVisitViewEvent.GenericError(error)
            }
        }
    }


    // Switches to Main so the Compose state is replaced on the main thread. completeVisitModel is
    // re-read from the new model before end-button validation, and Complete is published last, so
    // the view leaves Loading only once the loaded model is in place.
    private fun setStateVariables(result: ShowroomVisitModel) {
        viewModelScope.launch {

            withContext(Dispatchers.Main) {

                visitModel = result
                completeVisitModel = (result.completeShowroomVisitViewModel.value as CompleteShowroomVisitViewModel)
                completeVisitModel.performEndButtonValidation()
                _viewEvents.value = ShowroomVisitViewEvent.Complete

            }

        }
    }

    override fun onCleared() {
        super.onCleared()

        // Flushes the patch immediately instead of waiting for the debounce period, which would
        // outlive the view model.
        if (pendingChanges.value) {

            debouncer.immediate()
        }
    }



    // A flagged item is accepted only if either sync check returns true. Example: flagged=true
    // with both checks false emits an Error and sends no patch, and the helper callbacks reset
    // stateToChange to false. Unflagged items go straight to updateShowroomEvent.
    fun validateRoadToSaleCheck(
        context: Context,
        item: RoadToSaleItem,
        value: Boolean,
        flagged: Boolean,
        stateToChange: MutableState<Boolean>
    ) {

        if (flagged) {

            val tradeVehicleInToggled = visitModel.checkForTradeVehicleToggleSync(item)
            val vehicleInterestInToggled =
                visitModel.checkForVehicleOfInterestToggleSync(item, value)

            if (!tradeVehicleInToggled && !vehicleInterestInToggled) {
                showVehicleInvalidMessage(context, item, stateToChange)
            } else {

                updateShowroomEvent(
                    item,
                    value
                )
            }

        } else {
            updateShowroomEvent(item, value)
        }
    }

    fun updateShowroomEvent(
        item: RoadToSaleItem,
        value: Boolean,
        force: Boolean = false
    ) {
        // The model decides whether the change needs a patch; force is passed through unchanged.
        val shouldPatch = visitModel.updateRoadToSaleItem(item, value, force)
        if (shouldPatch) {
            debouncer.runAction()
        }
    }

    fun updateNotes(newNotes: String) {

        // Only the model changes here; no patch is scheduled for notes.
        visitModel.updateNotes(newNotes)
    }

    fun endShowroomVisit(
        context: Context
    ) {

        if (!validateShowroomVisitSetup(context)) {
            return
        }

        runEndVisitRoutine(context)
    }

    private fun runEndVisitRoutine(context: Context){


        // Cancels the scheduled patch because the completion request below is built from the
        // current model.
        if (pendingChanges.value) {
            debouncer.cancel()
        }

        val completeVisitRequest = visitModel.getCompleteVisitRequest()

        _viewEvents.value = ShowroomVisitViewEvent.Loading

        viewModelScope.launch {

            kotlin.runCatching {

                // check turns a false result from completeShowroomVisit into an
                // IllegalStateException, so it is handled in onFailure.
                check(taskRunner.completeShowroomVisit(completeVisitRequest))

            }.onSuccess {

                _viewEvents.value = ShowroomVisitViewEvent.VisitClosed
                // Logged only after a successful close; skipped when no tracker was supplied.
                analyticsTracker?.logStandardEvent(context, AnalyticsEventType.SHOWROOM_EVENT)

            }.onFailure { error ->

                val alert = AlertHelper(context).getAlertDialog(
                    error = error,
                    message = context.getString(R.string.showroom_visit_end_failure_message),
                    confirmMessage = context.getString(R.string.crm_workflow_general_retry),
                    confirmAction = {
                        this@ShowroomVisitViewModel.endShowroomVisit(context)
                    },
                    dismissAction = {}
                )

                // The alert's retry calls endShowroomVisit, so validation runs again before the
                // next attempt.
                _viewEvents.value =
                    ShowroomVisitViewEvent.Error(
                        alert
                    )
            }

        }
    }

    // The first failing check publishes its message as an Error and returns false. Vehicle checks
    // run before manager checks.
    private fun validateShowroomVisitSetup(context: Context): Boolean {

        val validator = ShowroomVisitValidator()

        val validationErrorMessage =
            validator.runVehicleValidationChecks(context, visitModel)


        if (validationErrorMessage !== null) {

            _viewEvents.value =
                ShowroomVisitViewEvent.Error(
                    validationErrorMessage
                )
            return false
        }

        // The callback clears the manager turnover item and then calls runEndVisitRoutine
        // directly, skipping this validation on that path.
        val managerValidationErrorMessage = validator.runManagerValidationCheck(context, visitModel) {

            visitModel.updateRoadToSaleItem(
                item = RoadToSaleItem(
                    visitEvent = ShowroomEventType.MANAGER_TURNOVER
                ),
                value = false,
                force = false)

            runEndVisitRoutine(context)

        }

        if (managerValidationErrorMessage !== null) {

            _viewEvents.value = ShowroomVisitViewEvent.Error(
                managerValidationErrorMessage
            )
            return false
        }

        return true
    }

    fun updateManagerSelection(action: ManagerSelectionAction) {
        // Assignment only updates the model. Every other action is treated as a turnover change
        // and is patched when the model asks for it.
        if (action.action == ManagerAction.ASSIGNMENT) {
            visitModel.updateAssignedManager(action.user)
        } else {
            val shouldPatch = visitModel.updateManagerTurnoverItem(action.user)
            if (shouldPatch) {
                debouncer.runAction()
            }
        }
    }

    fun showVehicleInvalidMessage(
        context: Context,
        item: RoadToSaleItem,
        state: MutableState<Boolean>
    ) {
        // Both callbacks reset the caller's toggle state to false.
        val validationErrorMessage = ShowroomValidatorHelper(
            context,
            {
                state.value = false
            },
            {
                state.value = false
            }
        ).getValidationErrorMessage(item)

        _viewEvents.value = ShowroomVisitViewEvent.Error(
            validationErrorMessage
        )
    }

}
