/*
 * Implements the phone-number data-access interface on top of NetworkRepository, with each method
 * making one network call. When the response reports success and carries a body, the body's data
 * goes through the validation or consent mapper into Result.success. Otherwise the method returns
 * Result.failure wrapping a NetworkException built from the response's error message. The two
 * validation methods share one mapper and differ only in what they send.
 */
package com.privivel.vinconnect.customers.phone.data

import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.core.network.models.NetworkException
import com.privivel.vinconnect.customers.phone.data.remote.PhoneNumberConsentMapper
import com.privivel.vinconnect.customers.phone.data.remote.PhoneNumberValidationMapper
import com.privivel.vinconnect.customers.phone.data.remote.model.PhoneValidationDataRequest
import com.privivel.vinconnect.customers.phone.domain.model.PhoneNumberConsent
import com.privivel.vinconnect.customers.phone.domain.model.PhoneValidationData
import javax.inject.Inject

class PhoneNumberValidationRepository @Inject constructor(
    val networkRepository: NetworkRepository,
    private val phoneNumberValidationMapper: PhoneNumberValidationMapper,
    private val phoneNumberConsentMapper: PhoneNumberConsentMapper
):
    com.privivel.vinconnect.customers.phone.dataAccess.PhoneNumberValidationRepository
{
    // The phoneNumbers string is passed to the network call unchanged.
    override suspend fun getPhoneNumberValidation(phoneNumbers: String):Result<List<PhoneValidationData>>
    {
        val response=networkRepository.phoneNumbersValidationAsync(phoneNumbers)
        if (response.isSuccess && response.response != null) {
            return Result.success(
                phoneNumberValidationMapper.transformDataToDataResult(
                    response.response!!.data!!
                )
            )
        }
        // Reached when the call failed, or when it reported success but came back with no body.
        return Result.failure(NetworkException(response.errorMessage))

    }

    // Sends a structured request instead of a plain string, but its result is mapped the same way
    // as getPhoneNumberValidation.
    override suspend fun getPhoneNumberValidationWithTwilio(phoneValidationDataRequest: PhoneValidationDataRequest): Result<List<PhoneValidationData>> {
        val response=networkRepository.phoneNumbersValidationWithTwilioAsync(phoneValidationDataRequest)
        if (response.isSuccess && response.response != null) {
            return Result.success(
                phoneNumberValidationMapper.transformDataToDataResult(
                    response.response!!.data!!
                )
            )
        }
        return Result.failure(NetworkException(response.errorMessage))
    }

    override suspend fun getPhoneNumberConsent(dealerId: Long, customerId: Long, subscriptionType: String, channelValue: String): Result<PhoneNumberConsent> {
        // Consent is fetched through the SMSPhone accessor, with the four arguments passed in the
        // order received.
        val response=networkRepository.SMSPhone().getSMSConsent(dealerId,customerId,subscriptionType, channelValue)
        if (response.isSuccess && response.response != null) {
            return Result.success(
                phoneNumberConsentMapper.transformDataToDataResult(
                    response.response!!.data!!
                )
            )
        }
        // A missing body gives a failure here even when isSuccess is true.
        return Result.failure(NetworkException(response.errorMessage))
    }
}
