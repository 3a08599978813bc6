/*
 * Shares dashboard settings across screens. fetchListUrl reads the deal list URL from the current
 * server environment on each call, and getCrwDealCentralValue runs GetDealListUseCase to publish a
 * Boolean through isCrwDealCentralEnabled.
 */
package com.privivel.vinconnect.dashboard.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.core.usecase.GetDealListUseCase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SharedDashboardViewModel @Inject constructor(
    private val getDealListUseCase: GetDealListUseCase,
    private val serverUrlRepo: ServerUrlRepo,
) : ViewModel() {

    /**
     * Starts false and stays false until getCrwDealCentralValue succeeds; a failed result leaves
     * the last value in place.
     */
    private val _isCrwDealCentralEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isCrwDealCentralEnabled: StateFlow<Boolean> = _isCrwDealCentralEnabled.asStateFlow()

    fun fetchListUrl(): String {
        return serverUrlRepo.getCurrentEnv().dealListUrl
    }

    fun getCrwDealCentralValue() {
        viewModelScope.launch(Dispatchers.Main) {
           val result = getDealListUseCase()
            result.onSuccess {
                _isCrwDealCentralEnabled.value = it
            }
        }
    }
}
