package com.privivel.vinconnect.net

import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.core.PermissionManager
import com.privivel.vinconnect.core.impl.SecureCredentialStorage
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import net.openid.appauth.AuthState
import javax.inject.Inject

/**
 * Holds the session state a Retrofit client needs (server URLs, authorization state, stored
 * credentials, permissions, settings), filled in by the network component.
 */
class VinRetrofitAdapter {

    @Inject
    lateinit var serverUrlRepo: ServerUrlRepo

    @Inject
    lateinit var authorizationState: AuthState

    @Inject
    lateinit var secureCredentialStorage: SecureCredentialStorage

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var settings: SharedPreferencesSettings

    init {
        VinConnect.getInstance().networkComponent.inject(this)
    }
}
