/*
 * Implements the repository by calling the user dealer repository. A successful response with data
 * is mapped into the domain configuration through the injected mapper, and any other outcome
 * becomes a failed Result that carries a NetworkException.
 */
package com.privivel.vinconnect.customers.info.data

import com.privivel.vinconnect.core.network.models.NetworkException
import com.privivel.vinconnect.customers.info.domain.model.DealerDealExchangeConfiguration
import com.privivel.vinconnect.leads.repository.UserDealerRepositoryImpl

class DealerDealExchangeRepositoryImpl(
    private val dealerDealExchangeMapper: DealerDealExchangeMapper,
    private val dealerRepository: UserDealerRepositoryImpl
) : DealerDealExchangeRepository {

    override suspend fun getDealerDealExchangeConfiguration(dealerId: Long): Result<DealerDealExchangeConfiguration> {
        val res = dealerRepository.getDealerDealExchangeConfiguration(dealerId)
        val data = res.response?.data
        // Both checks must pass, so a success with null data still falls through to failure.
        if (res.isSuccess && data != null) {
            return Result.success(
                dealerDealExchangeMapper.transformDataToDataResult(
                    data
                )
            )
        }
        return Result.failure(NetworkException(res.errorMessage))
    }
}
