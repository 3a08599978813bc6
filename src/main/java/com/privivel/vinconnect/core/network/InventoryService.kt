/*
 * Declares Retrofit endpoints on the vehicle host API and the inventory service base: inventory
 * search, make and model lists, vehicle photos, and lead vehicles with their trade-ins. Each
 * method returns a Deferred of a Retrofit Response, which the repositories either await themselves
 * or pass to NetworkRepository.safeRetrofitCall. All paths begin with a slash, so Retrofit
 * resolves them from the host root and drops any path in the base URL.
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.calls.model.GeneralResponse
import com.privivel.vinconnect.inventory.model.InventoryFilters
import com.privivel.vinconnect.inventory.model.InventoryFuzzyFilter
import com.privivel.vinconnect.inventory.model.InventoryListItem
import com.privivel.vinconnect.inventory.model.ServiceBasePhotos
import com.privivel.vinconnect.leads.enums.LeadInterestType
import com.privivel.vinconnect.leads.models.LeadVehicle
import com.privivel.vinconnect.leads.models.TradeIn
import com.privivel.vinconnect.leads.models.VehiclesOfInterest
import com.privivel.vinconnect.net.DataResult
import com.privivel.vinconnect.net.model.ListResult
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Interface class used to solely contain definitions of available web requests.
 */

interface InventoryService {

    companion object {
        const val BASE_LEAD_VEHICLE_PATH = "/Vin.Host.Api.Vehicle/api/v1/vehicle/lead"
        const val VEHICLE_BASE_PATH = "/Vin.Host.Api.Vehicle/api/v1/vehicle"
        const val SERVICE_BASE_PATH = "/Inventory.ServiceBase"
    }

    @POST("$VEHICLE_BASE_PATH/getInventory")
    fun getInventoryAsync(
        @Body inventoryFilters: InventoryFilters
    ): Deferred<Response<ListResult<InventoryListItem>>>


    /**
     * Posts to the same endpoint as getInventoryAsync, but with an InventoryFuzzyFilter body
     * instead.
     */
    @POST("$VEHICLE_BASE_PATH/getInventory")
    fun getFuzzyInventoryAsync(
        @Body fuzzyFilters: InventoryFuzzyFilter
    ): Deferred<Response<ListResult<InventoryListItem>>>

    /**
     * A null year leaves the year parameter out of the query string.
     */
    @GET("/Vin.Host.Api.Vehicle/api/v1/vehicle/inventory/getMakes")
    fun getMakesAsync(
        @Query("year") year: Int?
    ) : Deferred<Response<ListResult<String>>>

    @GET("/Vin.Host.Api.Vehicle/api/v1/vehicle/inventory/getModels")
    fun getModelsAsync(
        @Query("make") make: String,
        @Query("year") year: Int?
    ) : Deferred<Response<ListResult<String>>>

    @GET("$SERVICE_BASE_PATH/vehicles/{autoId}")
    fun getVehiclePhotosAsync(
        @Path("autoId") autoId: Long
    ): Deferred<Response<DataResult<ServiceBasePhotos>>>

    @GET("$BASE_LEAD_VEHICLE_PATH/LeadVehicles")
    fun getLeadVehiclesAsync(
        @Query("autoLeadId") autoLeadId: Long
    ): Deferred<Response<ListResult<LeadVehicle>>>

    /**
     * Here leadType is an enum, which Retrofit's string conversion turns into query text.
     */
    @GET("$BASE_LEAD_VEHICLE_PATH/LeadVehicles")
    fun getLeadVehiclesByTypeAsync(
        @Query("autoLeadId") autoLeadId: Long,
        @Query("leadType") leadType: LeadInterestType
    ): Deferred<Response<ListResult<LeadVehicle>>>

    /**
     * Calls the same endpoint as the two methods above, but takes leadType as a string and reads
     * the result list as TradeIn items.
     */
    @GET("$BASE_LEAD_VEHICLE_PATH/LeadVehicles")
    fun getTradeInVehiclesListAsync(
        @Query("autoLeadId") autoLeadId: Long,
        @Query("leadType") leadType: String
    ):
            Deferred<Response<ListResult<TradeIn>>>

    /*
    POST requests
     */

    @POST("$BASE_LEAD_VEHICLE_PATH/SetVehiclesOfInterest")
    fun postVehiclesOfInterestAsync(
        @Body vehiclesOfInterest: VehiclesOfInterest
    ) : Deferred<Response<GeneralResponse>>


    /**
     * Sends the trade-in as the request body and reads back a GeneralResponse.
     */
    @POST("$BASE_LEAD_VEHICLE_PATH/saveTradeIn")
    fun postSaveTradeInAsync(
        @Body tradeIn: TradeIn
    ) : Deferred<Response<GeneralResponse>>

    /**
     * Has the same path, body and return type as postVehiclesOfInterestAsync above, so both
     * methods send an identical request.
     */
    @POST("$BASE_LEAD_VEHICLE_PATH/SetVehiclesOfInterest")
    fun saveVehiclesOfInterestAsync(
            @Body vehiclesOfInterest: VehiclesOfInterest
    ) : Deferred<Response<GeneralResponse>>


}
