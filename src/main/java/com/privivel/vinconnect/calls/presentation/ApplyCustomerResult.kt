package com.privivel.vinconnect.calls.presentation

import com.privivel.vinconnect.customers.model.CustomerRecord
import com.privivel.vinconnect.net.RetrofitStatus

/**
 * Applies the result of a customer lookup to this fragment - on success updates the call's email, phone number and
 * customer name, the customer header and the phone menu, then completes; otherwise keeps the error code.
 */
internal suspend fun CallDetailsFragment.applyCustomerResult(result: RetrofitStatus<CustomerRecord>) {
    // On success the response, call and callbacks are all assumed non-null, and a null throws;
    // onComplete runs only on this path.
    if (result.isSuccess) {
        call!!.email = result.response!!.email
        call!!.phoneNumber = getPhoneNumber(result.response)
        call!!.customerName = result.response!!.fullName
        binding.customerHeader.setCustomerInfo(result.response!!.globalCustomerId, result.response!!.fullName)
        callbacks!!.onPhoneNumbersReceived(result.response!!)
        initPhoneMenu(result.response!!)
        onComplete()
    } else {
        // On failure the call and header stay unchanged and onComplete is not called; only the
        // error code is kept.
        customerErrorCode = result.errorCode
    }
}
