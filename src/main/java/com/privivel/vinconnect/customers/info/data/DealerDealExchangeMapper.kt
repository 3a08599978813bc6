/*
 * Converts the remote deal-exchange configuration response into the domain
 * DealerDealExchangeConfiguration by copying the count and each configuration item field by field.
 * It has no dependencies and keeps no state, so one instance can be injected and shared.
 */
package com.privivel.vinconnect.customers.info.data

import com.privivel.vinconnect.customers.info.data.remote.model.DealerDealExchangeConfigurationResponse
import com.privivel.vinconnect.customers.info.domain.model.ConfigurationItem
import com.privivel.vinconnect.customers.info.domain.model.DealerDealExchangeConfiguration
import javax.inject.Inject

class DealerDealExchangeMapper @Inject constructor() {
    fun transformDataToDataResult(
        response: DealerDealExchangeConfigurationResponse
    ): DealerDealExchangeConfiguration {
        // A null configurationItems list stays null rather than becoming empty, and an empty list
        // maps to an empty list.
        return DealerDealExchangeConfiguration(
            count = response.count,
            configurationItems = response.configurationItems?.map { item ->
                with(item) {
                    ConfigurationItem(
                        isShowroomEnabled = isShowroomEnabled,
                        isCmdEnabled = isCmdEnabled,
                        accelerateDealerId = accelerateDealerId,
                        accelerateDealerName = accelerateDealerName,
                        isAccelerateDealerEnabled = isAccelerateDealerEnabled
                    )
                }
            }
        )
    }
}
