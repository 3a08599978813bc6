/*
 * Queries dealer inventory on the vehicle host API: makes and models for pickers, paged inventory
 * lists, single-vehicle lookups and photos. Paged requests write the request type, the page info
 * and, for list queries, the stored dealer id onto the caller's filter object before posting it,
 * so the caller's object is changed by the call. Most methods return a RetrofitStatus from
 * NetworkRepository.safeRetrofitCall, while inventoryFuzzyAsync and getInventoryListAsync hand
 * back the raw Deferred for the caller to await.
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.inventory.model.InventoryFilters
import com.privivel.vinconnect.inventory.model.InventoryFuzzyFilter
import com.privivel.vinconnect.inventory.model.InventoryListItem
import com.privivel.vinconnect.inventory.model.ServiceBasePhotos
import com.privivel.vinconnect.net.DataResult
import com.privivel.vinconnect.net.RetrofitServiceBuilder
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.net.model.ListResult
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import retrofit2.Response

class InventoryRepo @Inject constructor(
    private val settings: SharedPreferencesSettings,
    serverUrlRepo: ServerUrlRepo
) : RepositoryUpdateListener {

        init {
            updatedServerUrlEnvironment(serverUrlRepo, settings)
        }

        private lateinit var inventoryService: InventoryService

        override fun updatedServerUrlEnvironment(serverUrlRepo: ServerUrlRepo, settings: SharedPreferencesSettings) {

            // Unlike the orchestration repositories, this base URL comes from urlFromBasePath
            // rather than the environment's orchestration URL.
            inventoryService =
                RetrofitServiceBuilder().createOAuthOnlyRetrofitService(
                    serverUrlRepo.urlFromBasePath(""),
                    InventoryService::class.java
                )
        }

        // Years up to 1900 are sent as no year filter
        suspend fun makesAsync(year: Int) : RetrofitStatus<ListResult<String>> =
            NetworkRepository.safeRetrofitCall(inventoryService.getMakesAsync(if (year > 1900) year else null))
        /**
         * Follows the same year rule as makesAsync: a year of 2021 is sent as year=2021, while 0
         * becomes null and Retrofit leaves the year parameter out.
         */
        suspend fun modelsAsync(make: String, year: Int) : RetrofitStatus<ListResult<String>> =
            NetworkRepository.safeRetrofitCall(inventoryService.getModelsAsync(make, if (year > 1900) year else null))

    suspend fun inventoryAsync(limit: Int, page: Int, filters: InventoryFilters) :
            RetrofitStatus<ListResult<InventoryListItem>> {
        filters.setRequestType(InventoryFilters.RequestType.BASIC)
        filters.dealerId = settings.dealerId
        filters.setPageInfo(limit, page)
        return NetworkRepository.safeRetrofitCall(inventoryService.getInventoryAsync(filters))

    }

    /**
     * This method does not suspend and returns the Deferred unwrapped, so the caller must await it
     * and handle failed responses itself.
     */
    fun inventoryFuzzyAsync(limit: Int, page: Int, filter: InventoryFuzzyFilter):
            Deferred<Response<ListResult<InventoryListItem>>> {
            filter.setDealerId(settings.dealerId)
            filter.limit = limit
            filter.pageNumber = page
            return inventoryService.getFuzzyInventoryAsync(filter)
        }

        suspend fun fetchImages(autoId: Long) : RetrofitStatus<DataResult<ServiceBasePhotos>> =
            NetworkRepository.safeRetrofitCall(inventoryService.getVehiclePhotosAsync(autoId))

    /**
     * Asks for every field with a limit of 1 and page 1, and leaves dealerId as the caller set it.
     */
    suspend fun getVehicle(filters: InventoryFilters) : RetrofitStatus<ListResult<InventoryListItem>> {
        filters.setRequestType(InventoryFilters.RequestType.ALL)
        filters.setPageInfo(1,1)
        return NetworkRepository.safeRetrofitCall(inventoryService.getInventoryAsync(filters))
    }

    /**
     * Prepares the filters exactly like inventoryAsync but returns the raw Deferred instead of a
     * RetrofitStatus.
     */
    fun getInventoryListAsync(limit: Int, page: Int, filters: InventoryFilters) :
                Deferred<Response<ListResult<InventoryListItem>>> {
            filters.setRequestType(InventoryFilters.RequestType.BASIC)
            filters.dealerId = settings.dealerId
            filters.setPageInfo(limit, page)

            return inventoryService.getInventoryAsync(filters)
        }

}
