/*
 * Fetches dealer billing codes over HTTP through a Retrofit DealerConfigurationService. The
 * service is built once per instance from the injected base URL and OkHttpClient. On each call,
 * the raw JWT is turned into an Authorization header value.
 */
package com.privivel.vinconnect.dealer.data.remote

import com.privivel.crm_authentication.domain.model.toBearerTokenRepresentation
import com.privivel.crm_storage.core.OrchestrationResponse
import com.privivel.vinconnect.dealer.data.remote.models.DealerBillingCodesResponse
import com.privivel.vinconnect.net.RetrofitClientFactory
import javax.inject.Inject
import okhttp3.OkHttpClient

class DealerConfigurationRemoteDataSourceImpl @Inject constructor(
    private val baseUrl: String,
    private val retrofitClientFactory: RetrofitClientFactory,
    private val okHttpClient: OkHttpClient
) : DealerConfigurationRemoteDataSource {

    /**
     * Created in a property initializer, so it is built during construction, and the factory,
     * client and base URL are all used as soon as this class is injected.
     */
    private val dealerConfigurationService =
        retrofitClientFactory.createRetrofitService(
            client = okHttpClient, baseUrl = baseUrl,
            serviceClass = DealerConfigurationService::class.java
        )

    override suspend fun getDealerBillingCodes(
        jwt: String,
        dealerId: Long
    ): Result<OrchestrationResponse<DealerBillingCodesResponse>> =
        dealerConfigurationService.getDealerBillingCodesAsync(
            jwt = jwt.toBearerTokenRepresentation(),
            dealerId = dealerId
        )
}
