/*
 * Declares the Retrofit GET endpoint for notifications by id, with all ids sent in one
 * comma-separated query string.
 */
package com.privivel.vinconnect.repositories.notifications

import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.core.network.modern.NetworkClient
import com.privivel.vinconnect.core.pushnotifications.model.PermissionOverrideNotificationItem
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface NotificationRetrofitClient : NetworkClient {

    /**
     * Returning Deferred requires a coroutine call adapter on the Retrofit instance; items arrive
     * as PermissionOverrideNotificationItem.
     */
    @GET("/Vin.Api.Mobile.Orchestration/Notifications")
    fun getNotificationsAsync(@Query("notificationIds") notificationIds: String): Deferred<Response<OrchestrationResponse<List<PermissionOverrideNotificationItem>>>>
}
