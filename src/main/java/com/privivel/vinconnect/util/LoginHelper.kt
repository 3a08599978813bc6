/*
 * Gates access and ends sessions. isApplicationVersionValid checks a hard-coded version against a
 * Firebase Remote Config minimum, and isUserSignedIn treats any non-blank stored auth state as
 * signed in. signOut tears the session down in two stages: when a token is given, it first clears
 * the device registration on an IO coroutine. Then, on the main thread, it runs the logout use
 * case, clears vehicle state, disables dynamic shortcuts, opens the login screen and finishes the
 * calling activity.
 */
package com.privivel.vinconnect.util

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ShortcutManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.privivel.vinconnect.NavigationActivity
import com.privivel.vinconnect.R
import com.privivel.vinconnect.authentication.LoginActivity
import com.privivel.vinconnect.authentication.domain.usecases.LogoutUseCase
import com.privivel.vinconnect.core.VehicleSourceData
import com.privivel.vinconnect.core.impl.SecureCredentialStorage
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.repositories.user.UserDeviceWorker
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.openid.appauth.AuthState

@Singleton
class LoginHelper(
    private val authState: AuthState,
    private val credentials: SecureCredentialStorage,
    val settings: SharedPreferencesSettings,
    val vehicleSourceData: VehicleSourceData,
    val logoutUseCase: LogoutUseCase,
    val context: Context,
    private val releaseLogger: ReleaseLogger
) {

    @Suppress("Deprecation")
    fun isApplicationVersionValid(): Boolean {
        val instance = FirebaseRemoteConfig.getInstance()
        return try {
            // The build's own version is a literal here, not read from the package, so it has to
            // track each release; the result is the negation of isVersionOlderThan against the
            // remote value.
            val currentVersion = "3.80.0"
            val versionString = instance.getString("min_application_version_android")
            val tooOld = currentVersion.isVersionOlderThan(versionString)

            !tooOld

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()

            false
        }
    }

    fun isUserSignedIn(): Boolean {
        return credentials.authState.isNotBlank()
    }

    fun signOut(token: String? = null, navigationActivity: NavigationActivity) {
        GlobalScope.launch(Dispatchers.IO) {
            // Without a token the device clear is skipped and only the local sign-out steps run.
            token?.let {
                val userDeviceWorker = UserDeviceWorker()
                userDeviceWorker.clearDevice(settings.getUserId(), settings.getDealerId(), it)
            }

            // Activity launch and finish need the main thread, and the login screen is started
            // before the caller is finished.
            withContext(Dispatchers.Main) {
                logoutUseCase.invoke()
                vehicleSourceData.clearState()
                removeShortcuts()
                context.startActivity(LoginActivity.newIntent(context))

                navigationActivity.finish()
            }
        }.also {
            // This runs as soon as the coroutine is launched, so the event is logged before the
            // sign-out work completes.
            AnalyticsUtils.logButtonEvent(context, "User_Logout")
        }
    }

    private fun removeShortcuts() {
        context.getSystemService(ShortcutManager::class.java)?.let { sm ->
            sm.dynamicShortcuts?.let {
                // An empty list disables nothing, and a null manager or null list skips this block
                // too.
                if (it.isEmpty()) return@let

                sm.disableShortcuts(
                    it.map { shortcutInfo -> shortcutInfo.id },
                    StringUtils.s(R.string.shortcut_error_message)
                )
            }
        }
    }

}
