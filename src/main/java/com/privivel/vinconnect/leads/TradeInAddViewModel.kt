/*
 * Keeps the state of a trade-in vehicle form for a lead: the chosen year, make, model and trim,
 * the option list for each level, and the result of saving. Each selection writes its name into
 * the shared mutable tradeInSpecs and, by default, clears the levels below it and fetches the next
 * list from the keys already chosen, so levels must be picked top-down. loadVehicleByName,
 * loadVehicleByKey and decodeVin instead reset the whole chain and walk it in one coroutine,
 * matching each fetched list against given names or keys. createTradeIn and updateTradeIn send
 * tradeInSpecs through the use cases and report Loading, success or Error through viewState.
 */
package com.privivel.vinconnect.leads

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.privivel.vinconnect.core.PermissionManager
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.leads.models.TradeInCreation
import com.privivel.vinconnect.leads.models.TradeInSpecs
import com.privivel.vinconnect.leads.models.VehicleCharacteristic
import com.privivel.vinconnect.leads.tradein.usecase.CreateLeadTradeInUseCase
import com.privivel.vinconnect.leads.tradein.usecase.UpdateLeadTradeInUseCase
import com.privivel.vinconnect.net.RetrofitStatus
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Only networkRepository comes through the constructor; the other dependencies are field-injected
 * after construction.
 */
