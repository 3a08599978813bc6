/*
 * Backs an inventory vehicle details screen. It looks up a vehicle by VIN and fetches photos
 * through NetworkRepository, publishing each RetrofitStatus as LiveData. It also saves a vehicle
 * of interest for a lead, or reorders a lead's interest vehicles, reporting progress through a
 * ViewState StateFlow. The menu title and set-as-primary logic read the origin, lead vehicles,
 * lead id and selected index. So setNavigationOrigin and setVehicleLeadInfo must be called before
 * getVehicleMenuItemTitle or setVehicleAsPrimary give meaningful results.
 */
package com.privivel.vinconnect.inventory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.inventory.domain.SaveVehicleOfInterestUseCase
import com.privivel.vinconnect.inventory.model.InventoryDetailsMenuTitleType
import com.privivel.vinconnect.inventory.model.InventoryDetailsNavigationOrigin
import com.privivel.vinconnect.inventory.model.InventoryFilters
import com.privivel.vinconnect.inventory.model.InventoryListItem
import com.privivel.vinconnect.inventory.model.ServiceBasePhotos
import com.privivel.vinconnect.leads.domain.model.AddVehicle
import com.privivel.vinconnect.leads.domain.usecase.UpdateLeadInterestVehiclesUseCase
import com.privivel.vinconnect.leads.models.LeadVehicle
import com.privivel.vinconnect.leads.models.LeadVehicleCategory
import com.privivel.vinconnect.net.DataResult
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.net.model.ListResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class InventoryDetailsViewModel @Inject constructor(
    private val networkRepository: NetworkRepository,
    private val saveVehicleOfInterestUseCase: SaveVehicleOfInterestUseCase,
    private val updateLeadInterestVehiclesUseCase: UpdateLeadInterestVehiclesUseCase,
    private val settings: SharedPreferencesSettings,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

    /**
     * The two flags below are rewritten together in updateProgress, which publishes their OR to
     * imageProgressLiveData.
     */
    private var fetchingImages = false
    private var currentlyUploading = false
    private val imageProgressLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val imagesLiveData = MutableLiveData<RetrofitStatus<DataResult<ServiceBasePhotos>>>()
    val images: LiveData<RetrofitStatus<DataResult<ServiceBasePhotos>>> = imagesLiveData
    private val vehicleLiveData = MutableLiveData<RetrofitStatus<ListResult<InventoryListItem>>>()
    val vehicle: LiveData<RetrofitStatus<ListResult<InventoryListItem>>> = vehicleLiveData
    private val _viewState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.InitialState)
    val viewState: StateFlow<ViewState> = _viewState
    private var _navigationOrigin: InventoryDetailsNavigationOrigin? = null
    val navigationOrigin: InventoryDetailsNavigationOrigin? get() = _navigationOrigin
    private var _selectedVehicleIndex: Int? = null
    val selectedVehicleIndex: Int? get() = _selectedVehicleIndex
    private var leadVehicles: List<LeadVehicle> = emptyList()
    private var leadId: Long? = null

    fun loadVehicle(inventoryListItem: InventoryListItem?) {
        inventoryListItem?.let {
            viewModelScope.launch {
                // Loading is posted before the suspend call so observers can show progress;
                // viewModelScope runs on the main dispatcher, so assigning value directly is
                // allowed.
                vehicleLiveData.value = RetrofitStatus.loading()
                val filters = InventoryFilters()
                filters.vin = inventoryListItem.vin
                // Only the VIN is set on the filters; every other filter keeps its default.
                val status = networkRepository.getVehicle(filters)
                vehicleLiveData.value = status
            }
        }
    }

    /**
     * Returns the first element whose VIN matches; null when the array is null, the VIN is null or
     * empty, or nothing matches.
     */
    fun getCorrectVehicle(
        vehicles: Array<InventoryListItem>?, vin: String?
    ): InventoryListItem? {
        if (vehicles != null && !vin.isNullOrEmpty()) {
            return vehicles.find { it.vin == vin }
        }
        return null
    }

    fun getImages(autoId: Long) {
        viewModelScope.launch {
            // currentlyUploading is passed through unchanged, so only the fetching flag toggles
            // and the combined progress stays true while an upload flag is set.
            updateProgress(currentlyUploading, true)
            val status: RetrofitStatus<DataResult<ServiceBasePhotos>> = networkRepository.fetchImages(autoId)
            imagesLiveData.value = status
            updateProgress(currentlyUploading, false)
        }
    }

    fun saveVehicleOfInterest(vehicle: AddVehicle) {
        // The dealer id is read on the calling thread before the coroutine moves to the injected
        // dispatcher, IO by default.
        val currentDealerId = settings.dealerId
        // MutableStateFlow accepts value writes from any thread, so the state updates here need no
        // switch back to main.
        viewModelScope.launch(dispatcher) {
            _viewState.value = ViewState.Saving
            saveVehicleOfInterestUseCase.invoke(
                currentDealerId,
                vehicle.autoId,
                vehicle.leadId
            ).onFailure { error ->
                _viewState.value = ViewState.Error(error.message)
            }.onSuccess {
                _viewState.value = ViewState.VehicleSaved
            }
        }
    }

    fun setNavigationOrigin(origin: InventoryDetailsNavigationOrigin?) {
        _navigationOrigin = origin
    }

    /**
     * For example, with origin FromLeadVehicles, index 0 and a PRIMARY first interest vehicle the
     * result is None; at index 2 it is SetAsPrimary; with no matching origin it is
     * AddAsVehicleOfInterest.
     */
    fun getVehicleMenuItemTitle(vehicle: InventoryListItem?): InventoryDetailsMenuTitleType {
        if (vehicle == null) return InventoryDetailsMenuTitleType.None

        val hasOrigin = navigationOrigin == InventoryDetailsNavigationOrigin.FromCustomerDetailsVehicles ||
                navigationOrigin == InventoryDetailsNavigationOrigin.FromLeadVehicles
        // A null selected index counts as not primary, so with a lead origin it yields
        // SetAsPrimary.
        val isPrimary = hasOrigin && selectedVehicleIndex?.let { isPrimaryVehicle(it) } == true
        val isSecondary = hasOrigin && !isPrimary
        return when {
            hasOrigin && isPrimary -> InventoryDetailsMenuTitleType.None
            hasOrigin && isSecondary -> InventoryDetailsMenuTitleType.SetAsPrimary
            else -> InventoryDetailsMenuTitleType.AddAsVehicleOfInterest
        }
    }

    /**
     * Calling with no arguments clears the lead vehicles, lead id and selected index.
     */
    fun setVehicleLeadInfo(
        vehicles: List<LeadVehicle> = emptyList(),
        leadId: Long? = null,
        selectedVehicleIndex: Int? = null
    ) {
        leadVehicles = vehicles
        this.leadId = leadId
        this._selectedVehicleIndex = selectedVehicleIndex
    }

    fun setVehicleAsPrimary(selectedVehicleIndex: Int) {
        // Does nothing when the lead id is null or 0, or the index is outside the full
        // leadVehicles list.
        leadId?.takeIf { it != 0L }?.let { leadId ->
            if (selectedVehicleIndex in leadVehicles.indices) {
                val vehicleOfInterestPayload = prepareSetAsPrimaryVehiclePayload(selectedVehicleIndex)
                updateLeadVehiclesOfInterest(leadId, vehicleOfInterestPayload)
            }
        }
    }

    private fun isPrimaryVehicle(selectedIndex: Int): Boolean {
        // Only PRIMARY and INTEREST entries are kept, so the index is looked up in this filtered
        // list, not in leadVehicles.
        val interestedVehicles = leadVehicles.filter { it.vehicleInterestType == LeadVehicleCategory.PRIMARY || it.vehicleInterestType == LeadVehicleCategory.INTEREST }
        // Only position 0 can be primary; e.g. filtered [INTEREST, PRIMARY] with index 0 gives
        // false.
        return selectedIndex == 0 && interestedVehicles.getOrNull(selectedIndex)?.vehicleInterestType == LeadVehicleCategory.PRIMARY
    }

    private fun prepareSetAsPrimaryVehiclePayload(selectedIndex: Int) : List<String> {
        // The selected vehicle is taken from the full list by index, then located by equality in
        // the filtered list below.
        val selectedVehicle = leadVehicles.getOrNull(selectedIndex) ?: return emptyList()

        val interestedVehicles = leadVehicles.filter { it.vehicleInterestType == LeadVehicleCategory.PRIMARY || it.vehicleInterestType == LeadVehicleCategory.INTEREST }
        val indexedVehicles = interestedVehicles.mapIndexed { idx, vehicle -> idx to vehicle }
        // An empty list results if the selected vehicle is neither PRIMARY nor INTEREST; equal
        // duplicates match the first occurrence.
        val selectedIndexed = indexedVehicles.find { it.second == selectedVehicle } ?: return emptyList()

        // E.g. leadVehicles [A PRIMARY, B other, C INTEREST], leadId 7, index 2: filtered pairs
        // (0,A),(1,C), ordered [(1,C),(0,A)], payload ["7-1","7-0"]; positions refer to the
        // filtered list and the prefix uses the stored leadId property.
        val ordered = mutableListOf(selectedIndexed).apply {
            addAll(indexedVehicles.filter { it.first != selectedIndexed.first })
        }

        // Build payload: list of "leadId-position", selected vehicle first
        return ordered.map { "${leadId}-${it.first}" }
    }

    private fun updateLeadVehiclesOfInterest(leadId: Long, data: List<String>) {
        // Unlike saveVehicleOfInterest, this runs on viewModelScope's default main dispatcher.
        viewModelScope.launch {
            _viewState.value = ViewState.VehicleSetAsPrimaryInProgress
            updateLeadInterestVehiclesUseCase.invoke(leadId, data).onFailure { error ->
                _viewState.value = ViewState.Error(error.message)
            }.onSuccess {
                _viewState.value = ViewState.VehicleSetAsPrimaryCompleted
            }
        }
    }

    /**
     * Both flags are stored so a later call can pass one through unchanged while the other
     * changes.
     */
    private fun updateProgress(isCurrentlyUploading: Boolean, isFetchingImages: Boolean) {
        currentlyUploading = isCurrentlyUploading
        fetchingImages = isFetchingImages
        imageProgressLiveData.value = isCurrentlyUploading || isFetchingImages
    }

    /**
     * Saving leads to VehicleSaved or Error, and VehicleSetAsPrimaryInProgress leads to
     * VehicleSetAsPrimaryCompleted or Error; Error carries the failure message, which may be null.
     */
    sealed class ViewState {
        object InitialState : ViewState()
        object Saving : ViewState()
        object VehicleSaved : ViewState()
        object VehicleSetAsPrimaryInProgress : ViewState()
        object VehicleSetAsPrimaryCompleted : ViewState()
        data class Error(val message: String?) : ViewState()
    }
}
