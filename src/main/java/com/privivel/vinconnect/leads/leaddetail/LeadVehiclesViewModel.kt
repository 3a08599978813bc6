/*
 * Loads the vehicles attached to one lead and exposes the outcome as a state flow for the UI to
 * observe. The use case and other fields are filled in by the network component in init, so they
 * are ready as soon as construction finishes. A call to requestAllLeadVehicles moves the state
 * from Idle to Loading, then on a successful result to VehiclesFetched, carrying the same list it
 * stores in leadVehicles, or to Error with the exception message.
 */
package com.privivel.vinconnect.leads.leaddetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.PermissionManager
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.leads.models.LeadVehicle
import com.privivel.vinconnect.leads.tradein.usecase.GetAllLeadVehiclesUseCase
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.net.model.ListResult
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LeadVehiclesViewModel @Inject constructor(): ViewModel() {

    @Inject
    lateinit var getAllLeadVehiclesUseCase: GetAllLeadVehiclesUseCase

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var settings: SharedPreferencesSettings

    sealed class ViewState{
        object Idle: ViewState()
        object Loading: ViewState()
        data class VehiclesFetched(val result: List<LeadVehicle>?): ViewState()
        data class Error(val errorMessage: String?): ViewState()
    }

    private val _viewState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Idle)
    val viewState: StateFlow<ViewState> = _viewState

    init {
        VinConnect.getInstance().networkComponent.inject(this)
    }

    /**
     * Holds the last fetched list. It starts empty rather than null, and becomes null when the
     * response or its items are missing.
     */
    var leadVehicles: List<LeadVehicle>? = emptyList()
        private set

    fun requestAllLeadVehicles(leadId: Long) {
        // A lead id of zero is ignored: no request is made and the state stays as it was.
        if(leadId != 0L){
            _viewState.value = ViewState.Loading
            viewModelScope.launch {
                 getAllLeadVehiclesUseCase.invoke(leadId).also { result ->
                     if(result.isSuccess){
                       // The success value is read as a RetrofitStatus whose response is a
                       // ListResult of lead vehicles; a null response gives a null list.
                       val response = (result.getOrNull() as RetrofitStatus).response as ListResult<LeadVehicle>?
                         this@LeadVehiclesViewModel.leadVehicles = response?.items?.toList()
                         _viewState.value = ViewState.VehiclesFetched(leadVehicles)
                     }
                    // Failure is reported only through the exception; a failed result with no
                    // exception leaves the state at Loading.
                    result.exceptionOrNull()?.also {
                        _viewState.value = ViewState.Error(it.message)
                    }
                 }
            }
        }
    }

}
