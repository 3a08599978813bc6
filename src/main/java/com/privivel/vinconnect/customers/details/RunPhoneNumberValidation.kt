/*
 * Fills the validated phone number state for the customer details screen. When numbers exist and
 * validation is enabled, the non-null numbers go to the validation use case. A failure only raises
 * the error flag. Otherwise every stored phone number is marked textable, without validation.
 */
package com.privivel.vinconnect.customers.details

import com.privivel.vinconnect.customers.model.phone.CustomerPhone
import com.privivel.vinconnect.customers.phone.domain.model.CustomerPhoneNumber

internal suspend fun CustomerDetailsViewModel.runPhoneNumberValidation(
    numberList: List<String?>,
    customerNumbers: List<CustomerPhone?>,
    clickedPhoneNumber: Boolean,
) {
    if (numberList.isNotEmpty() && isPhoneValidationEnabled()) {
        val result = getPhoneNumberValidationUseCase(numberList.filterNotNull())
        if (result.isSuccess) {
            result.getOrThrow().let { phoneData ->
                // Fewer results than customer numbers: validate the rest through Twilio
                if (phoneData.size >= customerNumbers.size) {
                    // Used when the results cover the customer numbers, so they can be compared
                    // directly.
                    _validatedPhoneNumbers.value =
                        compareCustomerPhoneNumber(phoneData, clickedPhoneNumber)
                } else {
                    // For example, three customer numbers with two results lands here. The
                    // non-null numbers and the partial results are passed on.
                    validatePhoneNumbersThroughTwilio(numberList.filterNotNull(), phoneData, clickedPhoneNumber)
                }
            }
        }
        if (result.exceptionOrNull() != null) {
            _validatedPhoneNumbersError.value = true
        }
    } else {
        _validatedPhoneNumbers.value =
            customer.value?.response?.phoneNumberList?.map { customerPhone ->
                CustomerPhoneNumber(
                    smsPreference = customerPhone.preference,
                    canText = true,
                    phoneNumber = customerPhone.number,
                    phoneNumberType = customerPhone.phoneType,
                    isClickedFromPhoneNumber = clickedPhoneNumber
                )
            }
    }
}
