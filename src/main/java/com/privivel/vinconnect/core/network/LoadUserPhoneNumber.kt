/*
 * Fetches the phone number for the configured dealer and user and reports loading, success or
 * error on the given LiveData. The repository's phone number LiveData also gets the outcome: an
 * error message when the number is missing, the number reduced to digits, or the same network
 * error.
 */
package com.privivel.vinconnect.core.network

import androidx.lifecycle.MutableLiveData
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.text.model.PhoneNumberResponse
import com.privivel.vinconnect.util.StringUtils

internal suspend fun TextRepo.loadUserPhoneNumber(liveData: MutableLiveData<RetrofitStatus<OrchestrationResponse<PhoneNumberResponse>>>) {

    liveData.setValue(RetrofitStatus.loading())
    val deferred = textService.getUserPhoneNumberAsync(settings.dealerId, settings.userId)
    val status = NetworkRepository.safeRetrofitCall(deferred)

    if (status.isSuccess) {
        liveData.value = RetrofitStatus.success(status.response)
        val rsp = liveData.value!!.response?.data
        // A null response, null data, or a null or whitespace-only number all count as missing.
        if (rsp?.phoneNumber.isNullOrBlank()) {
            userPhoneNumberLiveData.setValue(
                RetrofitStatus.errorMessage(StringUtils.s(R.string.no_phone_number_found))
            )
        } else {
            // If stripping yields null, the phone number LiveData keeps its previous value.
            StringUtils.removeNonNumeric(rsp?.phoneNumber)?.let {
                userPhoneNumberLiveData.setValue(RetrofitStatus.success(it))
            }
        }
    } else {
        liveData.setValue(RetrofitStatus.error(status.errorCode, status.errorMessage))
        userPhoneNumberLiveData.setValue(RetrofitStatus.error(status.errorCode, status.errorMessage))
    }
}
