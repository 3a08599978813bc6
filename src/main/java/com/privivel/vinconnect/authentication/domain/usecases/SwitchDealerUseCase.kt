/*
 * Switches the active dealership through the credential repository, keeping any failure and
 * reducing success to Unit.
 */
package com.privivel.vinconnect.authentication.domain.usecases

import com.privivel.vinconnect.authentication.data.repositories.CredentialRepository
import javax.inject.Inject

class SwitchDealerUseCase @Inject internal constructor(
    private val credentialRepository: CredentialRepository
) {
    /**
     * dealerId must be a decimal number, because toLong throws rather than returning a failure.
     */
    suspend operator fun invoke(dealerId: String): Result<Unit> =
        credentialRepository.switchDealership(dealerId.toLong()).let { result ->
            result.exceptionOrNull()?.let {
                Result.failure(it)
            } ?: Result.success(Unit)
        }
}
