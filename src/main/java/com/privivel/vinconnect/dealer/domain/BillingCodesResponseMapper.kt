/*
 * Maps the dealer billing-codes response into the buying-signals model.
 */
package com.privivel.vinconnect.dealer.domain

import com.privivel.vinconnect.customers.model.BuyingSignalsDealerBillingCodes
import com.privivel.vinconnect.dealer.data.remote.models.DealerBillingCodesResponse

fun DealerBillingCodesResponse.toBuyingSignalBillingCodesResponse(): BuyingSignalsDealerBillingCodes {
    // Null alias or code lists from the response become empty lists, so the model never carries
    // null there.
    return BuyingSignalsDealerBillingCodes(
        billingAliases = billingAliases ?: listOf(),
        billingCodes = billingCodes ?: listOf()
    )
}
