/*
 * Declares the Retrofit endpoints behind the dashboard, all under one orchestration base path and
 * all filtered by an integer period query value. They fall into four groups: leads by source,
 * email and call activity, showroom sales and visits, and appointments. DashboardRepo calls them
 * and chooses among them by DashboardListType. Each returns a Deferred Response, and every
 * endpoint except one wraps its items in DataListResult.
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.appointment.model.AppointmentListItem
import com.privivel.vinconnect.appointment.model.AppointmentSalespersonList
import com.privivel.vinconnect.dashboard.models.DashboardEmailPhoneListItem
import com.privivel.vinconnect.dashboard.models.DashboardLeadListItem
import com.privivel.vinconnect.dashboard.models.DashboardSoldListItem
import com.privivel.vinconnect.dashboard.models.DashboardVisitsListItem
import com.privivel.vinconnect.net.DataListResult
import com.privivel.vinconnect.net.DataResult
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DashboardService {

    companion object {
        /**
         * This is const so that the GET annotation strings below can embed it, since annotation
         * arguments must be compile-time constants.
         */
        const val BASE_ORCHESTRATION_PATH = "/Vin.Api.Mobile.Orchestration/Dashboard"
    }

    /**
     * This is the only endpoint here that returns a DataResult wrapping one object, not a
     * DataListResult.
     */
    @GET("$BASE_ORCHESTRATION_PATH/GetSalespersonAppointments")
    fun getAppointmentsNoTypeAsync(
        @Query("period") period: Int
    ): Deferred<Response<DataResult<AppointmentSalespersonList>>>

    @GET("$BASE_ORCHESTRATION_PATH/GetAppointments/{appointmentType}")
    fun getAppointmentsAsync(
        @Path("appointmentType") appointmentType: String,
        @Query("period") period: Int
    ): Deferred<Response<DataListResult<AppointmentListItem>>>

    /**
     * The three lead endpoints differ only in their last path segment and share
     * DashboardLeadListItem, so one repository method can return any of them.
     */
    @GET("$BASE_ORCHESTRATION_PATH/GetLeads/Internet")
    fun getInternetLeadsAsync(
        @Query("period") period: Int
    ): Deferred<Response<DataListResult<DashboardLeadListItem>>>

    @GET("$BASE_ORCHESTRATION_PATH/GetLeads/Phone")
    fun getPhoneLeadsAsync(
        @Query("period") period: Int
    ): Deferred<Response<DataListResult<DashboardLeadListItem>>>

    @GET("$BASE_ORCHESTRATION_PATH/GetLeads/Walkin")
    fun getWalkinLeadsAsync(
        @Query("period") period: Int
    ): Deferred<Response<DataListResult<DashboardLeadListItem>>>

    /**
     * All five activity endpoints, for emails and for calls, return DashboardEmailPhoneListItem.
     * That lets emailsAsync and callsAsync share one return type.
     */
    @GET("$BASE_ORCHESTRATION_PATH/GetActivities/InboundEmails")
    fun getInboundEmailsAsync(
        @Query("period") period: Int
    ): Deferred<Response<DataListResult<DashboardEmailPhoneListItem>>>

    @GET("$BASE_ORCHESTRATION_PATH/GetActivities/OutboundEmails")
    fun getOutboundEmailsAsync(
        @Query("period") period: Int
    ): Deferred<Response<DataListResult<DashboardEmailPhoneListItem>>>

    @GET("$BASE_ORCHESTRATION_PATH/GetActivities/ReadEmails")
    fun getReadEmailsAsync(
        @Query("period") period: Int
    ): Deferred<Response<DataListResult<DashboardEmailPhoneListItem>>>

    @GET("$BASE_ORCHESTRATION_PATH/GetActivities/InboundCalls")
    fun getInboundCallsAsync(
        @Query("period") period: Int
    ): Deferred<Response<DataListResult<DashboardEmailPhoneListItem>>>

    @GET("$BASE_ORCHESTRATION_PATH/GetActivities/OutboundCalls")
    fun getOutboundCallsAsync(
        @Query("period") period: Int
    ): Deferred<Response<DataListResult<DashboardEmailPhoneListItem>>>

    /**
     * The sales and visits endpoints each have their own item type and no variant segment, so the
     * repository calls them directly without dispatching on a type.
     */
    @GET("$BASE_ORCHESTRATION_PATH/GetShowroomSales")
    fun getShowroomSoldAsync(
        @Query("period") period: Int
    ): Deferred<Response<DataListResult<DashboardSoldListItem>>>

    @GET("$BASE_ORCHESTRATION_PATH/GetShowroomVisits")
    fun getShowroomVisitsAsync(
        @Query("period") period: Int
    ): Deferred<Response<DataListResult<DashboardVisitsListItem>>>

}
