/*
 * Holds the editable sales assignments for one customer and dealer, taken from a
 * SalesAssignmentContext. loadCustomerAssignmentsAsync fills the candidate lists from
 * DealerWorker, fetches the customer's assigned user ids, and posts the matching CrmUser to each
 * role's LiveData. The screen changes those values, and saveCustomerAssignments reads them back
 * into a PutSalesAssignmentRequest. setStartProcess must be called before saving for it to affect
 * triggerProcess.
 */
package com.privivel.vinconnect.customers.salesassignments

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.privivel.vinconnect.core.models.CrmUser
import com.privivel.vinconnect.core.network.models.NetworkException
import com.privivel.vinconnect.leads.repository.DealerWorker
import com.privivel.vinconnect.leads.repository.PutSalesAssignmentRequest
import com.privivel.vinconnect.leads.repository.SalesAssignmentUsers

/**
 * The sales assignments of one customer (SalesAssignmentContext under "State_Key"): the user in
 * each role, the users each role may be given to, and the save of the chosen ones.
 */
class SalesAssignmentViewState(private val context: SalesAssignmentContext) : ViewModel() {

    /**
     * Both workers are created by this view model on first use rather than injected, so each view
     * state owns its own pair.
     */
    private val dealerWorker by lazy { DealerWorker() }
    private val customerWorker by lazy { CustomerWorker() }

    val salesRep = MutableLiveData<CrmUser?>()
    val splitSalesRep = MutableLiveData<CrmUser?>()
    val manager = MutableLiveData<CrmUser?>()
    val bdAgent = MutableLiveData<CrmUser?>()
    val csiAgent = MutableLiveData<CrmUser?>()
    val serviceRep = MutableLiveData<CrmUser?>()
    val receiveServiceLeads = MutableLiveData<CrmUser?>()
    val receiveServiceParts = MutableLiveData<CrmUser?>()

    /**
     * These lists start empty and are filled only by loadCustomerAssignmentsAsync, so reading them
     * before it finishes yields empty lists. No candidate list is kept for the split sales rep
     * role.
     */
    var salesReps: List<CrmUser> = emptyList()
        private set
    var managers: List<CrmUser> = emptyList()
        private set
    var bdAgents: List<CrmUser> = emptyList()
        private set
    var csiAgents: List<CrmUser> = emptyList()
        private set
    var serviceReps: List<CrmUser> = emptyList()
        private set
    var serviceSaleLeads: List<CrmUser> = emptyList()
        private set
    var servicePartsLeads: List<CrmUser> = emptyList()
        private set

    /**
     * Defaults to false, so a save made without calling setStartProcess sends triggerProcess =
     * false.
     */
    private var startProcess = false

    fun setStartProcess(start: Boolean) {
        startProcess = start
    }

    /** Loads the dealer's users, then the customer's current assignments (called off the main thread). */
    suspend fun loadCustomerAssignmentsAsync() {
        val dealerId = context.dealerId
        dealerWorker.getAllCrmUsers(dealerId)
        salesReps = dealerWorker.getSalespeople(dealerId)
        // Unlike the other role getters, the managers list is requested without the dealer id.
        managers = dealerWorker.getManagers()
        bdAgents = dealerWorker.getBdAgents(dealerId)
        csiAgents = dealerWorker.getCsiAgents(dealerId)
        serviceReps = dealerWorker.getServiceReps(dealerId)
        serviceSaleLeads = dealerWorker.getServiceSalesLeads(dealerId)
        servicePartsLeads = dealerWorker.getServicePartsLeads(dealerId)

        // Suspends until the stored assignments arrive. If this await throws, no role LiveData is
        // updated, although the candidate lists above are already replaced.
        val users = customerWorker.getSalesAssignmentsAsync(context.customerId, dealerId).await()
        // postValue delivers on the main thread later, so a value read right after this method
        // returns may still be the old one. Each id goes through getUserById, and a null id posts
        // null.
        salesRep.postValue(users.salesRep?.let { dealerWorker.getUserById(it) })
        splitSalesRep.postValue(users.splitSalesRep?.let { dealerWorker.getUserById(it) })
        manager.postValue(users.manager?.let { dealerWorker.getUserById(it) })
        bdAgent.postValue(users.bdAgent?.let { dealerWorker.getUserById(it) })
        // The response's customerServiceAgent id feeds csiAgent, and the save maps csiAgent back
        // into the same customerServiceAgent field.
        csiAgent.postValue(users.customerServiceAgent?.let { dealerWorker.getUserById(it) })
        serviceRep.postValue(users.serviceRep?.let { dealerWorker.getUserById(it) })
        receiveServiceLeads.postValue(users.receiveServiceLeads?.let { dealerWorker.getUserById(it) })
        receiveServiceParts.postValue(users.receiveServiceParts?.let { dealerWorker.getUserById(it) })
    }

    /** Saves the users now chosen; a refused save throws NetworkException. */
    suspend fun saveCustomerAssignments() {
        // Reads each role's current LiveData value; a role never set or set to null sends a null
        // userId.
        val request = PutSalesAssignmentRequest(
            dealerId = context.dealerId,
            users = SalesAssignmentUsers(
                salesRep = salesRep.value?.userId,
                splitSalesRep = splitSalesRep.value?.userId,
                manager = manager.value?.userId,
                bdAgent = bdAgent.value?.userId,
                customerServiceAgent = csiAgent.value?.userId,
                receiveServiceLeads = receiveServiceLeads.value?.userId,
                receiveServiceParts = receiveServiceParts.value?.userId,
                serviceRep = serviceRep.value?.userId,
            ),
            triggerProcess = startProcess,
        )
        // A false result becomes a NetworkException, so callers see a refused save as an
        // exception. Exceptions thrown by the await itself propagate unchanged.
        if (!dealerWorker.putSalesAssignmentsAsync(context.customerId, request).await()) {
            throw NetworkException("Sales assignments not saved")
        }
    }

    companion object {
        private const val STATE_KEY = "State_Key"

        /**
         * Builds the view model from the parcelable stored under STATE_KEY, or from a default
         * SalesAssignmentContext when the key is missing. modelClass is not consulted, so this
         * factory must only be asked for SalesAssignmentViewState; otherwise the unchecked cast
         * fails where the result is used.
         */
        fun provideFactory(args: Bundle): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = SalesAssignmentViewState(
                args.getParcelable(STATE_KEY) ?: SalesAssignmentContext()
            ) as T
        }
    }
}
