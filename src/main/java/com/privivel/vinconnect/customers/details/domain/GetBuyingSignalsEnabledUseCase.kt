/*
 * Reports true only when the user's credential loads, has a current dealer context, and that
 * context's first feature item with accounting id SVC-AUTOINTEL has isEnabled equal to 1.
 */
package com.privivel.vinconnect.customers.details.domain

import com.privivel.crm_authentication.domain.model.UserCredential
import com.privivel.vinconnect.authentication.domain.usecases.GetUserCredentialsUseCase
import javax.inject.Inject

class GetBuyingSignalsEnabledUseCase @Inject constructor(
    private val getUserCredentialsUseCase: GetUserCredentialsUseCase
) {
    suspend operator fun invoke(): Boolean {
        val credential = getUserCredentialsUseCase().getOrNull() ?: return false
        val featureItems = credential.currentDealerContext?.featureItems ?: return false
        // Only the first matching item counts, and a missing item gives null, which is not equal
        // to 1, so the result is false.
        return featureItems
            .firstOrNull { it.accountingItemId == "SVC-AUTOINTEL" }
            ?.isEnabled == 1
    }
}
