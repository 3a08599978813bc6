package com.privivel.vinconnect.core.network

import androidx.lifecycle.MutableLiveData
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.text.model.ConversationHistoryFilter
import com.privivel.vinconnect.text.model.ConversationHistoryResponse

internal suspend fun TextRepo.loadTextMessageHistory(
    liveData: MutableLiveData<RetrofitStatus<ConversationHistoryResponse>>,
    filter: ConversationHistoryFilter,
    customerId: Long,
) {
    liveData.setValue(RetrofitStatus.loading())
    val deferred = textService.postTextsForCustomerAsync(filter)
    val status = NetworkRepository.safeRetrofitCall(deferred)

    // A response with success not true sets an error, and the data check below is then skipped.
    if (status.isSuccess) {
        if (status.response?.success != true) {
            liveData.setValue(RetrofitStatus.errorMessage(status.errorMessage))
        } else if (status.response?.data == null) {
            liveData.setValue(RetrofitStatus.errorMessage("Empty Data Returned"))
        } else {
            // Observers see success only after the loader has merged the stored messages in.
            textMessageHistoryLoader(status.response?.data!!, customerId).join()
            liveData.setValue(RetrofitStatus.success(status.response?.data!!))
        }
    } else {
        liveData.setValue(RetrofitStatus.error(status.errorCode, status.errorMessage))
    }
}
