package com.privivel.vinconnect.authentication.data.remote

import com.privivel.crm_storage.core.OrchestrationResponse
import com.privivel.vinconnect.authentication.data.remote.models.DealerSwitchResponse
import com.privivel.vinconnect.authentication.data.remote.models.UserAuthResponse
import com.privivel.vinconnect.authentication.data.remote.models.UserConfigurationResponse

/**
 * Remote data source for user authentication, dealership switching and user configuration.
 */
interface AuthenticationRemoteDataSource {
	/**
	 * The JWT is passed raw; the implementation turns it into the bearer form.
	 */
	suspend fun getUserConfiguration(
		jwt: String,
		userId: Long,
		dealerId: Long,
		principal: String,
	): Result<OrchestrationResponse<UserConfigurationResponse>>

	/**
	 * Retrieves the VIN user for the given SSO JWT.
	 */
	suspend fun getVinUserFromSso(jwt: String): Result<UserAuthResponse>

	/**
	 * Returns the orchestration wrapper for the dealership the user switched to.
	 */
	suspend fun switchDealership(jwt: String, dealerId: Long): Result<OrchestrationResponse<DealerSwitchResponse>>
}
