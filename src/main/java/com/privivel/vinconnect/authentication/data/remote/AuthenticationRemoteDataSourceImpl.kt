/*
 * Forwards each call to UserAuthenticationService after turning the raw JWT into its bearer form
 * with toBearerTokenRepresentation. The SSO login also sends a LegacyDeviceRequest built from the
 * injected LegacyDevice, including its applicationVersion. The service's Result is returned as it
 * is, with no mapping or retry here.
 */
package com.privivel.vinconnect.authentication.data.remote

import com.privivel.crm_authentication.domain.model.toBearerTokenRepresentation
import com.privivel.crm_storage.core.OrchestrationResponse
import com.privivel.vinconnect.authentication.data.remote.models.DealerSwitchResponse
import com.privivel.vinconnect.authentication.data.remote.models.LegacyDevice
import com.privivel.vinconnect.authentication.data.remote.models.LegacyDeviceRequest
import com.privivel.vinconnect.authentication.data.remote.models.UserAuthResponse
import com.privivel.vinconnect.authentication.data.remote.models.UserConfigurationResponse

import javax.inject.Inject

/**
 * Implementation of the authentication remote data source backed by [UserAuthenticationService].
 */
class AuthenticationRemoteDataSourceImpl @Inject internal constructor(
		private val device: LegacyDevice,
		private val userAuthenticationService: UserAuthenticationService,
) :
	AuthenticationRemoteDataSource {
	/**
	 * The request carries both the device and its version, taken from the same injected
	 * LegacyDevice.
	 */
	override suspend fun getVinUserFromSso(jwt: String): Result<UserAuthResponse> =
		userAuthenticationService.postUserSessionAsync(
			deviceRequest = LegacyDeviceRequest(version = device.applicationVersion, device = device),
			jwt = jwt.toBearerTokenRepresentation()
		)

	override suspend fun switchDealership(jwt: String, dealerId: Long): Result<OrchestrationResponse<DealerSwitchResponse>> {
		return userAuthenticationService.switchDealershipAsync(jwt.toBearerTokenRepresentation(), dealerId)
	}

	override suspend fun getUserConfiguration(jwt: String, userId: Long, dealerId: Long, principal: String): Result<OrchestrationResponse<UserConfigurationResponse>> {
		// This local shadows the parameter, so only the bearer form of the token reaches the
		// service.
		val jwt = jwt.toBearerTokenRepresentation()
		return userAuthenticationService.getUserConfigurationAsync(
			jwt = jwt,
			userId = userId,
			dealerId = dealerId,
			principal = principal
		)
	}
}
