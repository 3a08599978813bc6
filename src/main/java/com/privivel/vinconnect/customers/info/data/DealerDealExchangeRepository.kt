/*
 * Contract for loading a dealer's deal-exchange configuration by dealer id, wrapped in a Result.
 */
package com.privivel.vinconnect.customers.info.data

import com.privivel.vinconnect.customers.info.domain.model.DealerDealExchangeConfiguration

interface DealerDealExchangeRepository {
    suspend fun getDealerDealExchangeConfiguration(dealerId: Long): Result<DealerDealExchangeConfiguration>
}
