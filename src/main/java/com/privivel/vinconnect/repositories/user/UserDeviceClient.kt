/*
 * Declares suspending calls to fetch, register and update a user's device; only the fetch returns
 * a result, wrapped in a Deferred that the caller must await.
 */
package com.privivel.vinconnect.repositories.user

import com.privivel.vinconnect.repositories.user.device.PutDeviceRequest
import com.privivel.vinconnect.repositories.user.device.UserDevice
import com.privivel.vinconnect.repositories.user.device.UserDeviceRegistrationRequest
import kotlinx.coroutines.Deferred

interface UserDeviceClient {
    /**
     * The awaited value can be null, so callers must handle that case.
     */
    suspend fun getDeviceAsync(userId: Long): Deferred<UserDevice?>

    suspend fun registerDeviceAsync(userDeviceRegistration: UserDeviceRegistrationRequest)

    suspend fun updateDeviceAsync(userId: Long, putDeviceRequest: PutDeviceRequest)
}
