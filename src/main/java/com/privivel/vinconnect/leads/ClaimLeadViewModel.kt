/*
 * Claims the held lead for the signed-in user by sending a sales-rep reassignment request. The
 * request's progress and result are published through a LiveData that the screen observes. A
 * caller must set leadBucketListItem before calling claimLead; if it is null, nothing is sent and
 * no status is posted.
 */
package com.privivel.vinconnect.leads

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.privivel.vinconnect.calls.model.GeneralResponse
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.customers.model.ChangeSalesRepRequest
import com.privivel.vinconnect.leads.models.LeadBucketListItem
import com.privivel.vinconnect.net.RetrofitStatus
import javax.inject.Inject
import kotlinx.coroutines.launch

class ClaimLeadViewModel @Inject constructor(
        private val networkRepository: NetworkRepository,
        private val settings: SharedPreferencesSettings
) : ViewModel() {

    private val reassignSalesRep = MutableLiveData<RetrofitStatus<GeneralResponse>>()
    val reassignSalesRepLiveData: LiveData<RetrofitStatus<GeneralResponse>> = reassignSalesRep

    var leadBucketListItem: LeadBucketListItem? = null

    fun claimLead() {
        leadBucketListItem?.run {
            viewModelScope.launch {
                // Loading is posted first, so observers can show progress before the network call
                // suspends; viewModelScope runs on the main dispatcher, which setting value
                // requires.
                reassignSalesRep.value = RetrofitStatus.loading()

                // customerId and leadBucketId come from the held item as the receiver of run, and
                // settings.userId fills both the second and fifth arguments.
                val changeSalesRepRequest = ChangeSalesRepRequest(
                        settings.dealerId,
                        settings.userId,
                        customerId,
                        leadBucketId,
                        settings.userId,
                        false
                )
                reassignSalesRep.value = networkRepository.reassignSalesRepAsync(changeSalesRepRequest)
            }
        }
    }
}
