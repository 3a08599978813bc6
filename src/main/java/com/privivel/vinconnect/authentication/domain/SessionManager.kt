/*
 * Keeps the signed-in user's current dealer context and announces each change on a shared flow.
 * initialize restores the context from stored credentials, caches that dealer's deal exchange
 * configuration and emits Success. switchDealer switches dealers, clears cached sales reps and
 * dealer configurations, refreshes the exchange configuration, logs in again with the earlier
 * credentials and emits Success with the new context.
 */
package com.privivel.vinconnect.authentication.domain

import com.privivel.crm_authentication.domain.model.UserDealerContext
import com.privivel.crm_authentication.exceptions.CredentialException
import com.privivel.vinconnect.authentication.domain.usecases.GetUserCredentialsUseCase
import com.privivel.vinconnect.authentication.domain.usecases.LoginToAppUseCase
import com.privivel.vinconnect.authentication.domain.usecases.SwitchDealerUseCase
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.models.CrmUser
import com.privivel.vinconnect.customers.info.domain.usecase.GetDealerDealExchangeConfigurationUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class SessionManager @Inject constructor(
    private val sharedPreferencesSettings: SharedPreferencesSettings,
    private val getUserCredentialsUseCase: GetUserCredentialsUseCase,
    private val switchDealerUseCase: SwitchDealerUseCase,
    private val loginToAppUseCase: LoginToAppUseCase,
    private val getDealerDealExchangeConfigurationUseCase: GetDealerDealExchangeConfigurationUseCase,
) {

    /**
     * With no replay or buffer, an emit with no collectors is dropped, and otherwise suspends
     * until each collector takes it, so late subscribers miss earlier changes.
     */
    private val _dealerChangeFlow = MutableSharedFlow<SessionManagerState>()
    val dealerChangeFlow: SharedFlow<SessionManagerState> = _dealerChangeFlow

    var currentDealerContext: UserDealerContext? = null
        private set

    @Suppress("detekt.InstanceOfCheckForException")
    suspend fun initialize() {
        // If reading credentials fails or they hold no dealer context, nothing is set or emitted.
        getUserCredentialsUseCase().getOrNull()?.let { credentials ->
            credentials.currentDealerContext?.let {
                currentDealerContext = it

                getDealerDealExchangeConfigurationUseCase(it.dealerId).getOrNull()?.let { settings ->
                    sharedPreferencesSettings.setDealerDealExchangeConfiguration(settings)
                }

                _dealerChangeFlow.emit(
                    SessionManagerState.Success(it),
                )
            }
        }
    }

    @Suppress("detekt.InstanceOfCheckForException")
    suspend fun switchDealer(dealerId: Long): Result<Unit> {
        // Credentials are read before switching so the same ones can be reused for the new login.
        val currentUserCredentials = getUserCredentialsUseCase()
            .getOrElse { return Result.failure(it) }

        switchDealerUseCase(dealerId.toString()).exceptionOrNull()?.let {
            return Result.failure(it)
        }

        // Cached per-dealer data is cleared before the new login; a failed exchange configuration
        // lookup keeps the previous value.
        sharedPreferencesSettings.setSalesReps(emptyArray<CrmUser>())
        sharedPreferencesSettings.setDealerConfigurations(null)
        getDealerDealExchangeConfigurationUseCase(dealerId).getOrNull()?.let { settings ->
            sharedPreferencesSettings.setDealerDealExchangeConfiguration(settings)
        }
        val result = loginToAppUseCase(currentUserCredentials)
        result.exceptionOrNull()?.let { return Result.failure(it) }

        // A login that succeeds but returns no dealer context is reported as a missing-credential
        // failure.
        val userDealerContext = result.getOrNull()?.currentDealerContext
            ?: return Result.failure(CredentialException.NoCredentialException())
        currentDealerContext = userDealerContext
        _dealerChangeFlow.emit(
            SessionManagerState.Success(userDealerContext),
        )

        return Result.success(Unit)
    }
}
