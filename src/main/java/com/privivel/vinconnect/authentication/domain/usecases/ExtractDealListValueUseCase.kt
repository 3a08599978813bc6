/*
 * Finds the dealership whose vinDealerId parses to dealerId and wraps its isCrwDealCentralEnabled
 * flag in a Result that is always a success.
 */
package com.privivel.vinconnect.authentication.domain.usecases

import com.privivel.vinconnect.authentication.data.remote.models.UserConfigurationResponse
import javax.inject.Inject

class ExtractDealListValueUseCase @Inject constructor() {
    operator fun invoke(dealerId: Long?, data: UserConfigurationResponse): Result<Boolean> {
        val isCrwDealCentralEnabled =
            data.dealerConfiguration?.commonOrgDealershipConfiguration?.dealerships?.find {
                // A null dealerId matches the first null or unparsable id, and no match gives
                // false.
                it.vinDealerId?.toLongOrNull() == dealerId
            }?.isCrwDealCentralEnabled ?: false
        return Result.success(isCrwDealCentralEnabled)
    }
}
