/*
 * Dagger module that builds shared core objects, mostly as singletons, from an injected Context
 * and from one another. The SharedPreferencesSettings made here feeds the splash repository, the
 * login helper and the preference-update use case. The remote-config instance set up here is
 * passed to RemoteConfigManager. Dagger orders the providers by these dependencies, so each runs
 * only when something first needs its result.
 */
package com.privivel.vinconnect.core

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.privivel.vinconnect.R
import com.privivel.vinconnect.authentication.SplashRepository
import com.privivel.vinconnect.authentication.domain.usecases.LogoutUseCase
import com.privivel.vinconnect.authentication.domain.usecases.UpdateUserSharedPreferencesUseCase
import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.core.impl.SecureCredentialStorage
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.net.data.CacheManager
import com.privivel.vinconnect.net.data.CacheManagerImpl
import com.privivel.vinconnect.remote_config.di.RemoteConfigManager
import com.privivel.vinconnect.util.BackStackManager
import com.privivel.vinconnect.util.LoginHelper
import com.privivel.vinconnect.util.ReleaseLogger
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import net.openid.appauth.AuthState

@Module
class CoreModule {
	@Singleton
	@Provides
	fun providesEncryptedPreferences(context: Context): EncryptedSharedPreferences {
		// getOrCreate reuses the AES-256-GCM master key in the Android Keystore if it exists,
		// otherwise creates it, and returns its alias.
		val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

		// Keys use deterministic AES-256-SIV so the same key name can be found again, and values
		// use AES-256-GCM. create is declared to return SharedPreferences, hence the cast.
		return EncryptedSharedPreferences.create(
			"vin_encrypted_preferences",
			masterKeyAlias,
			context,
			EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
			EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
		) as EncryptedSharedPreferences
	}

	@Singleton
	@Provides
	fun providesSplashReo(settings: SharedPreferencesSettings): SplashRepository {
		return SplashRepository(settings)
	}

	@Singleton
	@Provides
	fun providesDLScannerHelper(): DLScannerHelper {
		return DLScannerHelper()
	}

	@Singleton
	@Provides
	fun providesServerUrlRepo(): ServerUrlRepo {
		return ServerUrlRepo()
	}

	@Singleton
	@Provides
	fun providesVehicleSourceData(): VehicleSourceData {
		return VehicleSourceData()
	}

	@Singleton
	@Provides
	fun providesSettings(context: Context): SharedPreferencesSettings {
		return SharedPreferencesSettings(context)
	}

	@Singleton
	@Provides
	fun providesLoginHelper(
		authState: AuthState,
		storage: SecureCredentialStorage,
		settings: SharedPreferencesSettings,
		vehicleSourceData: VehicleSourceData,
		context: Context,
		releaseLogger: ReleaseLogger,
		logoutUseCase: LogoutUseCase
	): LoginHelper {
		// LoginHelper's constructor takes logoutUseCase before context, unlike the parameter order
		// above.
		return LoginHelper(authState, storage, settings, vehicleSourceData, logoutUseCase, context, releaseLogger)
	}

	@Singleton
	@Provides
	fun providesBackStackManager(): BackStackManager {
		return BackStackManager()
	}

	@Singleton
	@Provides
	fun providesRemoteConfigManager(firebaseRemoteConfig: FirebaseRemoteConfig): RemoteConfigManager {
		return RemoteConfigManager(firebaseRemoteConfig)
	}

	@Singleton
	@Provides
	fun providesFirebaseRemoteConfig(): FirebaseRemoteConfig {
		val remoteConfig = FirebaseRemoteConfig.getInstance()
		val configSettings = FirebaseRemoteConfigSettings.Builder()
			.build()
		// The settings carry no overrides, so library defaults apply, including the default
		// minimum fetch interval.
		remoteConfig.setConfigSettingsAsync(configSettings)
		remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
		// Activate previously fetched values now; newly fetched ones are activated once the fetch completes
		remoteConfig.activate()
		// 3600 is the minimum fetch interval in seconds, so a fetch within an hour of the last one
		// is served from cache. Values are activated only on success; on failure the values
		// activated above stay in use.
		remoteConfig.fetch(3600).addOnCompleteListener { task ->
			if (task.isSuccessful) {
				remoteConfig.activate()
			}
		}
		return remoteConfig
	}

	@Provides
	fun providesUpdateSharedPreferences(settings: SharedPreferencesSettings): UpdateUserSharedPreferencesUseCase {
		return UpdateUserSharedPreferencesUseCase(settings)
	}

	@Singleton
	@Provides
	fun providesCacheManager(): CacheManager {
		return CacheManagerImpl()
	}

}
