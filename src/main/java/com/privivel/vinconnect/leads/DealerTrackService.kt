/*
 * Declares Retrofit GET endpoints under one inventory path that drill down through vehicle
 * choices: years, makes for a year, models for a year and make, and styles for all three, plus a
 * VIN decode. Each returns a Deferred wrapping the HTTP Response, whose body is an
 * OrchestrationResponse of DealerTrackList, so callers must await it and check the status
 * themselves.
 */
package com.privivel.vinconnect.leads

import com.privivel.vinconnect.core.models.OrchestrationResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface DealerTrackService {
    @GET("$DEALER_TRACK_INVENTORY/Years")
    fun getYearsAsync(): Deferred<Response<OrchestrationResponse<DealerTrackList>>>

    @GET("$DEALER_TRACK_INVENTORY/Makes")
    fun getMakesAsync(@Query("year") yearKey: String): Deferred<Response<OrchestrationResponse<DealerTrackList>>>

    @GET("$DEALER_TRACK_INVENTORY/Models")
    fun getModelsAsync(
        @Query("year") yearKey: String,
        @Query("makeKey") makeKey: String
    ): Deferred<Response<OrchestrationResponse<DealerTrackList>>>

    /**
     * The trims method requests the Styles path, and its three keys narrow the result to one year,
     * make and model.
     */
    @GET("$DEALER_TRACK_INVENTORY/Styles")
    fun getTrimsAsync(
        @Query("year") yearKey: String,
        @Query("makeKey") makeKey: String,
        @Query("modelKey") modelKey: String
    ): Deferred<Response<OrchestrationResponse<DealerTrackList>>>

    @GET("$DEALER_TRACK_INVENTORY/DecodeVin")
    fun decodeVinAsync(@Query("vin") vin: String): Deferred<Response<OrchestrationResponse<DealerTrackList>>>

    companion object {
        // The leading slash makes Retrofit resolve these paths from the base URL's host root,
        // dropping any path segment in the base URL.
        const val DEALER_TRACK_INVENTORY = "/Vin.Api.Mobile.Orchestration/Inventory/Dealertrack"
    }
}
