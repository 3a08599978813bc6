/*
 * Decides which action each customer row offers and runs the reassignment flow. At construction it
 * loads the dealer's CRM users in the background and keeps only the orphan salespeople.
 * getCustomerAction checks the current user, permissions, that orphan list, a dealer setting and a
 * remote feature flag to pick the row action. reassignCustomer and requestReassignCustomer report
 * their outcomes through viewState for the screen to observe.
 */
package com.privivel.vinconnect.customers.add

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.privivel.vinconnect.core.PermissionManager
import com.privivel.vinconnect.core.models.CrmUser
import com.privivel.vinconnect.core.usecase.GetCurrentUserId
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.customers.views.model.CustomerItemAction
import com.privivel.vinconnect.leads.repository.DealerWorker
import com.privivel.vinconnect.leads.usecase.GetCrmUsersByDealerId
import com.privivel.vinconnect.leads.usecase.SetSalesAssignment
import com.privivel.vinconnect.remote_config.di.RemoteConfigManager
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CustomerAddSearchViewModel @Inject constructor(
    private val getCrmUsersByDealerId: GetCrmUsersByDealerId,
    private val getCurrentUserId: GetCurrentUserId,
    private val setSalesAssignment: SetSalesAssignment,
) : ViewModel() {

    sealed class ViewState {
        object Loading : ViewState()
        data class OnRequestReassignCustomer(val customer: CustomerListItem) : ViewState()
        data class CustomerSuccessfullyReassigned(val customer: CustomerListItem) : ViewState()
        data class Error(val exception: Throwable) : ViewState()
    }

    /**
     * Starts as Loading, and no code in this class sets it back to Loading.
     */
    private val _viewState = MutableStateFlow<ViewState>(ViewState.Loading)
    val viewState: StateFlow<ViewState> = _viewState

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var remoteConfigManager: RemoteConfigManager

    /**
     * Stays null until the load finishes, or if the result is null, and becomes empty on failure.
     * In every one of these cases isOrphaned returns false.
     */
    private var orphanUsers: List<CrmUser>? = null

    private fun getOrphanedUsers() {
        viewModelScope.launch {
            kotlin.runCatching {
                getCrmUsersByDealerId()
            }.onSuccess { result ->
                orphanUsers = result?.filter { it.isOrphanSalesperson() }
            }.onFailure {
                orphanUsers = emptyList()
            }
        }
    }

    init {
        getOrphanedUsers()
    }

    /**
     * Checks run in order, so a customer the current user owns always gets DETAILS. For example,
     * with current user 5 and owner 7, no reassign permission and 7 in the orphan list, the result
     * is REASSIGN_CUSTOMER. Requesting reassignment needs both the feature flag and the dealer
     * setting.
     */
    fun getCustomerAction(currentSalesId: Long): CustomerItemAction {
        val dealerWorker = DealerWorker()
        val managerOverrideSetting = dealerWorker.getDealerSettingNameForDealerId(
            "PERMISSION_OVERRIDE",
            permissionManager.settings.dealerId
        )
        // A missing dealer setting counts as disabled.
        val dealerSectingValue = managerOverrideSetting?.enabled ?: false

        return if (getCurrentUserId() == currentSalesId)
            CustomerItemAction.DETAILS
        else if (permissionManager.canReassignSalesperson || isOrphaned(currentSalesId)) {
            CustomerItemAction.REASSIGN_CUSTOMER
        } else if (remoteConfigManager.isFeatureEnabled("manager_override_enabled") && dealerSectingValue) {
            CustomerItemAction.REQUEST_REASSIGNMENT_CUSTOMER
        } else {
            CustomerItemAction.DETAILS
        }
    }

    private fun isOrphaned(currentSalesId: Long): Boolean {
        return orphanUsers?.any { it.userId == currentSalesId } == true
    }

    /**
     * Only a result of exactly true counts as success. A false or null result publishes Error with
     * an empty-message Throwable, and a thrown exception publishes Error with that exception.
     */
    fun reassignCustomer(customer: CustomerListItem) {
        viewModelScope.launch {
            kotlin.runCatching {
                setSalesAssignment(customer)
            }.onSuccess { success ->
                if (success == true) {
                    _viewState.value = ViewState.CustomerSuccessfullyReassigned(customer)
                } else {
                    _viewState.value = ViewState.Error(Throwable(""))
                }
            }.onFailure {
                _viewState.value = ViewState.Error(it)
            }
        }
    }

    /**
     * Only publishes the request state and makes no remote call itself.
     */
    fun requestReassignCustomer(customer: CustomerListItem) {
        _viewState.value = ViewState.OnRequestReassignCustomer(customer)
    }

}
