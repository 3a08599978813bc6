/*
 * Refreshes the SMS consent of each customer phone, one call at a time in list order, through the
 * consent use case with the dealer and customer ids. Each success rewrites the phone array of the
 * first contact info and also stores it in the caller's shared reference. The flat phone number
 * list is published after each failure and once after the loop.
 */
package com.privivel.vinconnect.customers.details

import com.privivel.vinconnect.customers.model.phone.CustomerPhone
import com.privivel.vinconnect.customers.model.phone.SmsPreferenceEnum

import kotlin.jvm.internal.Ref

internal suspend fun CustomerDetailsViewModel.updatePhoneNumberConsentStatuses(
    customerPhoneList: List<CustomerPhone>,
    customerPhoneArray: Ref.ObjectRef<Array<CustomerPhone?>?>,
) {
    for (customerPhone in customerPhoneList) {
        val result = getPhoneNumberConsentUseCase(
            settings.dealerId,
            customerId,
            phoneNumber = customerPhone.number
        )
        if (result.isSuccess) {
            result.getOrThrow().let { phoneConsent ->
                // Apply the fetched consent status to the matching number of the first contact info
                val newList =
                    customer.value?.response?.customerContactInfos?.get(0)?.customerPhones?.map {
                        if (it.number == customerPhone.number) {
                            // A null consent status sets the preference to null rather than
                            // keeping the old value.
                            it.copy(preference = phoneConsent.numberConsentStatus?.let { status ->
                                SmsPreferenceEnum.getSMSPreferenceFromString(
                                    status
                                )
                            })
                        } else it
                    }?.toTypedArray()
                customerPhoneArray.element = newList
                // Writing back means later passes map from the already updated array, so earlier
                // numbers keep their new preference.
                customer.value?.response?.customerContactInfos?.get(0)?.customerPhones =
                    customerPhoneArray.element
            }
        }
        if (result.exceptionOrNull() != null) {
            customerPhoneListLiveData.value = customer.value?.response?.phoneNumberList
        }
    }
    // Publishes after every number is processed, so observers get the list even when all calls
    // succeed.
    customerPhoneListLiveData.value = customer.value?.response?.phoneNumberList
}
