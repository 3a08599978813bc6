/*
 * Returns the dealer's deal exchange configuration only when the "accelerate_enabled" remote
 * feature is on. When it is off, the result is a success holding null, so callers must read a null
 * success as "feature off" and not as a failure.
 */
package com.privivel.vinconnect.customers.info.domain.usecase

import com.privivel.vinconnect.customers.info.data.DealerDealExchangeRepository
import com.privivel.vinconnect.customers.info.domain.model.DealerDealExchangeConfiguration
import com.privivel.vinconnect.remote_config.di.RemoteConfigManager
import javax.inject.Inject

/**
 * Responsible of returning the [DealerDealExchangeConfiguration] for the provided dealer.
 * */
class GetDealerDealExchangeConfigurationUseCase @Inject constructor(
    private val remoteConfigManager: RemoteConfigManager,
    private val dealerDealExchangeRepository: DealerDealExchangeRepository
) {
    suspend operator fun invoke(dealerId: Long): Result<DealerDealExchangeConfiguration?> {
        return if (remoteConfigManager.isFeatureEnabled("accelerate_enabled")) {
            dealerDealExchangeRepository.getDealerDealExchangeConfiguration(dealerId = dealerId)
        } else {
            Result.success(null)
        }
    }
}