class TradeInAddViewModel @Inject constructor(
    private val networkRepository: NetworkRepository,
) : ViewModel() {

    /**
     * These lateinit fields are set by field injection, so reading any of them before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var settings: SharedPreferencesSettings

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var createLeadTradeInUseCase: CreateLeadTradeInUseCase

    @Inject
    lateinit var updateLeadTradeInUseCase: UpdateLeadTradeInUseCase

    /**
     * The one record that every setSelected* call writes into and that createTradeIn and
     * updateTradeIn send; it is a public var, so a caller can replace it, and updateTradeIn acts
     * only when its vehicleId is set.
     */
    var tradeInSpecs = TradeInSpecs()

    /**
     * Each selected* holds the current choice for one level, and null means nothing is chosen; the
     * get* properties expose read-only views.
     */
    private val selectedYear = MutableLiveData<VehicleCharacteristic?>()
    val getSelectedYear: LiveData<VehicleCharacteristic?> get() = selectedYear

    private val selectedMake = MutableLiveData<VehicleCharacteristic?>()
    val getSelectedMake: LiveData<VehicleCharacteristic?> get() = selectedMake

    private val selectedModel = MutableLiveData<VehicleCharacteristic?>()
    val getSelectedModel: LiveData<VehicleCharacteristic?> get() = selectedModel

    private val selectedTrim = MutableLiveData<VehicleCharacteristic?>()
    val getSelectedTrim: LiveData<VehicleCharacteristic?> get() = selectedTrim


    /**
     * Each list holder is null after a clear, RetrofitStatus.loading() while a fetch runs, and the
     * fetch result afterwards.
     */
    private val yearsListLiveData =
        MutableLiveData<RetrofitStatus<OrchestrationResponse<DealerTrackList>>?>()
    val getYearsListLiveData: LiveData<RetrofitStatus<OrchestrationResponse<DealerTrackList>>?>
        get() = yearsListLiveData

    private val makesListLiveData =
        MutableLiveData<RetrofitStatus<OrchestrationResponse<DealerTrackList>>?>()
    val getMakesListLiveData: LiveData<RetrofitStatus<OrchestrationResponse<DealerTrackList>>?>
        get() = makesListLiveData

    private val modelsListLiveData =
        MutableLiveData<RetrofitStatus<OrchestrationResponse<DealerTrackList>>?>()
    val getModelsListLiveData: LiveData<RetrofitStatus<OrchestrationResponse<DealerTrackList>>?>
        get() = modelsListLiveData

    private val trimsListLiveData =
        MutableLiveData<RetrofitStatus<OrchestrationResponse<DealerTrackList>>?>()
    val getTrimsListLiveData: LiveData<RetrofitStatus<OrchestrationResponse<DealerTrackList>>?>
        get() = trimsListLiveData

    private val decodeVinLiveData =
        MutableLiveData<RetrofitStatus<OrchestrationResponse<DealerTrackList>>?>()
    val getDecodeVinLiveData: LiveData<RetrofitStatus<OrchestrationResponse<DealerTrackList>>?>
        get() = decodeVinLiveData

    /**
     * Outcome of a create or update; nothing shown here sets Idle again after the initial value.
     */
    sealed class ViewState {
        object Idle : ViewState()
        object Loading : ViewState()
        data class TradeInCreated(val tradeInVehicleIds: Long?) : ViewState()
        object TradeIdUpdated : ViewState()
        data class Error(val errorMessage: String?) : ViewState()
    }

    /**
     * Loading is set before each create or update, so a repeated TradeIdUpdated still differs from
     * the value just before it and is emitted again.
     */
    private val _viewState = MutableStateFlow<ViewState>(ViewState.Idle)
    val viewState: StateFlow<ViewState> = _viewState

    fun createTradeIn(leadId: Long) {
        viewModelScope.launch {
            _viewState.value = ViewState.Loading
            // The current tradeInSpecs goes out as a one-element vehicles list.
            val result = createLeadTradeInUseCase.invoke(
                TradeInCreation(
                    leadId = leadId,
                    vehicles = listOf(tradeInSpecs)
                )
            )

            result.onSuccess {
                // Only the first returned id is kept; a null response or a null id list gives
                // TradeInCreated(null).
                _viewState.value = ViewState.TradeInCreated(
                    tradeInVehicleIds = it?.tradeInVehicleIds?.first()
                )
            }

            // If the call failed, this branch replaces the state with Error carrying the exception
            // message, which may be null.
            result.exceptionOrNull()?.let {
                _viewState.value = ViewState.Error(
                    errorMessage = it.message
                )
            }
        }
    }

    fun updateTradeIn() {
        viewModelScope.launch {
            _viewState.value = ViewState.Loading

            // With a null vehicleId no update call is made.
            tradeInSpecs.vehicleId?.let { vehicleId ->
                val result = updateLeadTradeInUseCase.invoke(
                    vehicleId = vehicleId,
                    tradeInSpecs = tradeInSpecs
                )

                result.onSuccess {
                    _viewState.value = ViewState.TradeIdUpdated
                }

                result.exceptionOrNull()?.let {
                    _viewState.value = ViewState.Error(
                        errorMessage = it.message
                    )
                }
            }
        }
    }

    /**
     * Matches each level by display name; a null argument matches only an item whose name is also
     * null.
     */
    fun loadVehicleByName(
        yearName: String?,
        makeName: String?,
        modelName: String?,
        trimName: String?
    ) {
        loadVehicle(
            compareYear = { it.name == yearName },
            compareMake = { it.name == makeName },
            compareModel = { it.name == modelName },
            compareTrim = { it.name == trimName },
        )
    }

    /**
     * Matches each level by key, which is how decodeVin feeds decoded values in.
     */
    fun loadVehicleByKey(
        yearKey: String?,
        makeKey: String?,
        modelKey: String?,
        trimKey: String?
    ) {
        loadVehicle(
            compareYear = { it.key == yearKey },
            compareMake = { it.key == makeKey },
            compareModel = { it.key == modelKey },
            compareTrim = { it.key == trimKey },
        )
    }

    // Selects year, make, model and trim in turn, each list loaded from the previous selection's keys.
    private fun loadVehicle(
        compareYear: (VehicleCharacteristic) -> Boolean,
        compareMake: (VehicleCharacteristic) -> Boolean,
        compareModel: (VehicleCharacteristic) -> Boolean,
        compareTrim: (VehicleCharacteristic) -> Boolean,
    ) {
        // Clears every selection and every list first, which also nulls year, make, model and trim
        // in tradeInSpecs, so nothing left from an earlier choice shows while the new lists load.
        clearYears(
            clearList = true,
            clearChain = true
        )
        viewModelScope.launch {
            // autoLoadNextList is false because this coroutine fetches the next list itself with
            // the keys it has; auto-loading would start a second fetch of the same list. find
            // takes the first match, and a missing match or a null key stops the walk, leaving the
            // lower levels cleared.
            loadYearsSuspend().response?.data?.years?.find(compareYear)?.let { year ->
                setSelectedYear(year, autoLoadNextList = false)
                year.key?.let { yearKey ->
                    loadMakesSuspend(yearKey).response?.data?.makes?.find(compareMake)
                        ?.let { make ->
                            setSelectedMake(make, autoLoadNextList = false)
                            make.key?.let { makeKey ->
                                loadModelsSuspend(yearKey, makeKey).response?.data?.models?.find(
                                    compareModel
                                )
                                    ?.let { model ->
                                        setSelectedModel(model, autoLoadNextList = false)
                                        model.key?.let { modelKey ->
                                            loadTrimsSuspend(
                                                yearKey,
                                                makeKey,
                                                modelKey
                                            )
                                                .response?.data?.trims?.find(
                                                    compareTrim
                                                )
                                                ?.let { trim ->
                                                    setSelectedTrim(trim)
                                                }
                                        }
                                    }
                            }
                        }
                }
            }
        }
    }

    /**
     * Does nothing while tradeInSpecs.vin is null.
     */
    fun decodeVin() {
        tradeInSpecs.vin?.let { vinNotNull ->
            viewModelScope.launch {
                decodeVinLiveData.value = RetrofitStatus.loading()
                val result = networkRepository.dealerTrackDecodeVinAsync(vinNotNull)
                // Only a response with success set feeds the first key of each decoded list into
                // loadVehicleByKey; a failed call skips it and is only published below.
                result.response?.let { response ->
                    if (response.success) {
                        val data = response.data
                        // loadVehicleByKey starts its own coroutine, so the chain is still loading
                        // when decodeVinLiveData receives the result below.
                        loadVehicleByKey(
                            data?.years?.firstOrNull()?.key,
                            data?.makes?.firstOrNull()?.key,
                            data?.models?.firstOrNull()?.key,
                            data?.trims?.firstOrNull()?.key,
                        )
                    }
                }

                // Publishes the decode result, success or failure, after the optional chain load
                // has been started.
                decodeVinLiveData.value = result
            }
        }
    }

    /**
     * All four loaders post loading() and then the result; LiveData.value must be set on the main
     * thread, which viewModelScope's main dispatcher provides.
     */
    private suspend fun loadYearsSuspend(): RetrofitStatus<OrchestrationResponse<DealerTrackList>> {
        yearsListLiveData.value = RetrofitStatus.loading()
        val result = networkRepository.dealerTrackYearsAsync()
        yearsListLiveData.value = result
        return result
    }

    private suspend fun loadMakesSuspend(yearKey: String): RetrofitStatus<OrchestrationResponse<DealerTrackList>> {
        makesListLiveData.value = RetrofitStatus.loading()
        val result = networkRepository.dealerTrackMakesAsync(yearKey)
        makesListLiveData.value = result
        return result
    }

    private suspend fun loadModelsSuspend(
        yearKey: String,
        makeKey: String
    ): RetrofitStatus<OrchestrationResponse<DealerTrackList>> {
        modelsListLiveData.value = RetrofitStatus.loading()
        val result = networkRepository.dealerTrackModelsAsync(yearKey, makeKey)
        modelsListLiveData.value = result
        return result
    }

    private suspend fun loadTrimsSuspend(
        yearKey: String,
        makeKey: String,
        modelKey: String
    ): RetrofitStatus<OrchestrationResponse<DealerTrackList>> {
        trimsListLiveData.value = RetrofitStatus.loading()
        val result = networkRepository.dealerTrackTrimsAsync(yearKey, makeKey, modelKey)
        trimsListLiveData.value = result
        return result
    }

    fun loadYears() {
        viewModelScope.launch {
            loadYearsSuspend()
        }
    }

    /**
     * The default argument reads the current year selection at call time; a null key means nothing
     * is fetched.
     */
    fun loadMakes(year: String? = selectedYear.value?.key) {
        year?.let { yearKeyNotNull ->
            viewModelScope.launch {
                loadMakesSuspend(yearKeyNotNull)
            }
        }
    }

    fun loadModels(
        year: String? = selectedYear.value?.key,
        makeKey: String? = selectedMake.value?.key,
    ) {
        // Both keys must be non-null, otherwise no request starts.
        year?.let { yearKeyNotNull ->
            makeKey?.let { makeKeyNotNull ->
                viewModelScope.launch {
                    loadModelsSuspend(yearKeyNotNull, makeKeyNotNull)
                }
            }
        }
    }

    fun loadTrims(
        year: String? = selectedYear.value?.key,
        makeKey: String? = selectedMake.value?.key,
        modelKey: String? = selectedModel.value?.key
    ) {
        // All three keys must be non-null; for example, with no model chosen, modelKey is null and
        // no trims request starts.
        year?.let { yearKeyNotNull ->
            makeKey?.let { makeKeyNotNull ->
                modelKey?.let { modelKeyNotNull ->
                    viewModelScope.launch {
                        loadTrimsSuspend(yearKeyNotNull, makeKeyNotNull, modelKeyNotNull)
                    }
                }
            }
        }
    }

    /**
     * The year is parsed from the display name, so "2020" gives 2020 and a non-numeric name gives
     * null.
     */
    fun setSelectedYear(selectedYear: VehicleCharacteristic?, autoLoadNextList: Boolean = true) {
        tradeInSpecs.year = selectedYear?.name?.toLongOrNull()
        // This must come before loadMakes, whose default argument reads selectedYear.value.
        this.selectedYear.value = selectedYear
        // A null selection never clears or loads the lower levels.
        selectedYear?.apply {
            if (autoLoadNextList) {
                // Clears the make, model and trim selections and lists before the new makes are
                // fetched.
                clearMakes(
                    clearList = true,
                    clearChain = true
                )
                loadMakes()
            }
        }
    }

    /**
     * Same pattern as setSelectedYear, but the name is stored as is and the models fetch reads
     * both the year and make selections.
     */
    fun setSelectedMake(selectedMake: VehicleCharacteristic?, autoLoadNextList: Boolean = true) {
        tradeInSpecs.make = selectedMake?.name
        this.selectedMake.value = selectedMake
        selectedMake?.apply {
            if (autoLoadNextList) {
                clearModels(
                    clearList = true,
                    clearChain = true
                )
                loadModels()
            }
        }
    }

    fun setSelectedModel(selectedModel: VehicleCharacteristic?, autoLoadNextList: Boolean = true) {
        tradeInSpecs.model = selectedModel?.name
        this.selectedModel.value = selectedModel
        selectedModel?.apply {
            if (autoLoadNextList) {
                // Trims are the last level, so there is no chain below them to clear.
                clearTrims(clearList = true)
                loadTrims()
            }
        }
    }

    /**
     * Trim has no next list, so this only stores the name and the selection.
     */
    fun setSelectedTrim(selectedTrim: VehicleCharacteristic?) {
        tradeInSpecs.trim = selectedTrim?.name
        this.selectedTrim.value = selectedTrim
    }

    /**
     * clearYears() with defaults clears the year selection but keeps the years list, while the
     * makes, models and trims selections and lists all become null.
     */
    fun clearYears(clearList: Boolean = false, clearChain: Boolean = true) {
        // autoLoadNextList is false so that clearing never triggers a fetch.
        setSelectedYear(null, autoLoadNextList = false)
        if (clearList) {
            yearsListLiveData.value = null
        }
        if (clearChain) {
            clearMakes(
                clearList = true,
                clearChain = true,
            )
        }
    }

    /**
     * clearMakes follows the clearYears pattern one level down: with defaults the makes list
     * stays, and models and trims are cleared with their lists.
     */
    fun clearMakes(clearList: Boolean = false, clearChain: Boolean = true) {
        setSelectedMake(null, autoLoadNextList = false)
        if (clearList) {
            makesListLiveData.value = null
        }
        if (clearChain) {
            clearModels(
                clearList = true,
                clearChain = true,
            )
        }
    }

    /**
     * With defaults the models list stays, while the trim selection and the trims list are
     * cleared.
     */
    fun clearModels(clearList: Boolean = false, clearChain: Boolean = true) {
        setSelectedModel(null, autoLoadNextList = false)
        if (clearList) {
            modelsListLiveData.value = null
        }
        if (clearChain) {
            clearTrims(
                clearList = true,
            )
        }
    }

    /**
     * Clears the trim selection, and the trims list too only when clearList is true.
     */
    fun clearTrims(clearList: Boolean = false) {
        setSelectedTrim(null)
        if (clearList) {
            trimsListLiveData.value = null
        }
    }

    /**
     * Reads permissionManager, so it needs field injection to have run.
     */
    fun isManagerOrAdmin() = permissionManager.isManagerOrAdmin
}
