/*
 * Supplies a user's permissions for a dealer through PermissionService. It follows the same
 * pattern as the other repositories: the service is built in init and rebuilt against the
 * orchestration base URL whenever updatedServerUrlEnvironment is called.
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.authentication.PermissionService
import com.privivel.vinconnect.authentication.model.Permission
import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.net.DataListResult
import com.privivel.vinconnect.net.RetrofitServiceBuilder
import com.privivel.vinconnect.net.RetrofitStatus

class PermissionRepo(val settings: SharedPreferencesSettings, val serverUrlRepo: ServerUrlRepo) : RepositoryUpdateListener {

    /**
     * Set in init through updatedServerUrlEnvironment and replaced on each later call to it.
     */
    private lateinit var permissionService: PermissionService

    init {
        updatedServerUrlEnvironment(serverUrlRepo, settings)
    }

    override fun updatedServerUrlEnvironment(serverUrlRepo: ServerUrlRepo, settings: SharedPreferencesSettings) {
            permissionService = RetrofitServiceBuilder().createOAuthRetrofitService(
                serverUrlRepo.urlFromPath(serverUrlRepo.currentEnv.orchestrationUrl, ""),
                PermissionService::class.java
        )
    }

    /**
     * userId and dealerId come from the caller, not from settings; the result is whatever
     * safeRetrofitCall makes of the awaited request.
     */
    suspend fun getPermissionsAsync(userId: Long, dealerId: Long): RetrofitStatus<DataListResult<Permission>> =
        NetworkRepository.safeRetrofitCall(permissionService.getPermissionsAsync(userId, dealerId))

}
